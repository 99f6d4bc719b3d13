/*
 * Lays out a dialog panel by hand: a heading at the top left, a three-column grid of items under
 * it, and a cancel/confirm pair centred along the bottom edge. The two buttons have complementary
 * rounded corners and sit on one shared rounded background view, so together they read as a single
 * split pill. onMeasure fixes the button sizes, measures every child, and then sizes the grid to
 * the height left between the heading and the buttons. onLayout places the buttons before their
 * shared background because the background takes its edges from them.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ProblemDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val title: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
        setTextColor(Color.BLACK)
        text = "题号"
    } }

    /**
     * With clipToPadding off, the 20dp top and 120dp bottom padding scroll with the rows instead
     * of clipping them.
     */
    val content: RecyclerView by lazy { RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, 3)
        clipToPadding = false
        setPadding(0, 20.dp, 0, 120.dp)
    } }

    /**
     * It is given 472dp, the combined width of cancel and sure, and is drawn behind them because
     * it is added earlier.
     */
    private val backgroundButton: View by lazy { View(context).apply {
        background = RoundRectDrawable(0xFF055FFD.toInt(), 36f.dp)
    } }

    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            val radius = 36f.dp
            // The corners rounded here are the ones left square on sure, and the reverse, so the
            // pair forms one outline.
            setRadii(floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            val radius = 36f.dp
            setRadii(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f))
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        val radius = 20f.dp
        background = RoundRectDrawable(Color.WHITE, floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
        addView(title)
        addView(content)
        addView(backgroundButton)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundButton.setLayoutParams(472.dp, 72.dp)
        cancel.setLayoutParams(236.dp, 72.dp)
        sure.setLayoutParams(236.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren because it needs the measured heights of title and
        // cancel. At 1px per dp with height 800, title 30 and cancel 72, the grid gets 598,
        // spanning 90 to 688. That leaves a 20dp gap above the buttons at 708.
        measureChild(content.setLayoutParams(measuredWidth - 20.dp, measuredHeight - title.measuredHeight - cancel.measuredHeight - 40.dp - 40.dp - 20.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(38.dp, 40.dp, 38.dp + title.measuredWidth, 40.dp + title.measuredHeight)
        content.layout(10.dp, 40.dp + title.measuredHeight + 20.dp, 10.dp + content.measuredWidth, 40.dp + title.measuredHeight + 20.dp + content.measuredHeight)
        // The button pair is centred horizontally: with width 600, cancel spans 64 to 300 and sure
        // spans 300 to 536.
        cancel.layout((measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2, measuredHeight - 20.dp - cancel.measuredHeight, (measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2 + cancel.measuredWidth, measuredHeight - 20.dp)
        sure.layout((measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2 + cancel.measuredWidth, measuredHeight - 20.dp - cancel.measuredHeight, (measuredWidth - cancel.measuredWidth - sure.measuredWidth) / 2 + cancel.measuredWidth + sure.measuredWidth, measuredHeight - 20.dp)
        // Must come after cancel and sure are laid out, since it reads their left and right from
        // this pass.
        backgroundButton.layout(cancel.left, measuredHeight - 20.dp - cancel.measuredHeight, sure.right, measuredHeight - 20.dp)
    }
}
