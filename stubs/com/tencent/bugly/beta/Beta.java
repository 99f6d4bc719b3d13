// Stands in for Tencent Bugly's upgrade settings (com.tencent.bugly.beta.Beta): the fields the
// app sets before Bugly.init; nothing reads them, as upgrades are not rebuilt.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckAppUpgrade = true;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static boolean enableNotification = true;
    public static boolean autoDownloadOnWifi = false;
    public static boolean canShowApkInfo = true;
}
