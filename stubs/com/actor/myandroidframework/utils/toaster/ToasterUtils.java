/*
 * Stand-in for MyAndroidFramework's ToasterUtils (served on JitPack only): shows each message in a
 * short android.widget.Toast, on the main thread.
 */
package com.actor.myandroidframework.utils.toaster;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.actor.myandroidframework.utils.ConfigUtils;
import com.actor.myandroidframework.utils.ThreadUtils;

public class ToasterUtils {

    public static void info(CharSequence text) {
        show(text);
    }

    public static void success(CharSequence text) {
        show(text);
    }

    public static void warning(CharSequence text) {
        show(text);
    }

    public static void error(CharSequence text) {
        show(text);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    private static void show(CharSequence text) {
        if (TextUtils.isEmpty(text) || ConfigUtils.APPLICATION == null) return;
        Runnable toast = () -> Toast.makeText(ConfigUtils.APPLICATION, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else ThreadUtils.HANDLER.post(toast);
    }
}
