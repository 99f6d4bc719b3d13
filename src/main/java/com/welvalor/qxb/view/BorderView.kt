package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

/**
 * A frame drawn behind other views: a BorderTextView with no text.
 */
open class BorderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BorderTextView(context, attrs)
