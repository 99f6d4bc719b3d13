/*
 * Adds a settable selected extension to BorderTextView that stores the state in isSelected and
 * restyles the button: both states keep white text, and each state swaps in its own shared fill
 * and border colour and its own label text.
 */
package com.welvalor.wrongbook.recommend.learning.view

import android.graphics.Color
import com.welvalor.wrongbook.core.view.BorderTextView

var BorderTextView.selected: Boolean
    get() = false
    set(value) {
        isSelected = value
        if (value) {
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF29D7B0.toInt()
            backgroundBorderPaint.color = 0xFF29D7B0.toInt()
            text = "移出试卷"
        } else {
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            text = "加入试卷"
        }
    }
