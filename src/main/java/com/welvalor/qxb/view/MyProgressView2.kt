package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet

/**
 * The storage bar of the VIP page: a ProgressBar in the page's gold, filled value / sum.
 */
class MyProgressView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    init {
        backgroundPaint.color = 0xFFF3E3CB.toInt()
        foregroundPaint.color = 0xFFE1A95F.toInt()
    }

    /**
     * A sum of 0 or less shows an empty bar; a value above sum shows a full one.
     */
    fun setContent(value: Int, sum: Int) {
        progress = if (sum <= 0) 0 else (value * 100L / sum).toInt()
    }
}
