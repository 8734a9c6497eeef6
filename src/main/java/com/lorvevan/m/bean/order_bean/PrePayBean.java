/*
 * Empty class; creating one stores nothing and has no effects.
 */
package com.lorvevan.m.bean.order_bean;

public class PrePayBean {}
