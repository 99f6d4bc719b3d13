/*
 * Makes a new text view on each invoke, with 16F.dp pixel dark gray text and no text set; it
 * shares the size and color of the 第 and 页 labels.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewPageFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F.dp)
        setTextColor(0xFF333333.toInt())
    }
}
