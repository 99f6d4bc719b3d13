package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The bottom layer of MyDoodleView, under ForegroundView; it shows MyDoodleView's background.
 */
class BackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
