// Stands in for ByteDance's Hume channel reader (com.bytedance.hume.readapk), which reads a
// channel written into a signed APK. Nothing is written into the package here, so there is no
// channel: it answers "".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
