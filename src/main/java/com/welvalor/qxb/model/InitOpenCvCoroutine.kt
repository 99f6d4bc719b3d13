/*
 * Builds a coroutine block that calls StaticHelper.initOpenCV(false) twice and logs timings under
 * the "paperlog" tag. It then launches initOpenCvResultCoroutine on the Main dispatcher, so the
 * listener receives the result there.
 */
package com.welvalor.qxb.model

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.StaticHelper

/**
 * Each log line divides a nanosecond difference by 1000f twice to get milliseconds, so 2,500,000
 * ns logs as 2.5.
 */
fun initOpenCvCoroutine(listener: (Boolean) -> Unit): suspend CoroutineScope.() -> Unit = {
    var time = System.nanoTime()
    var success = StaticHelper.initOpenCV(false)
    Log.i("paperlog", "initOpenCV 1: ${(System.nanoTime() - time) / 1000f / 1000f}")
    time = System.nanoTime()
    if (success) {
        // This marker is the only effect of the first result, because success is reassigned below.
        Log.i("paperlog", "initOpenCV: -----------------")
    }
    Log.i("paperlog", "initOpenCV 2: ${(System.nanoTime() - time) / 1000f / 1000f}")
    time = System.nanoTime()
    success = StaticHelper.initOpenCV(false)
    Log.i("paperlog", "initOpenCV 3: ${(System.nanoTime() - time) / 1000f / 1000f}")
    time = System.nanoTime()
    if (success) {
        Log.i("paperlog", "initOpenCV: +++++++++++++++++")
    }
    Log.i("paperlog", "initOpenCV 4: ${(System.nanoTime() - time) / 1000f / 1000f}")
    launch(Dispatchers.Main, block = initOpenCvResultCoroutine(listener, Ref.BooleanRef().apply {
        // Only the second initOpenCV result travels in this BooleanRef to the listener.
        element = success
    }))
}
