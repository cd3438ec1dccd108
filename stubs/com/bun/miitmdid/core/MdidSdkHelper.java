// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served here. There is no device id service
// here, so InitSdk answers like an unsupported device: OnSupport(false, null), and returns
// INIT_ERROR_DEVICE_NOSUPPORT.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
