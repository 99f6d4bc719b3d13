package com.welvalor.memorizewords.utils

import android.view.View

/**
 * The click listeners' call form of the lastClickTime view tag (ClickExt.kt).
 */
fun getLastClickTime(view: View): Long = view.lastClickTime

fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}
