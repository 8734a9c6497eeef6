/*
 * Drops clicks that arrive less than 400 ms after the last accepted one: with clicks at 1000 ms
 * and 1300 ms, only the first reaches onClick().
 */
package com.lorvevan.m.listener;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    long lastClickTime = 0;
    int SPACE_TIME = 400;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= SPACE_TIME) {
            lastClickTime = currentTime;
            onClick();
        }
    }

    public abstract void onClick();
}
