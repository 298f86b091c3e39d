package com.afoot.own.httpCommon;

/**
 * Envelope of every API answer: {"code": .., "message": "..", "result": ..}. Code 200 means the
 * request succeeded; result then holds the payload.
 */
public class BaseInitResponse<T> {

    private int code;
    private String message;
    private T result;

    public boolean isOk() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
