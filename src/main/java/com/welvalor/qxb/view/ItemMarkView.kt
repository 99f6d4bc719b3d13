/*
 * Builds a fixed-height panel by hand: a grey divider, a title, and two label-and-option pairs.
 * Each option is a text view with a left icon taken from a selector drawable. The children are
 * declared `lazy`, but `init` creates and adds all of them in draw order. `onMeasure` sizes the
 * divider and fixes the panel height. `onLayout` then stacks the children from the top at fixed dp
 * offsets, using their measured sizes. Both options start selected, so their selectors show the
 * selected state.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemMarkView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The text size is given in pixels from a dp value, so the user's font scale does not change
     * it and the text stays in step with the dp-based layout.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "标记"
        }
    }
    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "题型："
        }
    }
    val typeContent by lazy {
        // `isSelected = true` makes the state-list drawable show its selected state.
        getTypeView("选择题").apply {
            isSelected = true
        }
    }
    val category by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "题类："
        }
    }
    val categoryContent by lazy {
        getCategoryView("选择题").apply {
            isSelected = true
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    /**
     * Reading each `lazy` property here creates it. The `addView` order sets the child order, and
     * children added later draw on top.
     */
    init {
        addView(title)
        addView(type)
        addView(typeContent)

        addView(category)
        addView(categoryContent)

        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The divider is sized to 720dp by 8dp before `measureChildren`, so its size is in place
        // when the children are measured.
        line.setLayoutParams(720.dp, 8.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec: the spec size for `AT_MOST` or `EXACTLY`, and the
        // suggested minimum for `UNSPECIFIED`. Height is always 620dp, whatever the spec.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 620.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The `l`/`t`/`r`/`b` arguments are not used. Children are placed relative to this view,
        // with these four values acting as a moving cursor.
        var ll = 0
        var tt = 0
        var rr = 0
        var bb = 0
        bb += line.measuredHeight
        rr += line.measuredWidth
        line.layout(ll, tt, rr, bb)

        // With an 8dp divider, the title's top lands at 28dp.
        tt = bb + 20.dp
        bb = tt + title.measuredHeight
        ll = 38.dp
        rr = ll + title.measuredWidth
        title.layout(ll, tt, rr, bb)

        tt = bb + 62.dp
        bb = tt + type.measuredHeight
        ll = 38.dp
        rr = ll + type.measuredWidth
        type.layout(ll, tt, rr, bb)

        // `tt` still holds the type label's top, so adding its height plus 20dp places the option
        // 20dp below that label's bottom.
        tt += 20.dp + type.measuredHeight
        bb = tt + typeContent.measuredHeight
        ll = 38.dp
        rr = ll + typeContent.measuredWidth
        typeContent.layout(ll, tt, rr, bb)

        // The category label is positioned from `type.bottom`, which `type.layout` has just set.
        // Its place is therefore 220dp below the type label, however tall the type option is.
        tt = type.bottom + 220.dp
        bb = tt + category.measuredHeight
        ll = 38.dp
        rr = ll + category.measuredWidth
        category.layout(ll, tt, rr, bb)

        tt += 20.dp + category.measuredHeight
        bb = tt + categoryContent.measuredHeight
        ll = 38.dp
        rr = ll + categoryContent.measuredWidth
        categoryContent.layout(ll, tt, rr, bb)
    }

    /**
     * `setBounds(0, 1dp, 28dp, 29dp)` gives a 28dp square shifted 1dp down. The 16dp padding
     * between icon and text is set only when the drawable loads.
     */
    private fun getTypeView(content: String): AppCompatTextView {
        val textView = AppCompatTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        textView.setTextColor(Color.BLACK)
        textView.gravity = Gravity.CENTER_VERTICAL
        ResourcesCompat.getDrawable(
            textView.resources, R.drawable.selector_radio_button, null
        )?.apply {
            textView.compoundDrawablePadding = 16.dp
            setBounds(0, 1.dp, 28.dp, 29.dp)
        }?.let {
            textView.setCompoundDrawables(it, null, null, null)
        }
        textView.text = content
        return textView
    }

    /**
     * Matches `getTypeView` except for the selector drawable used for the left icon.
     */
    private fun getCategoryView(content: String): AppCompatTextView {
        val textView = AppCompatTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        textView.setTextColor(Color.BLACK)
        textView.gravity = Gravity.CENTER_VERTICAL
        ResourcesCompat.getDrawable(
            textView.resources, R.drawable.selector_blue_rect, null
        )?.apply {
            textView.compoundDrawablePadding = 16.dp
            setBounds(0, 1.dp, 28.dp, 29.dp)
        }?.let {
            textView.setCompoundDrawables(it, null, null, null)
        }
        textView.text = content
        return textView
    }
}
