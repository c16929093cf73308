/*
 * Holds a parsed server reply with alternative names for the same roles: status as rCode, code,
 * flag or success, text as msg or message, and payload of type T as data, info or result. There
 * are only getters, so the values come from outside this class.
 */
package com.lorlanex.app.yunqi.framework.base;

public class BaseResponse<T> {
    private int rCode;
    private boolean flag;
    private String msg;
    private T data;
    private T info;
    private String message;
    private int code;
    private boolean success;
    private T result;

    public int getrCode() {
        return rCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }
}
