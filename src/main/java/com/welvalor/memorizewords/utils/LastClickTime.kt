package com.welvalor.memorizewords.utils

import android.view.View

/**
 * The click listeners' call forms of the lastClickTime view tag (ClickExt.kt): with the view as
 * an argument, or called on it.
 */
fun getLastClickTime(view: View): Long = view.lastClickTime

fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}

@JvmName("getLastClickTimeOf")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("setLastClickTimeOf")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}
