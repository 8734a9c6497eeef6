/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.lorvevan.m.bean.after_sales;

public class SubmitSalesBean {}
