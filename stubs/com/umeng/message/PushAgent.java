// Stands in for Umeng's push PushAgent (com.umeng.message): push is not rebuilt. Switching push
// on or off here has nothing to reach, and says so through the callback's onFailure.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void enable(UPushSettingCallback callback) {
        callback.onFailure("-1", "push is not available");
    }

    public void disable(UPushSettingCallback callback) {
        callback.onFailure("-1", "push is not available");
    }
}
