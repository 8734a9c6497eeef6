/*
 * Wraps one code string in a single mutable object.
 */
package com.lorvevan.m.bean;

public class WechatCodeEvent {
    public String code;

    public WechatCodeEvent(String code) {
        this.code = code;
    }
}
