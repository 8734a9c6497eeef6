/*
 * Adds no fields, so Gson fills only what BaseBean declares.
 */
package com.lorvevan.m.bean.shopping_bean;

import com.lorvevan.m.base.BaseBean;

public class InsertShoppingBean extends BaseBean {}
