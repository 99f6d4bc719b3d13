// Stands in for Umeng's analytics MobclickAgent (com.umeng.analytics): analytics are not rebuilt;
// the calls report nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignIn(String provider, String id) {
    }

    public static void onProfileSignOff() {
    }
}
