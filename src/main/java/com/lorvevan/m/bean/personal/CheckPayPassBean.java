/*
 * Adds nothing to BaseBean, so a response is read through inherited fields only.
 */
package com.lorvevan.m.bean.personal;

import com.lorvevan.m.base.BaseBean;

public class CheckPayPassBean extends BaseBean {}
