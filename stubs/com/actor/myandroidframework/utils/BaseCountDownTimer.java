/*
 * Stand-in for MyAndroidFramework's BaseCountDownTimer (served on JitPack only): a count-down on the
 * main thread's Handler that can also be paused and resumed.
 */
package com.actor.myandroidframework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class BaseCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long millisLeftWhenPaused;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                running = false;
                onFinish();
                return;
            }
            onTick(millisLeft);
            if (running) handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
        }
    };

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
    }

    /** Starts (again) from the full time. */
    public synchronized void start() {
        handler.removeCallbacks(tick);
        paused = false;
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return;
        }
        running = true;
        long now = SystemClock.elapsedRealtime();
        stopTimeInFuture = millisInFuture > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + millisInFuture;
        handler.post(tick);
    }

    public synchronized void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void pause() {
        if (!running) return;
        running = false;
        paused = true;
        millisLeftWhenPaused = stopTimeInFuture - SystemClock.elapsedRealtime();
        handler.removeCallbacks(tick);
    }

    /** Goes on with the time left at pause(); does nothing unless paused. */
    public synchronized void resume() {
        if (!paused) return;
        paused = false;
        running = true;
        long now = SystemClock.elapsedRealtime();
        stopTimeInFuture = millisLeftWhenPaused > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + millisLeftWhenPaused;
        handler.post(tick);
    }
}
