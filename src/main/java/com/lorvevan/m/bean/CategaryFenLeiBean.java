/*
 * Server envelope with no data field, so only retcode and retmsg are read; the nested DataBean is
 * empty.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class CategaryFenLeiBean extends BaseBean {

    public static class DataBean {}
}
