/*
 * Shows two text labels side by side, each centred a fixed 92dp to the left or right of the view's
 * horizontal midpoint. The view takes its width from the parent's spec and its height from the
 * first label alone. The labels are public, so callers attach any tap handling or colour switching
 * themselves.
 */
package com.welvalor.wrongbook.camera.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp

@SuppressLint("ViewConstructor")
class SwitchView constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {
    /**
     * Blue label on the left; its measured height sets the height of the whole view in onMeasure.
     */
    val problem: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF296CD6.toInt())
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            text = "拍单题"
        }
    }

    val paper: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.WHITE)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            text = "拍试卷"
        }
    }

    /**
     * Adding the children here forces both lazy labels to be created, so onMeasure and onLayout
     * can read their sizes.
     */
    init {
        addView(problem)
        addView(paper)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only the left label's height counts; the right label shares its text size and padding,
        // so it normally measures the same.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), problem.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        problem.apply {
            // The label's centre lands 92dp left of the midpoint; e.g. width 720, label 120 and
            // getDp(92) = 92 give left 360-92-60 = 208 and right 328, centre 268.
            layout(this@SwitchView.measuredWidth / 2 - getDp(92) - measuredWidth / 2,
                    (this@SwitchView.measuredHeight - this.measuredHeight) / 2,
                    this@SwitchView.measuredWidth / 2 - getDp(92) - measuredWidth / 2 + this.measuredWidth,
                    (this@SwitchView.measuredHeight - this.measuredHeight) / 2 + this.measuredHeight)
        }
        paper.apply {
            // Mirror of the left label: with the same numbers the right label spans 392 to 512,
            // centre 452.
            layout(this@SwitchView.measuredWidth / 2 + getDp(92) - measuredWidth / 2,
                    (this@SwitchView.measuredHeight - this.measuredHeight) / 2,
                    this@SwitchView.measuredWidth / 2 + getDp(92) - measuredWidth / 2 + this.measuredWidth,
                    (this@SwitchView.measuredHeight - this.measuredHeight) / 2 + this.measuredHeight)
        }
    }
}
