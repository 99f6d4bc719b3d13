package com.evrorel.display.extension

import com.evrorel.display.core.DisplayMetrics

/**
 * Screen height in pixels.
 */
val windowHeight: Int
    get() = DisplayMetrics.height
