package com.velradex.core.rx;

/**
 * A response whose code is not the success code: carries the server code and message.
 */
public class BaseException extends RuntimeException {
    public int code;
    public String msg;

    public BaseException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
