/*
 * Response type that adds no fields, so only BaseBean's fields are parsed.
 */
package com.lorvevan.m.bean.address_me;

import com.lorvevan.m.base.BaseBean;

public class DeleteAddressBean extends BaseBean {}
