/*
 * Holds a list position paired with a start time value.
 */
package com.lorvevan.m.adapter;

 class TimerData {
    public double startTime;
    public int position;

    public TimerData(int position, double startTime) {
        this.position = position;
        this.startTime = startTime;
    }
}
