/*
 * Builds a fixed form row as a custom ViewGroup: a bold heading, two text options side by side
 * with a drawable on their left, a divider, a label with a right-aligned single-line text field
 * opposite it, and a bottom divider. Every child is a lazy property, but init touches each one, so
 * all of them exist and are added once the view is constructed. onMeasure sets the field and
 * divider sizes, measures every child and adds their heights to fixed gaps. onLayout then places
 * each child from those measured sizes, so it depends on a measure pass having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Positions are absolute offsets from this view's top-left corner; the group's own padding is
 * never read during layout.
 */
class ItemInputView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
         AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(-0x1000000)
            paint.isFakeBoldText = true
            text = "组卷练习"
        }
    }

    val weaknesses by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))

            // getDrawable can return null, and then the option shows text only, with no drawable
            // padding. setCompoundDrawables draws the drawable at exactly the bounds it already
            // has, which is why they are set by hand here.
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_recommend_rect_selector,
                null
            )?.also {
                compoundDrawablePadding = getDp(12)
                // Gives a box 28 wide and 28 tall, shifted 1 down from the text box's top.
                it.setBounds(0, getDp(1), getDp(28), getDp(29))
                setCompoundDrawables(it, null, null, null)
            }

            text = "找弱项"
            // Marks the view as selected from the start, which also sets the selected state seen
            // by its drawables.
            isSelected = true
        }
    }

    val book by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))

            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_recommend_rect_selector,
                null
            )?.also {
                compoundDrawablePadding = getDp(12)
                it.setBounds(0, getDp(1), getDp(28), getDp(29))
                setCompoundDrawables(it, null, null, null)
            }

            text = "错题本"
            isSelected = true
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-0x1000000)
            text = "试卷名称"
        }
    }

    /**
     * Single-line input whose text and hint sit against the right edge; a null background drops
     * the default EditText background.
     */
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(-0xfefeff)
            setHintTextColor(-0x99999a)
            setSingleLine()
            setCursorDrawable()
            hint = "请输入试卷名称"
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            background = null
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }
        
    /**
     * addView order fixes child index and drawing order, and reading each lazy property here is
     * what creates it.
     */
    init {
        addView(title)
        addView(weaknesses)
        addView(book)
        addView(line)
        addView(name)
        addView(content)
        addView(line2)
    }
        
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the parent's spec size, or the suggested minimum when the spec is unspecified.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Fixed sizes are applied again on every pass, before measureChildren reads each child's
        // params; children added without params get the ViewGroup default of wrap content.
        content.setLayoutParams(getDp(400), WRAP_CONTENT)
        line.setLayoutParams(getDp(646), getDp(2))
        line2.setLayoutParams(getDp(646), getDp(2))

        // Each child is measured against this view's own specs, so the text views wrap within the
        // parent's width.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // For example, with gaps of 32 and 28 and rows of 45 (title), 60 (options), 2, 40 (name)
        // and 2, the height is 32+45+28+60+28+2+28+40+28+2 = 293.
        val height = getDp(32) + title.measuredHeight +
                getDp(28) + weaknesses.measuredHeight +
                getDp(28) + line2.measuredHeight +
                getDp(28) + name.measuredHeight +
                getDp(28) + line2.measuredHeight


        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = getDp(32)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = getDp(38)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val weaknessesTop = titleBottom + getDp(28)
        val weaknessesBottom = weaknessesTop + weaknesses.measuredHeight
        val weaknessesLeft = getDp(40)
        val weaknessesRight = weaknessesLeft + weaknesses.measuredWidth
        weaknesses.layout(weaknessesLeft, weaknessesTop, weaknessesRight, weaknessesBottom)

        // book shares the options row and is centred on it: weaknesses 60 tall and book 50 tall
        // put book 5 below weaknesses.top. It reads weaknesses.top, so it must come after the
        // layout call above.
        val bookTop = weaknesses.top + (weaknesses.measuredHeight - book.measuredHeight) / 2
        val bookBottom = bookTop + book.measuredHeight
        // The fixed 180 gap after the first option does not depend on the view width, so a narrow
        // view can push book past the right edge.
        val bookLeft = weaknessesRight + getDp(180)
        val bookRight = bookLeft + book.measuredWidth
        book.layout(bookLeft, bookTop, bookRight, bookBottom)

        val scTop = weaknesses.bottom + getDp(28)
        val scBottom = scTop + line.measuredHeight
        // Centred horizontally: a view 720 wide with a divider 646 wide gives a left edge of 37.
        val scLeft = (measuredWidth - line.measuredWidth) / 2
        val scRight = scLeft + line.measuredWidth
        line.layout(scLeft, scTop, scRight, scBottom)

        val nameTop = scBottom + getDp(28)
        val nameBottom = nameTop + name.measuredHeight
        val nameLeft = getDp(40)
        val nameRight = nameLeft + name.measuredWidth
        name.layout(nameLeft, nameTop, nameRight, nameBottom)

        // The field is centred on the label row and anchored 42 in from the right edge, extending
        // leftward by its measured width.
        val contentTop = name.top + (name.measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = measuredWidth - getDp(42)
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The bottom divider is pinned to the end of the measured height rather than placed after
        // the name row, so it always sits on the bottom edge that onMeasure computed.
        val scTop2 = measuredHeight - line2.measuredHeight
        val scBottom2 = measuredHeight
        val scLeft2 = (measuredWidth - line2.measuredWidth) / 2
        val scRight2 = scLeft2 + line2.measuredWidth
        line2.layout(scLeft2, scTop2, scRight2, scBottom2)
    }
}
