/*
 * Builds a rounded white panel with a bold centred heading, a vertically scrolling list and two
 * fixed-size buttons sharing one row along the bottom. The four children are created lazily, but
 * init forces all of them into existence and adds them in a fixed order. onMeasure sizes the
 * buttons first and then gives the list whatever height remains after the heading, the buttons and
 * the fixed gaps. onLayout then places every child using only those measured sizes.
 */
package com.welvalor.wrongbook.core.server

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "请选择服务器"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }
    val cancel by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF999999.toInt()
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
            text = "取消"
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(26f))
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * Being clickable makes the panel consume taps on its blank areas instead of letting them
     * reach views behind it.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    /**
     * super.onMeasure fixes this panel's own measured size first, because the list's height below
     * is derived from it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The button sizes are set before measureChildren so both buttons are measured at exactly
        // 152 by 52.
        cancel.setLayoutParams(getDp(152), getDp(52))
        sure.setLayoutParams(getDp(152), getDp(52))
        // The title and the buttons must be measured before the list's height is computed from
        // them. For example, a panel 400 tall with a 40 tall title and 52 tall buttons gives the
        // list 400-40-52-80 = 228 in the same units.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes whatever height is left between the title and the buttons
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - title.measuredHeight - cancel.measuredHeight - getDp(30) - getDp(10) - getDp(10) - getDp(30)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * The l, t, r and b arguments are ignored, and each position is computed from measured sizes
     * alone.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the title horizontally, 30 below the top. For example, with a panel 520 wide and
        // a title 200 wide, the title spans 160 to 360.
        title.run {
            layout(
                (this@Container.measuredWidth - measuredWidth) / 2,
                getDp(30),
                ((this@Container.measuredWidth - measuredWidth) / 2) + measuredWidth,
                getDp(30) + measuredHeight
            )
        }
        // The list reads title.bottom, so it must be laid out after the title. It spans the full
        // width starting 10 below the title.
        content.run {
            layout(0, title.bottom + getDp(10), 0 + measuredWidth, title.bottom + getDp(10) + measuredHeight)
        }
        // The cancel button is inset 60 from the left, with its bottom edge 30 above the panel's
        // bottom.
        cancel.run {
            layout(
                getDp(60),
                this@Container.measuredHeight - getDp(30) - measuredHeight,
                getDp(60) + measuredWidth,
                this@Container.measuredHeight - getDp(30)
            )
        }
        // Mirrors cancel, inset 60 from the right. Its top uses cancel's height, so both buttons
        // sit in one row because onMeasure gives them equal sizes.
        sure.run {
            layout(
                this@Container.measuredWidth - getDp(60) - measuredWidth,
                this@Container.measuredHeight - getDp(30) - cancel.measuredHeight,
                this@Container.measuredWidth - getDp(60),
                this@Container.measuredHeight - getDp(30)
            )
        }
    }
}
