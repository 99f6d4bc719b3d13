/*
 * Lays out a white panel with a title at the top left, a contact label with a leading icon at the
 * top right, and a three-column grid list below. onMeasure sizes the list from its own params and
 * then derives the panel's height from the measured title and list, so the panel grows with the
 * number of grid rows. onLayout reuses the same margins and places the list directly under the
 * title.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemVipTypeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val typeTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The getDp result is used directly as pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            text = "VIP套餐"
        }
    }

    val contact: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            setPadding(getDp(10))
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_pay_contact,
                null
            )?.let {
                compoundDrawablePadding = getDp(12)
                // setCompoundDrawables draws with the bounds already set, so this fixes a 34-unit
                // square shifted down by one unit.
                it.setBounds(0, getDp(1), getDp(34), getDp(35))
                setCompoundDrawables(it, null, null, null)
            }
            text = "联系客服"
        }
    }

    val recyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 3)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(typeTitle)
        addView(contact)
        addView(recyclerView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The params must be set before measureChildren, which derives each child's spec from its
        // layout params. The wrap_content height lets the grid report the height of all its rows.
        recyclerView.setLayoutParams(getDp(708), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec size, or the minimum when the spec is unspecified.
        // Height is 30 above the title plus 30 between the title and the list, with nothing below
        // the list.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(30)+getDp(30) + typeTitle.measuredHeight + recyclerView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(30)
        var bottom = top + typeTitle.measuredHeight
        var left = getDp(30)
        var right = left + typeTitle.measuredWidth

        typeTitle.layout(left, top, right, bottom)

        // Centers contact on the title row, so a taller contact starts above the title: a title of
        // 45 and a contact of 60 at top 30 give 30 + (-15 / 2) = 23.
        top = typeTitle.top + (typeTitle.measuredHeight - contact.measuredHeight) / 2
        bottom = top + contact.measuredHeight
        right = measuredWidth - getDp(40)
        left = right - contact.measuredWidth

        contact.layout(left, top, right, bottom)

        top = typeTitle.bottom + getDp(30)
        bottom = top + recyclerView.measuredHeight
        // The list starts 6 in from the left, not at the title's 30 margin.
        left = getDp(6)
        right = left + recyclerView.measuredWidth

        recyclerView.layout(left, top, right, bottom)
    }
}
