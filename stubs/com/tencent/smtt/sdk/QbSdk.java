// Stands in for the Tencent X5 SDK's QbSdk (tbssdk). The X5 core is downloaded on a device and
// can't be had here: initialisation ends at once with no X5 core, and WebViews stay the system one.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
