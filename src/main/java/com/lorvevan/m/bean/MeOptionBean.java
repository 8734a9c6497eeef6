/*
 * Server envelope with no fields beyond the retcode and retmsg it inherits from BaseBean.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class MeOptionBean extends BaseBean {}
