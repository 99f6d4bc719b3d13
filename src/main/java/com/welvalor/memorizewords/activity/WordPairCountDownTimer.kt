/*
 * Binds MyCountDownTimer to a TextView with a fixed third argument of 500L, and finishing does
 * nothing.
 */
package com.welvalor.memorizewords.activity

import android.widget.TextView
import com.welvalor.memorizewords.utils.MyCountDownTimer

class WordPairCountDownTimer(view: TextView?, l: Long) : MyCountDownTimer(view, l, 500L) {
    override fun onFinish() {
    }
}
