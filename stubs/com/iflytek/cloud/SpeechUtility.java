// Stands in for iFlytek MSC's SpeechUtility (com.iflytek.cloud), whose engine (libmsc.so and iFlytek's host) can't be had
// here: createUtility starts nothing and hands back the one instance.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
