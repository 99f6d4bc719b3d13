package com.evrorel.extension

import android.view.View

/**
 * [View.setLayoutParams] called with the view as its first argument, for use inside a ViewGroup.
 */
fun setLayoutParams(view: View, width: Int, height: Int): View = view.setLayoutParams(width, height)
