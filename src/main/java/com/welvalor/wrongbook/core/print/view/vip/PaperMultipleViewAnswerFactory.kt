/*
 * Makes a new, empty text view on every invoke, with 12f.dp pixel dark gray text.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewAnswerFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
        // 0xFF333333 is a Long literal above Int.MAX_VALUE, so toInt() wraps it to -13421773, the
        // ARGB int with full alpha.
        setTextColor(0xFF333333.toInt())
    }
}
