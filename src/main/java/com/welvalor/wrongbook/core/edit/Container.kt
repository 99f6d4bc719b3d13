/*
 * Builds a full-screen question-editing page by hand: a status-bar strip, a centered title flanked
 * by a back icon and a hidden text action, a divider, a scrolling column of three images with a
 * bordered input and a counter, and a save button pinned near the bottom. Each child is created
 * lazily and first touched in init, which fixes both creation and drawing order. onMeasure gives
 * fixed sizes to the back icon, divider and button, then sizes the scroll area to the height left
 * under the header. onLayout stacks the header rows top to bottom and places the button from the
 * bottom edge.
 */
package com.welvalor.wrongbook.core.edit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.supplement.view.BorderEditTextView
import com.welvalor.wrongbook.core.view.ImageView2
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Child fields are public so callers can fill in text, images and click handlers; line and scroll
 * stay private because only this class sizes and places them.
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its height is never set here, so the header offset in onMeasure and onLayout depends on
     * whatever layout params callers give it.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("题目编辑")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.mipmap.ic_core_back)
            it.setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    /**
     * Starts GONE, so measureChildren skips it and onLayout places it with zero width at the right
     * margin until a caller shows it.
     */
    val edit: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            it.setTextColor(0xff296cd6.toInt())
            it.setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
            it.text = "电脑编辑"
            it.visibility = GONE
        }
    }

    private val line: View by lazy {
        View(context).also {
            it.setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val content: BorderEditTextView by lazy {
        BorderEditTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            it.setTextColor(0xff010101.toInt())
            it.setHintTextColor(0xff9a9a9a.toInt())
            it.gravity = Gravity.START
            // The length filter caps typed or pasted text at 8 characters.
            it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            it.setBorder(1f.getDp())
            it.setRadii(10f.getDp())
            it.backgroundBorderPaint.strokeWidth = 2f.getDp()
            it.backgroundBorderPaint.color = 0xfff3f3f3.toInt()
            it.backgroundPaint.color = 0xffffffff.toInt()
            it.setPadding(20.getDp(), 20.getDp(), 20.getDp(), 20.getDp())
            // Drawing comes from the border and background paints set above, so the stock
            // background is removed.
            it.background = null
        }
    }

    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            it.setTextColor(0xff9a9a9a.toInt())
            it.gravity = Gravity.END
        }
    }

    val picture: ImageView2 by lazy {
        ImageView2(context)
    }

    val picture2: ImageView2 by lazy {
        ImageView2(context).also {
            it.visibility = GONE
        }
    }

    val picture3: ImageView2 by lazy {
        ImageView2(context).also {
            it.visibility = GONE
        }
    }

    /**
     * Creating this view also attaches picture, picture2, picture3, content and limit to the inner
     * column, so those views must not be added anywhere else.
     */
    private val scroll: NestedScrollView by lazy {
        val linear = LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.gravity = Gravity.CENTER_HORIZONTAL
            it.addView(picture)
            it.addView(picture2)
            it.addView(picture3)
            it.addView(content)
            it.addView(limit)

            (picture.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 640.getDp()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 30.getDp()
            }
            (picture2.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 640.getDp()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 10.getDp()
            }
            (picture3.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 640.getDp()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 10.getDp()
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 640.getDp()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 30.getDp()
            }
            (limit.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 26.getDp()
                marginEnd = 40.getDp()
            }
        }
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            // With clipping off, the 210dp bottom padding lets the last content scroll above the
            // save button, which covers the bottom 188dp (88dp tall, 100dp above the edge).
            isClipToPadding = false
            setPadding(0, 0, 0, 210.getDp())
            addView(linear)
            (linear.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            it.setTextColor(0xffffffff.toInt())
            it.backgroundPaint.color = 0xff296cd6.toInt()
            it.setRadii(44f.getDp())
            it.gravity = Gravity.CENTER
            it.text = "保存"
        }
    }

    /**
     * The order of addView is also the drawing order, so sure is drawn over the scroll area.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(edit)
        addView(line)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // View.onMeasure takes the parent's spec sizes, so measuredWidth and measuredHeight are
        // already known before the children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp(), 46.getDp())
        sure.setLayoutParams(580.getDp(), 88.getDp())
        line.setLayoutParams(measuredWidth, 4.getDp())

        // First pass measures every visible child, giving statusBar and title their heights for
        // the calculation below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Remaining height takes off the header rows plus the 24dp gaps above and below the title;
        // for example, with density 1, a 1600px parent, a 50px status bar and a 60px title, the
        // result is 1600 − 50 − 60 − 4 − 24 − 24 = 1438px.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight
                    - 24.getDp() - 24.getDp()
        )
        // scroll is measured again so its new fixed height takes effect in this pass.
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // Title sits 24dp below the status bar and is centered horizontally.
        val titleTop = statusBar.bottom + 24.getDp()
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Back and edit are vertically centered on the title row; a child taller than the title
        // gets a negative offset and rises above the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.getDp()
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val editTop = title.top + (title.measuredHeight - edit.measuredHeight) / 2
        val editBottom = editTop + edit.measuredHeight
        val editRight = measuredWidth - 38.getDp()
        val editLeft = editRight - edit.measuredWidth
        edit.layout(editLeft, editTop, editRight, editBottom)

        val lineTop = title.bottom + 24.getDp()
        val lineBottom = lineTop + line.measuredHeight
        val lineLeft = 0
        val lineRight = lineLeft + line.measuredWidth
        line.layout(lineLeft, lineTop, lineRight, lineBottom)

        // Scroll starts right under the divider, so it fills exactly the height computed in
        // onMeasure.
        val scrollTop = lineBottom
        val scrollBottom = scrollTop + scroll.measuredHeight
        val scrollLeft = 0
        val scrollRight = scrollLeft + scroll.measuredWidth
        scroll.layout(scrollLeft, scrollTop, scrollRight, scrollBottom)

        // Button is anchored 100dp above the bottom edge, independent of the scroll content.
        val sureBottom = measuredHeight - 100.getDp()
        val sureTop = sureBottom - sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
