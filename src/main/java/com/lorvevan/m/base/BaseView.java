/*
 * Contract for screens: show or hide a loading indicator and show short toast text.
 */
package com.lorvevan.m.base;

public interface BaseView {
   void showLoading();

   void hideLoading();

   void toastShort(String text);
}
