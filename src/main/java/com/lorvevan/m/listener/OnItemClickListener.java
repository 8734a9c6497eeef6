/*
 * Callback that receives one item of type T and its position.
 */
package com.lorvevan.m.listener;

public interface OnItemClickListener<T> {

    void onItemClick(T data, int position);
}
