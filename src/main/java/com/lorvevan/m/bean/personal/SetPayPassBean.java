/*
 * Response type with no fields beyond those it inherits from BaseBean.
 */
package com.lorvevan.m.bean.personal;

import com.lorvevan.m.base.BaseBean;

public class SetPayPassBean extends BaseBean {}
