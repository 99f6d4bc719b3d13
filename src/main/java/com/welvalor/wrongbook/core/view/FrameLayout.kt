package com.welvalor.wrongbook.core.view

import android.content.Context
import android.util.AttributeSet

/**
 * The frame behind a popup: it holds the popup's view and takes the taps around it.
 */
open class FrameLayout(context: Context, attrs: AttributeSet? = null) :
    android.widget.FrameLayout(context, attrs)
