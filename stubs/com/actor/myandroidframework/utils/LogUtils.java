/*
 * Stand-in for MyAndroidFramework's LogUtils (served on JitPack only): writes to android.util.Log.
 */
package com.actor.myandroidframework.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void verbose(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Object msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void errorFormat(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
