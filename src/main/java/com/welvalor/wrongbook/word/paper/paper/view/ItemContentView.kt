/*
 * Draws one fixed-height list row: a picture with a count badge on its corner, a title and a date
 * to its right, a divider along the bottom, and an optional selector box at the left. onMeasure
 * fixes the row height and each child's size, then onLayout places the other children relative to
 * where the picture landed. Making the selector visible (it starts GONE) shifts the picture, and
 * with it the title, date and badge, to the right on the next layout pass.
 */
package com.welvalor.wrongbook.word.paper.paper.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            // While GONE, measureChildren skips it and onLayout takes the branch without it, so
            // toggling this visibility is what switches the row into its selection layout.
            visibility = View.GONE
        }
    }

    val picture by lazy { AppCompatImageView(context) }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = CircleDrawable(0xFF296CD6.toInt())
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val line by lazy {
        View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) }
    }

    init {
        setBackgroundColor(Color.WHITE)

        // Each lazy child is first created here, and this add order is also the drawing order, so
        // count is drawn over picture.
        addView(selector)
        addView(picture)
        addView(count)
        addView(title)
        addView(date)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, while height is always 192dp; this must run before
        // line's size below, which reads measuredWidth.
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 192.dp)

        selector.setLayoutParams(46.dp, 46.dp)
        picture.setLayoutParams(100.dp, 138.dp)
        title.setLayoutParams(320.dp, LayoutParams.WRAP_CONTENT)
        count.setLayoutParams(32.dp, 32.dp)
        line.setLayoutParams(measuredWidth, 4.dp)

        // date gets no size above, so it keeps the WRAP_CONTENT defaults that addView gives.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (selector.visibility == View.VISIBLE) {
            // The selector and picture are centred vertically; for example, a 138dp picture in the
            // 192dp row gets top (192 - 138) / 2 = 27dp.
            val cTop = (measuredHeight - selector.measuredHeight) / 2
            val cBottom = cTop + selector.measuredHeight
            val cLeft = 34.dp
            val cRight = cLeft + selector.measuredWidth
            selector.layout(cLeft, cTop, cRight, cBottom)

            val pTop = (measuredHeight - picture.measuredHeight) / 2
            val pBottom = pTop + picture.measuredHeight
            // A 46dp selector starting at 34dp ends at 80dp, so the picture starts at 100dp here
            // instead of the 42dp used without a selector.
            val pLeft = cRight + 20.dp
            val pRight = pLeft + picture.measuredWidth
            picture.layout(pLeft, pTop, pRight, pBottom)
        } else {
            val pTop = (measuredHeight - picture.measuredHeight) / 2
            val pBottom = pTop + picture.measuredHeight
            val pLeft = 42.dp
            val pRight = pLeft + picture.measuredWidth
            picture.layout(pLeft, pTop, pRight, pBottom)
        }

        // The title is aligned 4dp below the picture's top edge and the date 4dp above its bottom
        // edge, both starting 46dp right of the picture.
        val tTop = picture.top + 4.dp
        val tBottom = tTop + title.measuredHeight
        val tLeft = picture.right + 46.dp
        val tRight = tLeft + title.measuredWidth
        title.layout(tLeft, tTop, tRight, tBottom)

        val dBottom = picture.bottom - 4.dp
        val dTop = dBottom - date.measuredHeight
        val dLeft = picture.right + 46.dp
        val dRight = dLeft + date.measuredWidth
        date.layout(dLeft, dTop, dRight, dBottom)

        // The divider spans the full row width at the very bottom, so it can overlap nothing above
        // the last 4dp.
        val dlBottom = measuredHeight
        val dlTop = dlBottom - line.measuredHeight
        val dlLeft = 0
        val dlRight = dlLeft + line.measuredWidth
        line.layout(dlLeft, dlTop, dlRight, dlBottom)

        // Count badge sits over the picture's top-left corner
        val pTop = picture.top + 6.dp
        val pBottom = pTop + count.measuredHeight
        val pLeft = picture.left + 6.dp
        val pRight = pLeft + count.measuredWidth
        count.layout(pLeft, pTop, pRight, pBottom)
    }
}
