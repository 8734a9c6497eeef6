/*
 * Static logging entry points that other utilities call with a tag and a message; as written,
 * every method returns without output.
 */
package com.lorvevan.m.utils;

/**
 * 日志（打印信息）
 */
public class Logger {

    public static void print(String content) {
    }

    public static void println(String content) {
    }

    public static void logD(String className, String content) {
    }

    public static void logE(String className, String content) {
    }

}
