// Stands in for iFlytek MSC's SpeechEvaluator (com.iflytek.cloud), whose engine (libmsc.so and
// iFlytek's host) can't be had here. An evaluation starts and stops as the calls ask, but no
// score ever comes: once stopped, the listener gets onEndOfSpeech and then onError.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private EvaluatorListener listener;

    public static SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        this.listener = listener;
        handler.post(listener::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    public void stopEvaluating() {
        EvaluatorListener stopped = listener;
        listener = null;
        if (stopped == null) return;
        handler.post(() -> {
            stopped.onEndOfSpeech();
            stopped.onError(new SpeechError(ErrorCode.ERROR_NO_ENGINE, "speech evaluation is not available"));
        });
    }

    public boolean isEvaluating() {
        return listener != null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
