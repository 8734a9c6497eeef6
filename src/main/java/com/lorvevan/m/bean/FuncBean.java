package com.lorvevan.m.bean;

/**
 * Public mutable fields; the constructor takes the name first and the int second.
 */
public class FuncBean {

    public String name;

    public int resId;

    public FuncBean( String name,int resId) {
        this.name = name;
        this.resId = resId;
    }
}
