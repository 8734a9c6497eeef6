/*
 * Declares no members, so it behaves exactly as BaseModel does.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;

public class EmptyModel extends BaseModel {
}
