// Stands in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit). Scanning needs the camera
// and Huawei's scanning engine, which are not here: startScan starts the scanning screen for its
// result as Scan Kit does (ScanKitActivity, which is not here either), so what comes back is the
// scan result the device hands over: an HmsScan under "SCAN_RESULT" in the returned Intent.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int SCAN_UNAVAILABLE = -1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.huawei.hms.hmsscankit.ScanKitActivity"), requestCode);
        return SUCCESS;
    }
}
