// Stands in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit). Scanning needs the camera
// and Huawei's scanning engine, which are not here: startScan opens nothing and answers
// SCAN_UNAVAILABLE, so no scan result ever comes back.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int SCAN_UNAVAILABLE = -1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return SCAN_UNAVAILABLE;
    }
}
