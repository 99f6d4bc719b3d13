/*
 * Returns a new 16F.dp pixel, dark gray text view preset to 页; the prefix and number factories use
 * the same size and color.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewPageSuffixFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F.dp)
        setTextColor(0xFF333333.toInt())
        text = "页"
    }
}
