package com.velradex.core.data.protocol;

/**
 * The server's envelope: code 200 is success, message explains a failure, data carries the payload.
 */
public class BaseResp<T> {
    public int code;
    public String message;
    public T data;
    public Object success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
