package com.lorvevan.m.bean;

/**
 * Has no fields: an instance carries only its type.
 */
public class GoodsGoSettlementBean {
}
