package com.velradex.core.rx;

/**
 * A failure the API reports with its own error code; handled before plain BaseExceptions.
 */
public class ApiException extends BaseException {

    public ApiException(int code, String msg) {
        super(code, msg);
    }

    public int getErrorCode() {
        return code;
    }
}
