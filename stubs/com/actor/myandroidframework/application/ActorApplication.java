/*
 * Stand-in for MyAndroidFramework's ActorApplication (served on JitPack only): records the application
 * and its debug flag in ConfigUtils, initialises MMKV and hands uncaught exceptions to
 * onUncaughtException before the thread's previous handler.
 */
package com.actor.myandroidframework.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.actor.myandroidframework.utils.ConfigUtils;
import com.actor.myandroidframework.utils.LogUtils;
import com.tencent.mmkv.MMKV;

public abstract class ActorApplication extends Application {

    private static Thread.UncaughtExceptionHandler previousHandler;
    private static boolean previousHandlerKept;

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigUtils.APPLICATION = this;
        ConfigUtils.IS_APP_DEBUG = isAppDebug();
        MMKV.initialize(this);
        synchronized (ActorApplication.class) {
            // Kept once, null included: a second application's onCreate would otherwise keep its own
            // handler as the previous one, and an uncaught exception would recurse until the stack overflows.
            if (!previousHandlerKept) previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            previousHandlerKept = true;
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            onUncaughtException(e);
            if (previousHandler != null) previousHandler.uncaughtException(thread, e);
        });
    }

    /** Whether the app is built debuggable. */
    public boolean isAppDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    protected void onUncaughtException(Throwable e) {
        LogUtils.error("onUncaughtException: " + android.util.Log.getStackTraceString(e));
    }
}
