/*
 * Lays out a full-screen page. A status-bar strip sits at the top, with a centred title below it.
 * A back icon sits to the left of the title and a screen icon at the right edge. A help icon sits
 * just left of the title and is hidden in reviewMode. A content area fills the space below, and a
 * fixed-size "sure" button is anchored at the bottom. onMeasure gives fixed sizes to back, sure
 * and help, measures everything, then derives the content height from what remains. onLayout
 * positions every child from those measured sizes, aligning the three icons vertically on the
 * title. dispatchDraw paints a white page and a light grey band over the bottom 300dp before the
 * children are drawn.
 */
package com.welvalor.wrongbook.camera.title

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.title.view.ContentView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("选择题干") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val help by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            if (reviewMode) visibility = GONE
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "加入错题本"
        }
    }
    val screen by lazy {
        AppCompatImageView(context).apply {
            setImageResource(com.welvalor.wrongbook.core.R.drawable.ic_core_screen_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val content by lazy { ContentView(context) }

    /**
     * Children draw in add order, so sure is drawn over any overlapping content.
     */
    init {
        addView(statusBar)
        addView(back)
        addView(help)
        addView(screen)
        addView(title)
        addView(content)
        addView(sure)
    }

    /**
     * Used only by dispatchDraw for the grey bottom band.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFF0F0F0.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params must be set before measureChildren so these fixed sizes drive the
        // measurement.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content takes the leftover height after status bar, title and sure, minus the 24dp gaps
        // above and below the title and two 10dp gaps. For example, with 1dp = 1px, a total of
        // 1600, status bar 50, title 40 and sure 88 gives 1600-50-40-88-68 = 1354. This leaves 10
        // above sure and 10 below it.
        content.setLayoutParams(
            measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight -
                    sure.measuredHeight - 10.dp - 10.dp - 24.dp - 24.dp
        )
        // measureChildren already measured content with its earlier params, so it is measured
        // again with the size just computed.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centred horizontally, 24dp below the status bar.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Back sits 38dp from the left edge, centred vertically on the title's height; screen and
        // help use the same centring.
        back.layout(
            38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp +
                    back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 +
                    back.measuredHeight
        )
        screen.layout(
            measuredWidth - 30.dp - screen.measuredWidth,
            title.top + (title.measuredHeight - screen.measuredHeight) / 2, measuredWidth - 30.dp,
            title.top + (title.measuredHeight - screen.measuredHeight) / 2 + screen.measuredHeight
        )
        // Help's right edge sits 10dp left of the title, so it moves with the title's measured
        // width.
        help.layout(
            title.left - 10.dp - help.measuredWidth,
            title.top + (title.measuredHeight - help.measuredHeight) / 2,
            title.left - 10.dp,
            title.top + (title.measuredHeight - help.measuredHeight) / 2 + help.measuredHeight
        )
        // Content spans from x 0 and starts 24dp below the title, matching the gap subtracted in
        // onMeasure.
        content.layout(
            0, title.bottom + 24.dp, 0 + content.measuredWidth,
            title.bottom + 24.dp + content.measuredHeight
        )
        // Sure is centred horizontally with its bottom 10dp above the container's bottom.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2, measuredHeight - 10.dp - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth, measuredHeight - 10.dp
        )
    }

    /**
     * Painting before super.dispatchDraw puts the white fill and the grey band behind all
     * children.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawColor(Color.WHITE)
        canvas?.drawRect(
            0f, measuredHeight - 300f.dp, measuredWidth.toFloat(), measuredHeight.toFloat(), paint
        )
        super.dispatchDraw(canvas)
    }
}
