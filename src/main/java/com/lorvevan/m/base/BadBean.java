package com.lorvevan.m.base;

/**
 * Envelope whose data has no fixed shape; used raw, data is whatever Gson makes of it (Map/List).
 */
public class BadBean<T> extends BaseBean {

    public T data;

    public T getData() {
        return data;
    }
}
