package com.lorvevan.m.base;

/**
 * Server envelope: retcode "200" means success, retmsg is the message shown otherwise.
 */
public class BaseBean {

    public String retcode;
    public String retmsg;

    public String getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }
}
