package com.evrorel.display.extension

import com.evrorel.display.core.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Design units to pixels, rounded. As with Android's pixel sizes, a size that is not 0 keeps at
 * least 1 px, so thin lines still show on narrow screens.
 */
val Int.dp: Int
    get() {
        if (this == 0) {
            return 0
        }
        val px = (this * DisplayMetrics.scale).roundToInt()
        return if (px != 0) px else if (this > 0) 1 else -1
    }

val Int.getDp: Int
    get() = dp
