/*
 * A white 720x150 panel with a centred title above four circular option labels, A to D. The
 * normal() and selected() extensions switch a label's selected flag, text colour and circle
 * background together, and each option starts in the normal style. The outer two options are
 * placed by distance from the left and right edges, and the inner two likewise, so the row stays
 * symmetric.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class SelectAnswerView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x1000000)
            text = "选择答案"
        }
    }

    /**
     * normal() here resolves to the member extension declared below, which is available because
     * the lazy block runs inside this instance.
     */
    val aa by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            gravity = Gravity.CENTER
            text = "A"
            normal()
        }
    }

    val ab by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            gravity = Gravity.CENTER
            text = "B"
            normal()
        }
    }

    val ac by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            gravity = Gravity.CENTER
            text = "C"
            normal()
        }
    }

    val ad by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            gravity = Gravity.CENTER
            text = "D"
            normal()
        }
    }

    init {
        setBackgroundColor(-1)
        addView(title)
        addView(aa)
        addView(ab)
        addView(ac)
        addView(ad)
    }

    /**
     * The title gets no params here. addView without params gives it ViewGroup's default
     * WRAP_CONTENT for both width and height, so it measures to its text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(720), getDp(150))
        aa.setLayoutParams(getDp(58), getDp(58))
        ab.setLayoutParams(getDp(58), getDp(58))
        ac.setLayoutParams(getDp(58), getDp(58))
        ad.setLayoutParams(getDp(58), getDp(58))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is placed 20 from the top and centred horizontally. It clears the options,
        // whose tops are at 150-20-58=72, only while its height is at most 52.
        var top = getDp(20)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // answer options share a bottom line, each centred on its own x position
        bottom = measuredHeight - getDp(20)
        top = bottom - aa.measuredHeight
        // The option centres are at 88 and 268 from the left, and at 720-268=452 and 720-88=632.
        // The gaps between centres are therefore 180, 184 and 180. For aa, left = 88-29 = 59.
        val x = getDp(88) - aa.measuredWidth / 2
        left = x
        right = left + aa.measuredWidth
        aa.layout(left, top, right, bottom)

        val x2 = getDp(268) - ab.measuredWidth / 2
        left = x2
        right = left + ab.measuredWidth
        top = bottom - ab.measuredHeight
        ab.layout(left, top, right, bottom)

        // These are measured from the right edge, so they mirror ab and aa if the width ever
        // changes.
        val x3 = measuredWidth - getDp(268) - ac.measuredWidth / 2
        left = x3
        right = left + ac.measuredWidth
        top = bottom - ac.measuredHeight
        ac.layout(left, top, right, bottom)

        val x4 = measuredWidth - getDp(88) - ad.measuredWidth / 2
        left = x4
        right = left + ad.measuredWidth
        top = bottom - ad.measuredHeight
        ad.layout(left, top, right, bottom)
    }


    /**
     * This does not clear the other options; callers must call normal() on the previous choice. As
     * a member extension, it is usable outside only with this view in scope, e.g. with(view) {
     * ab.selected() }.
     */
    fun AppCompatTextView.selected() {
        isSelected = true
        setTextColor(-0xfc9f03)
        setBackground(CircleDrawable(-0x241701))
    }

    fun AppCompatTextView.normal() {
        isSelected = false
        setTextColor(-0x1000000)
        setBackground(CircleDrawable(-0x161617))
    }


}
