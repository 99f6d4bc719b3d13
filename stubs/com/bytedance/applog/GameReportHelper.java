// Stands in for ByteDance AppLog's GameReportHelper (com.bytedance.applog): analytics are not
// rebuilt; the call reports nothing.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
