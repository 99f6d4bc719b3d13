/*
 * A fixed-size header that stacks its child views in three bands: two images side by side at the
 * top, then the title with the print button on the right, then the grade hint followed by the
 * grade label, with the hint button pinned to the bottom-right corner. All children are created
 * and added at construction. onMeasure sets child layout params, measures the children and reports
 * a constant size. onLayout positions each child from those measured sizes, so it depends on
 * onMeasure having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.getReviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSubjectTitleView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Although declared lazy, this and every other child is created during construction, because
     * the init block reads each one to add it.
     */
    val problem by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_camera_problem)
        }
    }
    val paper by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_camera_paper)
        }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            text = "错题本"
        }
    }

    /**
     * The review-mode check runs once, when the view is built, so the button stays gone even if
     * review mode is switched off later.
     */
    val button by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_print)
            if (getReviewMode()) {
                visibility = GONE
            }
        }
    }

    val gradeHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFFC6C6C6.toInt())
            paint.isFakeBoldText = true
            text = "当前显示错题来自"
        }
    }
    val grade by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF8C8C8C.toInt())
            getDp(10).let { setPadding(it, it, it,it) }
            // The arrow sits to the right of the text in an 18 by 12 box, 10 from the text; if the
            // drawable lookup returns null, the label shows no arrow.
            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_book_grade_arrow, null)?.apply {
                compoundDrawablePadding = getDp(10)
                setBounds(0, getDp(0), getDp(18), getDp(12))
                setCompoundDrawables(null, null, this, null)
            }
        }
    }
    val hintButton by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF0042FF.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF0042FF.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            border = getDp(1f).toFloat()
            radii = getDp(23f).toFloat()
            gravity = Gravity.CENTER
            text = "不再提示"
            visibility = GONE
        }
    }

    /**
     * The order of addView sets the drawing order, so later children draw over earlier ones where
     * they overlap.
     */
    init {
        addView(problem)
        addView(paper)
        addView(title)
        addView(button)
        addView(gradeHint)
        addView(grade)
        addView(hintButton)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reassigned on every measure pass, which fixes the widths of the images
        // and buttons and the height of the grade label regardless of any params set from outside.
        grade.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(62))
        problem.setLayoutParams(getDp(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        paper.setLayoutParams(getDp(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(158), ViewGroup.LayoutParams.WRAP_CONTENT)
        hintButton.setLayoutParams(getDp(140), getDp(46))
        // measureChildren skips GONE children, so the hint button reports a measured size of zero
        // until it is made visible and measured again.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size ignores both specs and is always 664 wide by 60 + 168 + 50 = 278 high in getDp
        // units, while the children are measured against the parent's specs.
        setMeasuredDimension(getDp(664), getDp(60) + getDp(168) + getDp(50))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var ad = getDp(176)

        // title
        ad = (getDp(60) - title.getMeasuredHeight()) / 2
        title.getMeasuredHeight()
        getDp(10)
        title.getMeasuredWidth()

        ad = 0

        // ITEM 0
        var top = ad
        // Both images share this top and bottom, so paper's vertical span follows problem's height
        // rather than its own.
        var bottom = ad + problem.measuredHeight
        var prev = getDp(26)
        var next = prev + problem.measuredWidth
        problem.layout(prev, top, next, bottom)

        // ITEM 1
        next = measuredWidth - getDp(26)
        // Paper is right-aligned with the same 26 inset; with a width of 664 and an image width of
        // 280 it spans 358 to 638.
        prev = next - paper.measuredWidth
        paper.layout(prev, top, next, bottom)

        // The title row starts 30 below the image row.
        top = bottom + getDp(30)
        bottom = top + title.measuredHeight
        prev = getDp(10)
        next = prev + title.measuredWidth
        title.layout(prev, top, next, bottom)

        // Print button: right-aligned with the images' 26 inset, centred on the title row.
        val buttonTop = top + (title.measuredHeight - button.measuredHeight) / 2
        button.layout(measuredWidth - getDp(26) - button.measuredWidth, buttonTop, measuredWidth - getDp(26), buttonTop + button.measuredHeight)

        // The grade row starts 22 below the title and is inset 30 from the left, 20 more than the
        // title.
        top = bottom + getDp(22)
        bottom = top + gradeHint.measuredHeight
        prev = getDp(30)
        next = prev + gradeHint.measuredWidth
        gradeHint.layout(prev, top, next, bottom)

        // The grade label is centred vertically on the hint text; because it is 62 tall, a 32-tall
        // hint puts its top 15 above the hint's top.
        top = gradeHint.top + (gradeHint.measuredHeight - grade.measuredHeight) / 2
        bottom = top + grade.measuredHeight
        // It starts 10 to the right of the hint's right edge, so a longer hint text pushes it
        // further right.
        prev = next + getDp(10)
        next = prev + grade.measuredWidth
        grade.layout(prev, top, next, bottom)

        val x = measuredHeight
        // The hint button's bottom is flush with the view's bottom edge, and its right edge is
        // inset 8.
        top = x - hintButton.measuredHeight
        bottom = x
        next = measuredWidth - getDp(8)
        prev = next - hintButton.measuredWidth
        hintButton.layout(prev, top, next, bottom)
    }
}
