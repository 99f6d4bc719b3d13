/*
 * Stand-in for MyAndroidFramework's ConfigUtils (com.actor.myandroidframework, served on JitPack only):
 * the application and its debug flag, set by ActorApplication.onCreate.
 */
package com.actor.myandroidframework.utils;

import android.app.Application;

public class ConfigUtils {

    public static Application APPLICATION;

    public static boolean IS_APP_DEBUG;
}
