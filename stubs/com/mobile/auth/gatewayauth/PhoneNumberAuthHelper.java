// Stands in for the carrier number-authentication SDK (one-tap login). There is no SIM card or
// carrier here: every token request fails with "no SIM card", so the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(
                "{\"code\":\"" + ResultCode.CODE_ERROR_NO_SIM_FAIL + "\",\"msg\":\"未检测到sim卡\"}"));
    }

    public void quitLoginPage() {
    }
}
