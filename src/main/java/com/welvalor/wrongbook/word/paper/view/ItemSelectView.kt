/*
 * Shows a fixed-size selector: a single-line name followed by an expand arrow, the pair centred
 * horizontally as a group and each centred vertically. onMeasure caps the name's width, and
 * onLayout places the arrow 8 dp after the name.
 */
package com.welvalor.wrongbook.word.paper.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ItemSelectView(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    val name by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat()); setTextColor(Color.BLACK); setSingleLine(); ellipsize = TextUtils.TruncateAt.END } }
    val arrow by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_core_arrow_expansion) } }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is always getDp(174) by getDp(44), ignoring both specs.
        setMeasuredDimension(getDp(174), getDp(44))
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(getDp(18), getDp(10))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // A name measured wider than 130 dp is measured again at exactly 130 dp, so its ellipsis
        // cuts the text. setLayoutParams here returns the view it was called on, which is then
        // passed to measureChild.
        if (name.measuredWidth > getDp(130)) measureChild(name.setLayoutParams(getDp(130), ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val nameTop = (measuredHeight - name.measuredHeight) / 2
        val nameBottom = nameTop + name.measuredHeight
        // The name, the 8 dp gap and the arrow are centred together: with a 174 px row, a 100 px
        // name and an 18 px arrow, nameLeft is (174 - 100 - 18 - 8) / 2 = 24.
        val nameLeft = (measuredWidth - name.measuredWidth - arrow.measuredWidth - getDp(8)) / 2
        val nameRight = nameLeft + name.measuredWidth
        name.layout(nameLeft, nameTop, nameRight, nameBottom)

        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2
        val arrowBottom = arrowTop + arrow.measuredHeight
        // Uses the same 8 dp gap that nameLeft subtracts, so the pair stays centred.
        val arrowLeft = nameRight + getDp(8)
        val arrowRight = arrowLeft + arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
    }
}
