// Stands in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit). Scanning needs the camera
// and Huawei's scanning engine, which are not here: startScan asks the system for a scanner (an
// activity answering ACTION_SCAN) for a result, which comes back to onActivityResult with the
// HmsScan under RESULT as with the kit; with no scanner installed it answers SCAN_UNAVAILABLE.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final int SCAN_UNAVAILABLE = -1;
    public static final String RESULT = "SCAN_RESULT";
    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        try {
            activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
            return SUCCESS;
        } catch (ActivityNotFoundException e) {
            return SCAN_UNAVAILABLE;
        }
    }
}
