/*
 * Builds a new text view on each invoke, with 12f.dp pixel text in opaque dark gray and no text
 * set, so the caller fills it in.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewAnswer2Factory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        // COMPLEX_UNIT_PX takes the result of 12f.dp as raw pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
        setTextColor(0xFF333333.toInt())
    }
}
