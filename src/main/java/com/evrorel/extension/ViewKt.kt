/*
 * View helpers to resize a view and to close the soft keyboard for its window.
 */
package com.evrorel.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Changes the existing layoutParams, so the view must already have them; it does not request a
 * layout and returns the view for chaining.
 */
fun View.setLayoutParams(width: Int, height: Int): View {
    layoutParams.width = width
    layoutParams.height = height
    return this
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
