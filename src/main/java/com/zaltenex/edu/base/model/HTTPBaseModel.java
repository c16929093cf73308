/*
 * Generic response wrapper holding a Status with an int code and a payload of type T, both read
 * through getters.
 */
package com.zaltenex.edu.base.model;

/**
 * 接口返回的通用结构：status 与 data
 */
public class HTTPBaseModel<T> {
    private Status status;
    private T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public static class Status {
        private int code;

        public int getCode() {
            return code;
        }
    }
}
