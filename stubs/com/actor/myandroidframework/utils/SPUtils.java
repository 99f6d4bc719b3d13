/*
 * Stand-in for MyAndroidFramework's SPUtils (served on JitPack only): strings in the application's
 * default SharedPreferences file.
 */
package com.actor.myandroidframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences getSharedPreferences() {
        Context context = ConfigUtils.APPLICATION;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /** The stored string, or "" when there is none. */
    public static String getStringNoNull(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }
}
