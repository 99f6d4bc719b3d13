/*
 * Builds an account-cancellation screen by hand as a custom ViewGroup with no XML and no child
 * layout rules. Every child is created lazily, then added once in init. onMeasure gives most
 * children fixed getDp sizes and then measures them all. onLayout places each one at absolute
 * coordinates, working down from the status bar, and anchors the confirm button to the bottom
 * edge. The fields left public are for outside code to configure, for example the status bar
 * height, click handling on back and sure, and the selector state.
 */
package com.welvalor.wrongbook.mine.detail.unsubscribe

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * This file never gives statusBar a size, so its measured height alone decides how far the
     * title and everything chained below it are pushed down.
     */
    val statusBar: View by lazy { View(context) }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("注销账号") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    /**
     * Full-width white block with a fixed getDp(630) height. The divider line is placed at its
     * bottom edge, not below the hint text.
     */
    val hintBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    private val hintIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_mine_unsubscribe_hint)
        }
    }
    val hintTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F).toFloat())
            setTextColor(Color.RED)
            text = "注销账号不可逆，且将放弃以下数据和权益"
        }
    }
    private val hintContent: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.BLACK)
            // trimIndent strips the shared leading indent, so the three numbered lines start flush
            // left.
            text = """
                1、账号将无法登录；
                2、已购VIP等权益将无法使用；
                3、录入的错题、试卷、学情等将被清空；
            """.trimIndent()
        }
    }
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_user_selector)
            val dp = getDp(10)
            setPadding(dp, dp, dp, dp)
        }
    }
    val selectorHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F).toFloat())
            setTextColor(Color.BLACK)
            text = "注销表示您自愿放弃账号全部数据和权益"
        }
    }
    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F).toFloat())
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44F).toFloat())
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            text = "确认注销"
        }
    }

    /**
     * The order of addView calls is the drawing order. hintBackground is added first so that the
     * title, icon and hint texts lying over it draw on top.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(hintBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(hintIcon)
        addView(hintTitle)
        addView(hintContent)
        addView(line)
        addView(selector)
        addView(selectorHint)
        addView(sure)
    }

    /**
     * super.onMeasure runs first because the code below reads measuredWidth to size hintBackground
     * and line. Layout params are then assigned before measureChildren so the children are
     * measured with them. These params are set again on every measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        hintBackground.setLayoutParams(measuredWidth, getDp(630))
        hintIcon.setLayoutParams(getDp(194), getDp(174))
        line.setLayoutParams(measuredWidth, getDp(4))
        selector.setLayoutParams(getDp(46), getDp(46))
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each block reads the top, bottom or right of a view laid out earlier in this method, so the
     * blocks must keep this order. If a block moves above the view it depends on, it reads that
     * view's previous or zero bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        run measureAndLayoutTitle@{
            val top = statusBar.bottom + getDp(24)
            val bottom = top + title.measuredHeight
            // Horizontal centering: with measuredWidth 1080 and a title 200 wide, left = 440 and
            // right = 640. An odd leftover width loses a pixel to integer division.
            val left = (measuredWidth - title.measuredWidth) / 2
            val right = left + title.measuredWidth
            title.layout(left, top, right, bottom)
        }

        run measureAndLayoutBack@{
            // Centers back vertically on the title row. With a title 60 tall and back 46 tall, the
            // offset is (60 - 46) / 2 = 7.
            val failedTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
            val failedBottom = failedTop + back.measuredHeight
            val left = getDp(38)
            val right = left + back.measuredWidth
            back.layout(left, failedTop, right, failedBottom)
        }

        // Pinned at the origin, so it also sits behind the status bar area no matter how tall
        // statusBar is.
        hintBackground.layout(0, 0, hintBackground.measuredWidth, hintBackground.measuredHeight)

        run {
            val top = title.bottom + getDp(66)
            val bottom = top + hintIcon.measuredHeight
            val left = (measuredWidth - hintIcon.measuredWidth) / 2
            val right = left + hintIcon.measuredWidth
            hintIcon.layout(left, top, right, bottom)
        }

        run {
            val top = hintIcon.bottom + getDp(50)
            val bottom = top + hintTitle.measuredHeight
            val left = (measuredWidth - hintTitle.measuredWidth) / 2
            val right = left + hintTitle.measuredWidth
            hintTitle.layout(left, top, right, bottom)
        }

        run {
            val top = hintTitle.bottom + getDp(50)
            val bottom = top + hintContent.measuredHeight
            // Left-aligned at a fixed inset rather than centered. Its width is whatever
            // measureChildren gave it.
            val left = getDp(52)
            val right = left + hintContent.measuredWidth
            hintContent.layout(left, top, right, bottom)
        }

        run {
            // The divider's position depends only on hintBackground's fixed height, not on where
            // hintContent actually ends.
            val top = hintBackground.bottom
            val bottom = top + line.measuredHeight
            val left = 0
            val right = left + line.measuredWidth
            line.layout(left, top, right, bottom)
        }

        run {
            val top = line.bottom + getDp(24)
            val bottom = top + selector.measuredHeight
            val left = getDp(42)
            val right = left + selector.measuredWidth
            selector.layout(left, top, right, bottom)
        }

        run {
            // Same centering as back: the hint text's vertical center lines up with the selector's
            // center.
            val top = selector.top + (selector.measuredHeight - selectorHint.measuredHeight) / 2
            val bottom = top + selectorHint.measuredHeight
            val left = selector.right + getDp(10)
            val right = left + selectorHint.measuredWidth
            selectorHint.layout(left, top, right, bottom)
        }

        run {
            // Anchored from the bottom edge rather than chained. If getDp(190) gives 190 and the
            // parent is 2000 tall, then bottom = 1810 and, with sure 88 tall, top = 1722.
            val bottom = measuredHeight - getDp(190)
            val top = bottom - sure.measuredHeight
            val left = (measuredWidth - sure.measuredWidth) / 2
            val right = left + sure.measuredWidth
            sure.layout(left, top, right, bottom)
        }
    }
}
