/*
 * Stand-in for MyAndroidFramework's TextUtils2 (served on JitPack only).
 */
package com.actor.myandroidframework.utils;

import android.widget.TextView;

import java.util.Locale;

public class TextUtils2 {

    /** The text of a TextView (or EditText) as a String, "" when there is none. */
    public static String getText(TextView textView) {
        if (textView == null || textView.getText() == null) return "";
        return textView.getText().toString();
    }

    public static String getStringFormat(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
