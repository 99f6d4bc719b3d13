/*
 * Each call returns a new 12f.dp pixel, dark gray text view whose text is already set to the
 * heading 正解&分析.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

internal class PaperMultipleViewAnswerTitleFactory(private val context: Context) :
    () -> AppCompatTextView {
    override fun invoke() = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
        setTextColor(0xFF333333.toInt())
        // The text is fixed here, so every view from this factory shows the same heading.
        text = "正解&分析"
    }
}
