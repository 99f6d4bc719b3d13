// Stands in for ByteDance's AppLog analytics SDK (com.bytedance.applog): analytics are not
// rebuilt; the calls report nothing.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {
    public static void setUserUniqueID(String id) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
