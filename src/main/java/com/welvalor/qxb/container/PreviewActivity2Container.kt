/*
 * Builds a white page in code. From top to bottom it holds a status-bar spacer, a centred title
 * with a back arrow, a band of three text tabs between two thin rules, a scrolling list, and a
 * function view pinned to the bottom. Each lazy child is created in init by its addView call.
 * onMeasure gives the list exactly the height that the other rows and the fixed gaps leave free.
 * onLayout then stacks each row from the bottom edge of the row above it, using the same gaps.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView8
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PreviewActivity2Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * No size is set for this view here. Its measured height decides where every row below it
     * starts.
     */
    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(0xFF000000.toInt())
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    /**
     * This tab starts in blue while the other two start in grey. All three share the same text
     * size and padding.
     */
    val colorPicture by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF055FFD.toInt())
            gravity = Gravity.CENTER
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "原图"
        }
    }
    val binaryPicture by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "去背景"
        }
    }
    val word by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "文字"
        }
    }
    /**
     * Bottom padding with clipToPadding off leaves 50dp of scroll room after the last item, and
     * items still draw through the padded strip.
     */
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
        }
    }
    val function by lazy { FunctionView8(context) }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(colorPicture)
        addView(binaryPicture)
        addView(word)
        addView(content)
        addView(function)
        // The two rules are added last, so they draw above any child they overlap.
        addView(line)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed params for back and the rules are set before measureChildren so that they are
        // measured at these sizes.
        back.setLayoutParams(48.dp, 46.dp)
        line.apply {
            setLayoutParams(720.dp, 4.dp)
        }
        line2.apply {
            setLayoutParams(720.dp, 4.dp)
        }
        // This measures every child first so the list's height formula can read their measured
        // heights. The list is then measured a second time with its new params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // the list takes the height left over by the other children and the gaps between them
        measureChild(
            content.setLayoutParams(
                720.dp, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - line.measuredHeight - line2.measuredHeight - 70.dp - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Order matters here because each row is placed from the edges of one already laid out. The
     * title comes before back and line, line comes before line2 and the tabs, and line2 comes
     * before the list.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.apply {
            layout(0, 0, this@PreviewActivity2Container.measuredWidth, statusBar.measuredHeight)
        }
        title.apply {
            (statusBar.bottom + 24.dp).let {
                layout(
                    (this@PreviewActivity2Container.measuredWidth - title.measuredWidth) / 2, it, (this@PreviewActivity2Container.measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, it + title.measuredHeight
                )
            }
        }
        // The back arrow is centred vertically on the title by adding half the height difference
        // to title.top. Its left edge sits 38dp in.
        back.layout(
            38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // The 24dp gap here, the 70dp gap below and the 24dp gap above the title are the constants
        // subtracted in onMeasure. Changing one without the other opens a gap or an overlap above
        // the function view.
        title.bottom.let { it + 24.dp }.let {
            line.layout(0, it, line.measuredWidth, it + line.measuredHeight)
        }
        line.bottom.let { it + 70.dp }.let {
            line2.layout(0, it, line2.measuredWidth, it + line2.measuredHeight)
        }
        // Example in dp: with a height of 1600, a status bar of 50, a title of 40, a function view
        // of 120 and rules of 4, the list is 1600-50-40-120-4-4-70-24-24 = 1264 tall. It starts at
        // 216 and ends at 1480, which is the function view's top.
        line2.bottom.let { content.measuredHeight + it }.let {
            content.layout(
                (measuredWidth - content.measuredWidth) / 2, line2.bottom, (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth, it
            )
        }

        (measuredHeight - function.measuredHeight).let {
            function.layout(
                0, it, function.measuredWidth, this@PreviewActivity2Container.measuredHeight
            )
        }
        (line.bottom + (line2.top - line.bottom - colorPicture.measuredHeight) / 2).let {
            // Each tab is centred vertically in the 70dp band between the rules. The first tab is
            // inset 68dp from the left, the second is centred, and the third ends 68dp from the
            // right edge.
            colorPicture.layout(0.let { 68.dp }, it, colorPicture.measuredWidth + 68.dp, it + colorPicture.measuredHeight)
        }
        (line.bottom + (line2.top - line.bottom - binaryPicture.measuredHeight) / 2).let {
            binaryPicture.layout(
                (measuredWidth - binaryPicture.measuredWidth) / 2,
                it,
                (measuredWidth - binaryPicture.measuredWidth) / 2 + binaryPicture.measuredWidth,
                it + binaryPicture.measuredHeight
            )
        }
        (line.bottom + (line2.top - line.bottom - word.measuredHeight) / 2).let {
            (this@PreviewActivity2Container.measuredWidth - 68.dp).let { r ->
                word.layout(
                    r - word.measuredWidth,
                    it,
                    r,
                    it + word.measuredHeight
                )
            }
        }
    }
}
