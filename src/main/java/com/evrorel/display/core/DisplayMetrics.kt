package com.evrorel.display.core

import android.content.Context
import android.content.res.Resources

/**
 * Sizes in the UI are given in units of a design [designWidth] wide, scaled to the screen's
 * width: with a 720 design on a 1080 px screen one unit is 1.5 px. Until [getDisplayMetrics] runs
 * the system's metrics and a 720 design are used.
 */
object DisplayMetrics {
    /**
     * Pixels per design unit.
     */
    internal var scale = Resources.getSystem().displayMetrics.widthPixels / 720f
        private set

    /**
     * Screen height in pixels.
     */
    var height = Resources.getSystem().displayMetrics.heightPixels
        private set

    fun getDisplayMetrics(context: Context, designWidth: Float) {
        val metrics = context.resources.displayMetrics
        scale = metrics.widthPixels / designWidth
        height = metrics.heightPixels
    }
}
