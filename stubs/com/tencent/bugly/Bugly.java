// Stands in for Tencent Bugly (com.tencent.bugly): crash reporting and upgrades are not rebuilt;
// init sets nothing up.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
