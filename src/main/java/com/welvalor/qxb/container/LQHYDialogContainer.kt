/*
 * Lays out a dialog card with a white rounded panel starting 88dp down, a title image centered at
 * the very top, a two-line message below it and two 200x70dp buttons along the bottom. onMeasure
 * sets each child's fixed size before measuring them all. onLayout places the panel from the top
 * but the buttons from the container's own bottom edge, so the two line up only for one container
 * height.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class LQHYDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_lqhy_title)
        }
    }

    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "恭喜您获得\n免费领取7天VIP福利"
        }
    }

    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "下次吧"
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "前去领取"
        }
    }

    val dialogBackground: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xffffffff.toInt(), 20f.dp)
        }
    }

    init {
        // Makes the container consume taps, so touches on it do not fall through to views behind
        // the dialog.
        isClickable = true
        // Added first so it draws beneath every other child.
        addView(dialogBackground)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        title.setLayoutParams(192.dp, LayoutParams.WRAP_CONTENT)
        text.setLayoutParams(520.dp, LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(200.dp, 70.dp)
        sure.setLayoutParams(200.dp, 70.dp)
        // Must follow super.onMeasure, whose measured width the panel copies; every size is set
        // before measureChildren so that pass uses it.
        dialogBackground.setLayoutParams(measuredWidth, 512.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.run {
            val t1 = 0
            val b1 = t1 + measuredHeight
            val l1 = (this@LQHYDialogContainer.measuredWidth - measuredWidth) / 2
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }

        text.run {
            // Centered horizontally: in a 600dp-wide container the 520dp message starts 40dp in.
            val t1 = title.bottom + 80.dp
            val b1 = t1 + measuredHeight
            val l1 = (this@LQHYDialogContainer.measuredWidth - measuredWidth) / 2
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }

        cancel.run {
            // Anchored to the container's bottom, not the panel's. The panel ends at 88 + 512 =
            // 600dp, so only a 600dp-tall container leaves the buttons 54dp above the panel's
            // lower edge.
            val b1 = this@LQHYDialogContainer.measuredHeight - 54.dp
            val t1 = b1 - measuredHeight
            val l1 = 50.dp
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }

        // aligned with the cancel button's row
        sure.run {
            val b1 = this@LQHYDialogContainer.measuredHeight - 54.dp
            val t1 = b1 - cancel.measuredHeight
            // Mirrors the cancel button from the right edge. With a 600dp width, cancel spans
            // 50–250dp and this button spans 350–550dp, leaving a 100dp gap.
            val r1 = this@LQHYDialogContainer.measuredWidth - 50.dp
            val l1 = r1 - measuredWidth
            layout(l1, t1, r1, b1)
        }

        dialogBackground.run {
            // The 88dp offset lets any part of the title image deeper than 88dp overlap the
            // panel's top edge.
            val t1 = 88.dp
            val b1 = t1 + measuredHeight
            val l1 = 0
            val r1 = l1 + measuredWidth
            layout(l1, t1, r1, b1)
        }
    }
}
