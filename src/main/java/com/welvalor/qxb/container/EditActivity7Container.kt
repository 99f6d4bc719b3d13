/*
 * Builds a full-screen editing page in code: a header with a back arrow, a centered title and an
 * initially hidden action text above a divider, a scrolling column of three image views, a
 * bordered text field and a text under it, and a rounded button near the bottom. Every child is
 * created lazily, but the init block adds them all, so each one exists once the container does.
 * onMeasure gives fixed sizes to some children, measures everything, then works out the scroll
 * area's height from the header's measured heights. onLayout stacks the header pieces from the top
 * and places the button over the lower part of the scroll area.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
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
import androidx.core.view.setPadding
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderEditTextView
import com.welvalor.qxb.view.ImageView2
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class EditActivity7Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * statusBar gets no size here; its slot height is whatever measureChildren gives it, and every
     * row below is offset by that height.
     */
    val statusBar: View by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("题目编辑") }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val edit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-14062378)
            setPadding(10.dp)
            text = "电脑编辑"
            // Starts GONE, so measureChildren skips it, but onLayout still places it using its
            // stored measured size.
            visibility = View.GONE
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-789517)
        }
    }

    val content: BorderEditTextView by lazy {
        BorderEditTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-16711423)
            setHintTextColor(-6645094)
            gravity = Gravity.START
            // LengthFilter caps the text at 8 characters, including pasted text, which is cut
            // short.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
            setBorder(1f.dp)
            setRadii(10f.dp)
            backgroundBorderPaint.strokeWidth = 2f.dp
            backgroundBorderPaint.color = -789517
            backgroundPaint.color = -1
            setPadding(20.dp)
            // Clearing the background drops the platform's default edit-field background; the
            // border and fill set through the view's own paints above stay.
            background = null
        }
    }

    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-6645094)
            gravity = Gravity.END
        }
    }

    val picture: ImageView2 by lazy { ImageView2(context) }
    val picture2: ImageView2 by lazy {
        ImageView2(context).apply {
            // picture2 and picture3 start GONE, so the column skips them and their 10dp top
            // margins until they are made visible.
            visibility = View.GONE
        }
    }
    val picture3: ImageView2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            // A 210dp bottom padding with clipToPadding off lets the last item scroll past the
            // button. The button is 88dp tall and sits 100dp above the bottom, so it covers 188dp.
            clipToPadding = false
            setPadding(0, 0, 0, 210.dp)
            val linearLayoutCompat = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL
                setGravity(Gravity.CENTER_HORIZONTAL)
                addView(picture)
                addView(picture2)
                addView(picture3)
                addView(content)
                addView(limit)
                (picture.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 640.dp
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 30.dp
                }
                (picture2.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 640.dp
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 10.dp
                }
                (picture3.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 640.dp
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 10.dp
                }
                (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 640.dp
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 30.dp
                }
                (limit.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 26.dp
                    marginEnd = 40.dp
                }
            }
            addView(linearLayoutCompat)
            (linearLayoutCompat.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }

    val sure: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-1)
            backgroundPaint.color = -14062378
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Adding the views here forces each lazy one to be created. Later children draw over earlier
     * ones, so sure is drawn above scroll.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(edit)
        addView(line)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this container's measuredWidth and measuredHeight, which the line
        // width and the scroll height below depend on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // Measures every non-GONE child with its layout params, which gives statusBar, title and
        // line the heights used in the next step.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each row's top comes from the bottom of the row above, so statusBar must be placed
        // before title, and title before back, edit and line.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // back and edit are inset 38dp from the left and right edges and centered on the title.
        // The offset (title height - own height)/2 goes negative if the icon is taller than the
        // title.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        edit.layout(
            measuredWidth - 38.dp - edit.measuredWidth,
            title.top + (title.measuredHeight - edit.measuredHeight) / 2,
            measuredWidth - 38.dp,
            title.top + (title.measuredHeight - edit.measuredHeight) / 2 + edit.measuredHeight
        )
        line.layout(
            0,
            title.bottom + 24.dp,
            0 + line.measuredWidth,
            title.bottom + 24.dp + line.measuredHeight
        )
        // The scroll area starts right under the divider: the divider's own top plus its measured
        // height.
        scroll.layout(
            0,
            title.bottom + 24.dp + line.measuredHeight,
            0 + scroll.measuredWidth,
            title.bottom + 24.dp + line.measuredHeight + scroll.measuredHeight
        )
        // sure is centered horizontally with its bottom edge 100dp above the container's bottom,
        // so it overlaps the scroll area.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            measuredHeight - 100.dp - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            measuredHeight - 100.dp
        )
    }
}
