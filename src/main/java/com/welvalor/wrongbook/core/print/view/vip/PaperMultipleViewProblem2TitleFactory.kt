/*
 * Each call returns a separate 12f.dp pixel, dark gray text view whose text is already set to the
 * fixed heading 原题&错解.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewProblem2TitleFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
        setTextColor(0xFF333333.toInt())
        // The heading is fixed here, so callers only place the view.
        text = "原题&错解"
    }
}
