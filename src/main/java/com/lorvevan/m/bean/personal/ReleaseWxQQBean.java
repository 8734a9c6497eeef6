/*
 * Empty subclass; all of its state and behaviour comes from BaseBean.
 */
package com.lorvevan.m.bean.personal;

import com.lorvevan.m.base.BaseBean;

public class ReleaseWxQQBean extends BaseBean {}
