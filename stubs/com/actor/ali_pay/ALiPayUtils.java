/*
 * Stand-in for MyAndroidFramework's ali_pay module (ALiPayUtils, served on JitPack only), which hands
 * an order to the Alipay SDK. Payment is not rebuilt: every payment answers unpaid (resultStatus
 * 6001, cancelled), on the main thread.
 */
package com.actor.ali_pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ALiPayUtils {

    /**
     * @param orderInfo        the signed order string from the server
     * @param isShowPayLoading whether a loading view shows while paying
     * @param listener         gets the result map and whether the payment succeeded
     */
    public static void payV2(Activity activity, String orderInfo, boolean isShowPayLoading, OnPayResultListener listener) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment is not available");
        result.put("result", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(result, false));
    }

    public interface OnPayResultListener {

        void onPayResult(Map<String, String> result, boolean isPaySuccess);
    }
}
