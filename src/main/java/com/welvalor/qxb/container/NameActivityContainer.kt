/*
 * Builds a name-editing screen in code: a white header with a centred title and a back arrow, an
 * ItemContentView18 below it, and a centred blue submit button under that. The header is built the
 * same way as in the balance screen, but the gaps around the title are 24dp each. There is no
 * scroll view, so content and button take only the heights measured for them. onLayout places each
 * view from the bottom edge of the one above it, so the header height from onMeasure decides where
 * content starts.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ItemContentView18
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class NameActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("修改姓名")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val content by lazy {
        ItemContentView18(context)
    }
    /**
     * Fill and border paints share one blue, and the text is bold white. The meaning of border and
     * radii lies with BorderTextView.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff0c5def.toInt()
            backgroundBorderPaint.color = 0xff0c5def.toInt()
            backgroundBorderPaint.strokeWidth = getDp(4f)
            paint.isFakeBoldText = true
            border = getDp(2f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            text = "提交"
        }
    }

    /**
     * Adding the white band first puts it under the later children when drawn.
     */
    init {
        setBackgroundColor(0xffefefef.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        // Fixed button size, set before measureChildren so that the measure pass uses these
        // params.
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Must match onLayout: 24dp above the title plus 24dp below it. For example, 60 + 40 + 48
        // + 48 = 196 px.
        measureChild(
            titleBackground
                .setLayoutParams(
                    measuredWidth,
                    statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
                ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + getDp(24)
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres the arrow on the title line; a taller arrow starts above title.top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = getDp(38)
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        bottom = 0 + titleBackground.measuredHeight
        right = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, right, bottom)
        // Content starts 28dp below the white band's bottom, not below the title.
        top = bottom + getDp(28)
        bottom = top + content.measuredHeight
        right = 0 + content.measuredWidth
        content.layout(0, top, right, bottom)
        // Button sits 80dp under the content and is centred horizontally. A 1160 px button in a
        // 1080 px container gives left = -40, so it overflows both sides.
        top = bottom + getDp(80)
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
