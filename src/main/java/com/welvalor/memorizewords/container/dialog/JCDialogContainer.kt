/*
 * Builds a feedback panel entirely in code: a title, four circular option labels, a multi-line
 * edit text and two buttons, each created lazily and added once in init. onMeasure gives every
 * child except the title a pixel size from getDp and then measures all of them against the parent
 * specs. onLayout then positions each child from those measured sizes, so it depends on measuring
 * having run first. The edit text is placed last because its vertical position depends on where
 * the option row and the buttons ended up.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class JCDialogContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * No size is set for the title in onMeasure, so it is measured with whatever layout params
     * addView gave it.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32F))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "反馈哪些内容（多选)"
        }
    }
    /**
     * The four option labels share one style and differ only in text, each split over two lines by
     * a newline so it fits the 88-dp square set in onMeasure.
     */
    val dcpx by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(-0x666667)
            gravity = Gravity.CENTER
            background = CircleDrawable(-1)
            text = "单词\n拼写"
        }
    }
    val fyyb by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(-0x666667)
            gravity = Gravity.CENTER
            background = CircleDrawable(-1)
            text = "发音\n音标"
        }
    }
    val sycw by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(-0x666667)
            gravity = Gravity.CENTER
            background = CircleDrawable(-1)
            text = "释义\n错误"
        }
    }
    val ljcw by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(-0x666667)
            gravity = Gravity.CENTER
            background = CircleDrawable(-1)
            text = "例句\n错误"
        }
    }
    /**
     * Setting gravity to START replaces the edit text's default gravity, and the 20-dp padding
     * keeps typed text and the hint clear of the rounded background's edge.
     */
    val editText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(-0xfefeff)
            setHintTextColor(-0x666667)
            setCursorDrawable()
            gravity = Gravity.START
            setPadding(getDp(20), getDp(20), getDp(20), getDp(20))
            background = RoundRectDrawable(-1, getDp(12F))
            hint = "其他反馈"
        }
    }
    /**
     * cancel and sure use the same size, border and radius settings, with their fill and text
     * colours swapped.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36F))
            setTextColor(-0xfaa003)
            backgroundPaint.color = -1
            backgroundBorderPaint.color = -1
            backgroundBorderPaint.strokeWidth = getDp(2F).toFloat()
            border = getDp(1F)
            radii = getDp(44F).toFloat()
            gravity = Gravity.CENTER
            text = "取消"
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36F))
            setTextColor(-1)
            backgroundPaint.color = -0xfaa003
            backgroundBorderPaint.color = -0xfaa003
            backgroundBorderPaint.strokeWidth = getDp(2F).toFloat()
            border = getDp(1F)
            radii = getDp(44F).toFloat()
            gravity = Gravity.CENTER
            text = "提交"
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // stop here.
        isClickable = true
        background = RoundRectDrawable(-0x111112, getDp(20F).toFloat())
        addView(title)
        addView(dcpx)
        addView(fyyb)
        addView(sycw)
        addView(ljcw)
        addView(editText)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fixes this container's own size; the child sizes are set before
        // measureChildren so that each child is measured against them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dcpx.setLayoutParams(getDp(88), getDp(88))
        fyyb.setLayoutParams(getDp(88), getDp(88))
        sycw.setLayoutParams(getDp(88), getDp(88))
        ljcw.setLayoutParams(getDp(88), getDp(88))
        editText.setLayoutParams(getDp(524), getDp(174))
        cancel.setLayoutParams(getDp(226), getDp(88))
        sure.setLayoutParams(getDp(226), getDp(88))
        // measureChildren skips children whose visibility is GONE, and onLayout would then
        // position them using their previous measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Title centred at the top, the four option circles in one centred row below it,
    // the buttons at the bottom and the edit text centred between the row and the buttons.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(38)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = title.bottom + getDp(40)
        bottom = top + dcpx.measuredHeight
        // With four 88-dp circles and three 50-dp gaps the row spans 4×88+150 = 502 dp, so on a
        // 600-px panel where one dp is one pixel, left = (600−502)/2 = 49.
        left = (measuredWidth - dcpx.measuredWidth - fyyb.measuredWidth - sycw.measuredWidth - ljcw.measuredWidth - getDp(
            50
        ) * 3) / 2
        right = left + dcpx.measuredWidth
        dcpx.layout(left, top, right, bottom)
        // From here right and left swap roles: right becomes the next circle's left edge after the
        // gap and left its right edge, hence layout(right, top, left, bottom).
        right += getDp(50)
        left = right + fyyb.measuredWidth
        fyyb.layout(right, top, left, bottom)
        right = left + getDp(50)
        left = right + sycw.measuredWidth
        sycw.layout(right, top, left, bottom)
        right = left + getDp(50)
        left = right + ljcw.measuredWidth
        ljcw.layout(right, top, left, bottom)
        // Both buttons share one bottom 30 dp above the panel's bottom edge, with cancel inset 60
        // dp from the left and sure 60 dp from the right.
        bottom = measuredHeight - getDp(30)
        top = bottom - cancel.measuredHeight
        left = getDp(60)
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        right = measuredWidth - getDp(60)
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // The edit text is centred in the gap between the row and the buttons: if the row ends at
        // 300 and cancel starts at 700, top = 300 + (400−174)/2 = 413. A gap smaller than its
        // height makes the offset negative.
        top = dcpx.bottom + (cancel.top - dcpx.bottom - editText.measuredHeight) / 2
        bottom = top + editText.measuredHeight
        left = (measuredWidth - editText.measuredWidth) / 2
        right = left + editText.measuredWidth
        editText.layout(left, top, right, bottom)
    }

}
