package com.evrorel.display.extension

import com.evrorel.display.core.DisplayMetrics

/**
 * Design units to pixels. Java reads it as FloatKt.getDp(float).
 */
val Float.dp: Float
    get() = this * DisplayMetrics.scale

val Float.getDp: Float
    get() = dp
