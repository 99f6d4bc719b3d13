/*
 * Builds a fixed-layout update dialog as a custom ViewGroup. It shows a bold hint, a title and a
 * scrollable content text in a column, and a bottom row of action views. The bottom row holds
 * cancel and sure, plus a progress bar and an install button that start invisible. onMeasure gives
 * most children fixed dp sizes before measuring them. onLayout stacks the text views downward from
 * a fixed offset and places sure, progress and install in the same bottom-right rectangle, so
 * callers switch between them by changing visibility.
 */
package com.welvalor.wrongbook.core.update

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.update.view.ProgressBar
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container : ViewGroup {

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    private val hint: AppCompatTextView by lazy {
        val hint = AppCompatTextView(context)
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
        hint.setTextColor(Color.BLACK)
        hint.paint.isFakeBoldText = true
        hint.text = "新版本来袭"
        hint
    }

    val title: AppCompatTextView by lazy {
        val title = AppCompatTextView(context)
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        title.setTextColor(Color.BLACK)
        title
    }

    val content: AppCompatTextView by lazy {
        val content = AppCompatTextView(context)
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        content.setTextColor(0xFF666666.toInt())
        content.gravity = Gravity.START
        // The scrolling movement method lets long text scroll inside the fixed 180dp-high box set
        // in onMeasure instead of growing the dialog.
        content.movementMethod = ScrollingMovementMethod.getInstance()
        content
    }

    val cancel: TextView by lazy {
        val cancel = TextView(context)
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
        cancel.setTextColor(Color.WHITE)
        cancel.backgroundPaint.color = 0xFF9B9B9B.toInt()
        cancel.radii = 10f.dp
        cancel.gravity = Gravity.CENTER
        cancel.text = "下次再说"
        cancel
    }

    val sure: TextView by lazy {
        val sure = TextView(context)
        sure.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
        sure.setTextColor(Color.WHITE)
        sure.backgroundPaint.color = 0xFF296CD6.toInt()
        sure.radii = 10f.dp
        sure.gravity = Gravity.CENTER
        sure.text = "立即更新"
        sure
    }

    val progress: ProgressBar by lazy {
        val progress = ProgressBar(context)
        progress.setBackgroundColor(Color.WHITE)
        progress.setProgressTextColor(0xFF296CD6.toInt())
        progress.setProgressTextSize(24f.dp)
        progress.setProgress(0)
        // Progress is clickable and added after sure, and it is laid out over the same rectangle,
        // so once visible it is drawn above sure and takes its taps.
        progress.isClickable = true
        progress.visibility = View.INVISIBLE
        progress
    }

    val install: TextView by lazy {
        val install = TextView(context)
        install.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
        install.setTextColor(Color.WHITE)
        install.backgroundPaint.color = 0xFF296CD6.toInt()
        install.radii = 10f.dp
        install.gravity = Gravity.CENTER
        // Install is added last, so when it is visible it sits above both sure and progress. No
        // text is set here.
        install.visibility = View.INVISIBLE
        install
    }

    init {
        // A clickable container consumes taps on its empty areas, so they do not reach the views
        // behind the dialog.
        isClickable = true
        setBackgroundResource(R.mipmap.bg_core_update)
        // The order of the addView calls sets drawing and touch order, with later children drawn
        // over earlier ones.
        addView(hint)
        addView(title)
        addView(content)
        addView(cancel)
        addView(sure)
        addView(progress)
        addView(install)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are set before measureChildren because that call reads each child's LayoutParams.
        // Hint and title keep the default wrap-content params that addView gives them.
        content.setLayoutParams(426.dp, 180.dp)
        // When cancel is shown, two 180dp buttons share the row. Otherwise sure widens to 426dp,
        // matching the width of content.
        if (cancel.visibility == View.VISIBLE) {
            cancel.setLayoutParams(180.dp, 64.dp)
            sure.setLayoutParams(180.dp, 64.dp)
        } else {
            sure.setLayoutParams(426.dp, 64.dp)
        }
        progress.setLayoutParams(426.dp, 64.dp)
        install.setLayoutParams(426.dp, 64.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The top column starts at a fixed 340dp offset. Each following view starts 10dp below the
        // bottom of the previous one.
        var top = 340.dp
        // The hint is centred horizontally, with left = (measuredWidth - hint.measuredWidth) / 2.
        hint.layout((measuredWidth - hint.measuredWidth) / 2, top, (measuredWidth - hint.measuredWidth) / 2 + hint.measuredWidth, top + hint.measuredHeight)
        top += hint.measuredHeight + 10.dp
        title.layout(54.dp, top, 54.dp + title.measuredWidth, top + title.measuredHeight)
        top += title.measuredHeight + 10.dp
        content.layout(54.dp, top, 54.dp + content.measuredWidth, top + content.measuredHeight)
        // The bottom row is anchored 30dp above the container's bottom edge. With a 64dp button it
        // spans from measuredHeight - 94dp to measuredHeight - 30dp.
        top = measuredHeight - 30.dp - sure.measuredHeight
        // Sure is right-aligned with a 54dp margin. In a 534dp-wide container, a 426dp sure starts
        // at 54dp, in line with content. A 180dp sure starts at 300dp, while cancel spans 54dp to
        // 234dp.
        sure.layout(measuredWidth - 54.dp - sure.measuredWidth, top, measuredWidth - 54.dp, measuredHeight - 30.dp)
        if (cancel.visibility == View.VISIBLE) {
            cancel.layout(54.dp, top, 54.dp + cancel.measuredWidth, measuredHeight - 30.dp)
        }
        // Progress and install get exactly the same rectangle as sure, so only their visibility
        // decides which of them shows.
        progress.layout(measuredWidth - 54.dp - progress.measuredWidth, top, measuredWidth - 54.dp, measuredHeight - 30.dp)
        install.layout(measuredWidth - 54.dp - install.measuredWidth, top, measuredWidth - 54.dp, measuredHeight - 30.dp)
    }
}
