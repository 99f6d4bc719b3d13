/*
 * Stand-in for MyAndroidFramework's NotificationUtils2 (served on JitPack only): asks
 * NotificationManagerCompat.
 */
package com.actor.myandroidframework.utils;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils2 {

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(ConfigUtils.APPLICATION).areNotificationsEnabled();
    }
}
