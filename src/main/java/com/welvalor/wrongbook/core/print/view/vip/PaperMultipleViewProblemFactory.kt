/*
 * Makes a new, empty text view on every invoke, with 12f.dp pixel dark gray text; its content is
 * set elsewhere.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewProblemFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
        setTextColor(0xFF333333.toInt())
    }
}
