/*
 * A fixed-height white row with an icon and a bold label on the left, and on the right either an
 * arrow or a pair of choice labels. The five children are built lazily and added in init.
 * onMeasure forces their sizes, and onLayout places each one by hand. setButtonVisible switches
 * between the arrow and the two labels, and setSelected moves the checked drawable and the dark
 * text from one label to the other. Both labels share the same two Drawable instances.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentSettingView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * setCompoundDrawables draws with each drawable's existing bounds, so init must give both
     * drawables bounds or the labels show no check mark.
     */
    val onDrawable: Drawable = resources.getDrawable(R.drawable.icon_rb_check)
    val offDrawable: Drawable = resources.getDrawable(R.drawable.icon_rb_uncheck)

    val icon by lazy {
        View(context).apply {
            // Only the edit-mode preview gets a background here, so at runtime the icon stays
            // blank until a caller sets one.
            if (this@ItemContentSettingView.isInEditMode) {
                setBackgroundResource(R.drawable.icon_person_blue)
            }
        }
    }
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            if (this@ItemContentSettingView.isInEditMode) {
                text = "Name"
            }
        }
    }
    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray6)
        }
    }

    val tvBritish by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            // The starting state marks British as checked, as setSelected(true) does, but with
            // 0xff666666 text instead of black.
            setCompoundDrawables(onDrawable, null, null, null)
            gravity = Gravity.CENTER
            text = " 英式发音"
        }
    }

    val tvAmerican by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            gravity = Gravity.CENTER
            setCompoundDrawables(offDrawable, null, null, null)
            text = " 美式发音"
        }
    }

    init {

        onDrawable.setBounds(0, 0, getDp(20), getDp(20))
        offDrawable.setBounds(0, 0, getDp(20), getDp(20))
        setBackgroundColor(Color.WHITE)
        // Children draw in add order, so tvBritish is drawn last.
        addView(icon)
        addView(name)
        addView(arrow)
        addView(tvAmerican)
        addView(tvBritish)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 106 dp whatever heightMeasureSpec says, while the width takes the
        // spec size.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(106)
        )
        // These sizes are set before measureChildren so that they are the ones measured; name
        // keeps its default params and is measured from its text.
        icon.setLayoutParams(getDp(32), getDp(32))
        arrow.setLayoutParams(getDp(16), getDp(32))
        tvAmerican.setLayoutParams(getDp(150), getDp(52))
        tvBritish.setLayoutParams(getDp(150), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            // Each child is centred vertically, for example a 32 dp icon in the 106 dp row gets
            // top = (106 - 32) / 2 = 37 dp.
            var top = (this@ItemContentSettingView.measuredHeight - icon.measuredHeight) / 2
            var bottom = top + icon.measuredHeight
            var left = getDp(38)
            var right = left + icon.measuredWidth
            layout(left, top, right, bottom)
        }
        name.run {
            var top = (this@ItemContentSettingView.measuredHeight - name.measuredHeight) / 2
            var bottom = top + name.measuredHeight
            // This reads icon.right, so the icon must be laid out before name.
            var left = icon.right + getDp(22)
            var right = left + name.measuredWidth
            layout(left, top, right, bottom)
        }
        arrow.run {
            var top = (this@ItemContentSettingView.measuredHeight - arrow.measuredHeight) / 2
            var bottom = top + arrow.measuredHeight
            // The arrow's right edge is 42 dp from the row's right side, and tvAmerican's is 40
            // dp.
            var right = this@ItemContentSettingView.measuredWidth - getDp(42)
            var left = right - arrow.measuredWidth
            layout(left, top, right, bottom)
        }
        tvAmerican.run {

            var top = (this@ItemContentSettingView.measuredHeight - tvAmerican.measuredHeight) / 2
            var bottom = top + tvAmerican.measuredHeight
            var right = this@ItemContentSettingView.measuredWidth - getDp(40)
            var left = right - tvAmerican.measuredWidth
            layout(left, top, right, bottom)

        }
        // The British button sits directly to the left of the American one.
        tvBritish.run {

            // This copies tvAmerican's frame, so tvAmerican must be laid out first; with 150 dp
            // widths, British spans width-340 dp to width-190 dp.
            var top = tvAmerican.top
            var bottom = tvAmerican.bottom
            var right = tvAmerican.left
            var left = right - tvBritish.measuredWidth
            layout(left, top, right, bottom)

        }
    }

    fun setButtonVisible(visible: Boolean) {
        // INVISIBLE keeps each hidden child in layout, so onLayout still positions all of them.
        if (visible) {
            tvBritish.visibility = VISIBLE
            tvAmerican.visibility = VISIBLE
            arrow.visibility = INVISIBLE
        } else {
            tvBritish.visibility = INVISIBLE
            tvAmerican.visibility = INVISIBLE
            arrow.visibility = VISIBLE
        }
    }

    override fun setSelected(selected: Boolean) {
        // Selected means British is checked and black; unselected checks American instead.
        super.setSelected(selected)
        if (selected) {
            tvAmerican.setTextColor(0xff999999.toInt())
            tvBritish.setTextColor(0xff000000.toInt())
            tvAmerican.setCompoundDrawables(offDrawable, null, null, null)
            tvBritish.setCompoundDrawables(onDrawable, null, null, null)
        } else {
            tvAmerican.setTextColor(0xff000000.toInt())
            tvBritish.setTextColor(0xff999999.toInt())
            tvAmerican.setCompoundDrawables(onDrawable, null, null, null)
            tvBritish.setCompoundDrawables(offDrawable, null, null, null)
        }
    }
}
