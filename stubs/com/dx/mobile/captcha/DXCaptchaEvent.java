// Stand-in for DingXiang captcha (com.dx.mobile.captcha), not served here: captcha events.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_DID_SHOW, DXCAPTCHA_DIM_CLICK, DXCAPTCHA_SUCCESS, DXCAPTCHA_FAIL, DXCAPTCHA_ERROR
}
