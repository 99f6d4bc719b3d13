/*
 * Shows a fixed-size header row with a text label on the left and an image button on the right.
 * Both children are built lazily and added in init. onMeasure gives the button its width, measures
 * both children, then reports a fixed 664 x 60 dp size. onLayout must place the title first,
 * because the button's top is computed from the title's top.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSubjectTitleView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        val view = AppCompatTextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
        view.setTextColor(Color.BLACK)
        view.text = "错题本"
        view
    }
    /**
     * reviewMode is read once, when the button is first built. When it is true the button is GONE.
     * measureChildren then skips it, so it keeps a zero measured size and is laid out as an empty
     * box at the right margin.
     */
    val button: ImageView by lazy {
        val view = ImageView(context)
        view.setImageResource(R.mipmap.ic_main_home_print)
        if (reviewMode) {
            view.visibility = GONE
        }
        view
    }

    init {
        addView(title)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The params are set before measuring, so measureChildren uses the 158 dp width even
        // though the final size ignores the specs.
        button.setLayoutParams(getDp(158), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDp(664), getDp(60))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val ct = (measuredHeight - title.measuredHeight) / 2
        val cb = ct + title.measuredHeight
        val cl = getDp(10)
        val cr = cl + title.measuredWidth
        title.layout(cl, ct, cr, cb)

        // The button is centered on the title, not on the row. Example: a 40 px title at top 10
        // with a 30 px button gives 10 + (40 - 30) / 2 = 15.
        val rt = title.top + (title.measuredHeight - button.measuredHeight) / 2
        val rb = rt + button.measuredHeight
        val rr = measuredWidth - getDp(10)
        val rl = rr - button.measuredWidth
        button.layout(rl, rt, rr, rb)
    }
}
