/*
 * Builds a form card as one column: a bold heading, then a row of two options with selector icons
 * followed by a hidden label and a hidden icon, a divider, a name label paired with a single-line
 * text field, and a closing divider. All nine children are public lazy views added once in init,
 * so callers can read the field, change texts and states, or reveal the hidden pair. onMeasure
 * fixes the sizes of the field, the icon and both dividers, then sums the column height from fixed
 * gaps. onLayout walks down the same column, and each step reads positions set by the step before
 * it.
 */
package com.welvalor.wrongbook.recommend.ai.generate.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "组卷练习"
        }
    }

    val weaknesses by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            // setCompoundDrawables uses the bounds exactly as given, so here the icon is a 28.dp
            // square shifted down 1.dp, with 12.dp between icon and text. If the lookup returns
            // null, the text shows without an icon.
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_recommend_rect_selector, null
            )?.also {
                compoundDrawablePadding = 12.dp
                it.setBounds(0, 1.dp, 28.dp, 29.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "找弱项"
        }
    }

    val book by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            // This uses the same icon setup as weaknesses, so the two options match when placed
            // side by side.
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_recommend_rect_selector, null
            )?.also {
                compoundDrawablePadding = 12.dp
                it.setBounds(0, 1.dp, 28.dp, 29.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "错题本"
        }
    }

    val curve by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_core_circle_point_selector, null
            )?.also {
                compoundDrawablePadding = 6.dp
                it.setBounds(0, 1.dp, 22.dp, 23.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "记忆曲线"
            // INVISIBLE rather than GONE keeps curve and mark measured and laid out. Showing them
            // later fills a spot that is already reserved, and nothing else in the row moves.
            visibility = View.INVISIBLE
        }
    }

    val mark by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_recommend_question_mark)
            val padding = 8.dp
            // Inside the 34.dp box set in onMeasure, 8.dp of padding on each side leaves an 18.dp
            // area for the image.
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            text = "试卷名称"
        }
    }

    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff666666.toInt())
            setSingleLine()
            setCursorDrawable(this)
            hint = "请输入试卷名称"
            gravity = Gravity.CENTER_VERTICAL or Gravity.END
            // Clearing the background removes the EditText's default background. The END gravity
            // pushes the text against the right edge, where onLayout anchors the field.
            background = null
        }
    }

    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }


    init {
        addView(title)
        addView(weaknesses)
        addView(book)
        addView(curve)
        addView(mark)
        addView(line)
        addView(name)
        addView(content)
        addView(line2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // These sizes are set before measureChildren reads each child's layout params, so in the
        // same pass the field is 400.dp wide and both dividers are 646.dp by 2.dp. The other
        // children keep the wrap-content params they got from addView.
        content.setLayoutParams(400.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        mark.setLayoutParams(34.dp, 34.dp)
        line.setLayoutParams(646.dp, 2.dp)
        line2.setLayoutParams(646.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            width,
            36.dp + title.measuredHeight + 28.dp + weaknesses.measuredHeight + 28.dp + line2.measuredHeight + 28.dp + name.measuredHeight + 28.dp + line2.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 36.dp
        var left = 38.dp
        var bottom = top + title.measuredHeight
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top += title.measuredHeight + 28.dp
        left = 40.dp
        bottom = top + weaknesses.measuredHeight
        right = left + weaknesses.measuredWidth
        weaknesses.layout(left, top, right, bottom)

        // book, curve and mark are each centred vertically on the weaknesses row, using
        // weaknesses.top from the layout call just above.
        top = weaknesses.top + (weaknesses.measuredHeight - book.measuredHeight) / 2
        bottom = top + book.measuredHeight
        // book starts a fixed 180.dp after weaknesses. curve follows book by 10.dp and mark
        // touches curve's right edge, so the three chain left to right.
        left = weaknesses.right + 180.dp
        right = left + book.measuredWidth
        book.layout(left, top, right, bottom)

        top = weaknesses.top + (weaknesses.measuredHeight - curve.measuredHeight) / 2
        bottom = top + curve.measuredHeight
        left = book.right + 10.dp
        right = left + curve.measuredWidth
        curve.layout(left, top, right, bottom)

        top = weaknesses.top + (weaknesses.measuredHeight - mark.measuredHeight) / 2
        bottom = top + mark.measuredHeight
        left = curve.right
        right = left + mark.measuredWidth
        mark.layout(left, top, right, bottom)

        top = weaknesses.bottom + 28.dp
        bottom = top + line.measuredHeight
        // The divider is centred horizontally: on a 720 px wide view with a 646 px line, left is
        // 37.
        left = (measuredWidth - line.measuredWidth) / 2
        right = left + line.measuredWidth
        line.layout(left, top, right, bottom)

        // bottom still holds line's bottom edge from the step above, so name starts 28.dp below
        // the divider.
        top = bottom + 28.dp
        left = 40.dp
        bottom = top + name.measuredHeight
        right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        top = name.top + (name.measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        // The field is anchored to the right with a 42.dp inset, extends leftward by its measured
        // width, and is centred on name's row.
        right = measuredWidth - 42.dp
        left = right - content.measuredWidth
        content.layout(left, top, right, bottom)

        // line2 is pinned to the view's own bottom rather than stacked after name. With the height
        // sum from onMeasure, this leaves a 28.dp gap below name.
        bottom = measuredHeight
        top = bottom - line2.measuredHeight
        left = (measuredWidth - line2.measuredWidth) / 2
        right = left + line2.measuredWidth
        line2.layout(left, top, right, bottom)
    }

}
