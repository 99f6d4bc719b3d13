/*
 * Produces a new black label with 18F.dp pixel text on each invoke; the newlines put each
 * character on its own line, with a blank line between them.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewHint2Factory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 18F.dp)
        setTextColor(0xFF000000.toInt())
        text = "装\n\n订\n\n线"
        // Fake bold thickens the glyphs as they are drawn, without a bold typeface.
        paint.isFakeBoldText = true
    }
}
