/*
 * Builds a rounded dialog panel with fixed texts. An icon, a title and a body text are stacked
 * from the top, and two equal buttons fill the bottom corners. A horizontal rule runs above the
 * buttons and a vertical divider sits between them. onMeasure sets fixed dp sizes, making the rule
 * as wide as the panel. onLayout chains each upper view's top from the previous view's bottom,
 * then anchors the buttons and both dividers to the bottom edge.
 */
package com.welvalor.memorizewords.container.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ExitDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_detail_exit_hint)
        }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "要暂时离开学习吗？"
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(-0xcccccd)
            gravity = Gravity.CENTER
            text = "今日的单词任务还没有完成哦~"
        }
    }

    /**
     * Fill and border share one color, so no border shows; only the text color sets the button
     * apart. Sure below is styled the same way.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0xfaa003)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0x1
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            border = 1f.getDp()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "确认离开"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(-0xfaa003)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0x1
            backgroundBorderPaint.strokeWidth = 2f.getDp()
            border = 1f.getDp()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "再学一会"
        }
    }

    /**
     * line is the horizontal rule above the buttons and line2 the vertical divider between them;
     * both get their sizes in onMeasure.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x1c1c1d)
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(-0x1c1c1d)
        }
    }

    init {
        // A clickable view consumes touches, so taps on empty parts of the panel do not reach
        // views behind it.
        isClickable = true
        background = RoundRectDrawable(-0x1, 20f.getDp())
        addView(icon)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is fixed at 238dp, and the height comes from the icon's own measurement.
        icon.setLayoutParams(238.getDp(), LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(278.getDp(), 88.getDp())
        sure.setLayoutParams(278.getDp(), 88.getDp())
        // This reads the panel's measuredWidth, which is set only because super.onMeasure ran
        // first; calling them in the other order would size the rule from an earlier width or
        // zero.
        line.setLayoutParams(measuredWidth, 2.getDp())
        line2.setLayoutParams(2.getDp(), 88.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var th = 70.getDp()
        var bh = th + icon.measuredHeight
        var left = (measuredWidth - icon.measuredWidth) / 2
        var right = left + icon.measuredWidth
        icon.layout(left, th, right, bh)

        // Each top is the previous bottom plus a gap (40dp, then 22dp), so a taller title or
        // wrapped text pushes everything below it down.
        th = bh + 40.getDp()
        bh = th + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, th, right, bh)

        th = bh + 22.getDp()
        bh = th + text.measuredHeight
        left = (measuredWidth - text.measuredWidth) / 2
        right = left + text.measuredWidth
        text.layout(left, th, right, bh)


        // The buttons sit flush with the bottom corners. On a 600dp-wide panel, cancel spans 0 to
        // 278dp and sure 322 to 600dp, leaving a 44dp gap in the middle.
        bh = measuredHeight
        th = bh - cancel.measuredHeight
        // This local l hides the onLayout parameter of the same name from here on.
        var l = 0
        right = l + cancel.measuredWidth
        cancel.layout(l, th, right, bh)
        right = measuredWidth
        l = right - sure.measuredWidth
        sure.layout(l, th, right, bh)

        // The rule starts 2dp above the buttons' top and is 2dp tall, so it ends exactly at that
        // edge without overlapping the buttons.
        th = cancel.top - 2.getDp()
        bh = th + line.measuredHeight
        l = 0
        right = l + line.measuredWidth
        line.layout(l, th, right, bh)

        // The divider spans the full 88dp button height and is centered; at 600dp width it sits at
        // 299 to 301dp.
        bh = measuredHeight
        th = bh - line2.measuredHeight
        l = (measuredWidth - line2.measuredWidth) / 2
        right = l + line2.measuredWidth
        line2.layout(l, th, right, bh)

    }
}
