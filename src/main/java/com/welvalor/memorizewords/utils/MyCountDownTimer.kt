package com.welvalor.memorizewords.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * A countdown that can be paused and resumed, showing the seconds left in textView unless onTick
 * is overridden.
 */
abstract class MyCountDownTimer(
    private val textView: TextView?,
    private val millisInFuture: Long,
    private val countDownInterval: Long,
) {
    private var timer: CountDownTimer? = null
    /** Time left; 0 before start and after cancel or the end, so resume only goes on after pause. */
    private var remaining = 0L

    open fun onTick(millisUntilFinished: Long) {
        textView?.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    abstract fun onFinish()

    /** Starts again from the full time. */
    fun start() {
        remaining = millisInFuture
        run()
    }

    fun cancel() {
        pause()
        remaining = 0
    }

    fun pause() {
        timer?.cancel()
        timer = null
    }

    fun onDestroy() = cancel()

    /** Goes on from where pause stopped; does nothing while running or after the end. */
    fun resume() {
        if (timer == null && remaining > 0) run()
    }

    private fun run() {
        timer?.cancel()
        timer = object : CountDownTimer(remaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                this@MyCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                remaining = 0
                timer = null
                this@MyCountDownTimer.onFinish()
            }
        }.start()
    }
}
