package com.welvalor.memorizewords.utils

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 封装了CountDownTimer，使其能响应页面显示或者隐藏: the answer countdown of the practice screens.
 * It shows the seconds left in textView; the screen pauses it when hidden and resumes it when shown
 * again, and it stops when the owner is destroyed. onFinish is called when the time runs out.
 */
open class CountDownTimerHelper @JvmOverloads constructor(
    owner: LifecycleOwner? = null,
    textView: TextView? = null,
    millisInFuture: Long = 10_000L,
) {
    constructor(textView: TextView?) : this(null, textView)

    private var running = false
    private var paused = false

    private val timer = object : MyCountDownTimer(textView, millisInFuture, 1000L) {
        override fun onFinish() {
            running = false
            this@CountDownTimerHelper.onFinish()
        }
    }

    init {
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDestroy()
        })
    }

    open fun onFinish() {}

    /** Starts again from the full time. */
    fun start() {
        running = true
        paused = false
        timer.start()
    }

    fun cancel() {
        timer.cancel()
        running = false
        paused = false
    }

    /** Holds a running countdown where it is. */
    fun pause() {
        if (!running || paused) return
        timer.pause()
        paused = true
    }

    /** Goes on from where pause stopped; does nothing unless paused. */
    fun resume() {
        if (!running || !paused) return
        paused = false
        timer.resume()
    }

    fun onDestroy() = cancel()
}
