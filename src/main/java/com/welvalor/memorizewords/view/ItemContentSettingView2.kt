/*
 * A fixed-height settings row that hand-places an icon, a bold label and a right-hand control
 * area. The child views are created lazily, then added in init. onMeasure forces the row's height
 * and fixes most child sizes, and onLayout centers every child vertically and anchors each one to
 * the left or right edge. The numeric mode picks between the two pronunciation choices and the
 * on/off image, and setButtonVisible separately swaps the choices with the arrow. setSelected
 * restyles the controls only when the label holds one of two exact strings.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentSettingView2(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {
    /**
     * A plain View has no image of its own, so the icon shows only through its background, which
     * this class sets only in edit mode.
     */
    val icon by lazy {
        View(context).apply {
            // In the layout preview the placeholder icon is drawn as this view's background
            if (this@ItemContentSettingView2.isInEditMode) {
                setBackgroundResource(R.drawable.icon_person_blue)
            }
        }
    }
    val name by lazy {
        AppCompatTextView(context).apply {
            // The getDp result is passed as raw pixels, so it is not scaled again as sp, and fake
            // bold thickens the paint instead of switching typeface.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            if (this@ItemContentSettingView2.isInEditMode) {
                text = "Name"
            }
        }
    }
    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray6)
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so init gives this pair a 20-unit square
     * before any text view shows them.
     */
    val onDrawable = resources.getDrawable(R.drawable.icon_rb_check) //选中
    val offDrawable = resources.getDrawable(R.drawable.icon_rb_uncheck) //不选中

    val onDrawable1 = resources.getDrawable(R.drawable.icon_on) //开启
    val offDrawable2 = resources.getDrawable(R.drawable.icon_off) //关闭
    val tvBritish by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            // Both pronunciation options start with the checked drawable, and only setSelected
            // later marks one of them unchecked.
            setCompoundDrawables(onDrawable, null, null, null)
            gravity = Gravity.CENTER
            text = " 英式发音"
        }

    }
    val tvAmerican by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setCompoundDrawables(onDrawable, null, null, null)
            text = " 美式发音"
        }
    }
    val ivOnOROff by lazy {
        AppCompatImageView(context).apply {
            // Starts on the "on" image, and setSelected swaps it for the "off" image on the
            // key-sound row.
            setImageResource(R.drawable.icon_on)
        }
    }
    val tvOff by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            setBackground(
                RoundRectDrawable(
                    0xffcccccc.toInt(), floatArrayOf(
                        getDp(26f),
                        getDp(26f),
                        0f,
                        0f,
                        0f,
                        0f,
                        getDp(26f),
                        getDp(26f)
                    )
                )
            )
            text = "关"
        }
    }
    val tvOn by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setBackground(
                RoundRectDrawable(
                    0xff055ffd.toInt(), floatArrayOf(
                        0f,
                        0f,
                        getDp(26f),
                        getDp(26f),
                        getDp(26f),
                        getDp(26f),
                        0f,
                        0f
                    )
                )
            )
            text = "开"
        }
    }

    /**
     * Reading each lazy property in addView creates it here, so all six children exist once the
     * constructor returns. The bounds are set first because the text views share these drawable
     * objects.
     */
    init {
        onDrawable.setBounds(0, 0, getDp(20), getDp(20))
        offDrawable.setBounds(0, 0, getDp(20), getDp(20))
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(name)
        addView(arrow)
        addView(tvAmerican)
        addView(tvBritish)
        addView(ivOnOROff)
    }

    /**
     * The value 1 shows the pronunciation pair and 2 shows the on/off image. Any other value
     * leaves visibility untouched. setVisible does not run until setMode, so at first all children
     * are visible.
     */
    var mode = 1
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 106 units whatever the spec, and only the width follows the parent.
        // The sizes are set before measureChildren so that each child is measured at them. The
        // label keeps the wrap-content params that addView gave it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(106))
        icon.setLayoutParams(getDp(32), getDp(32))
        arrow.setLayoutParams(getDp(16), getDp(32))
        tvAmerican.setLayoutParams(getDp(150), getDp(52))
        tvBritish.setLayoutParams(getDp(150), getDp(52))
        ivOnOROff.setLayoutParams(getDp(150), getDp(52))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centered as (row height − child height) / 2. For example, 106 and 32 units
        // give a top of 37.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = getDp(38)
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        top = (measuredHeight - name.measuredHeight) / 2
        bottom = top + name.measuredHeight
        // This uses the icon's right edge, which the layout call just above has set, so the order
        // of the two calls matters.
        left = icon.right + getDp(22)
        right = left + name.measuredWidth
        name.layout(left, top, right, bottom)
        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        right = measuredWidth - getDp(42)
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)

        top = (measuredHeight - tvAmerican.measuredHeight) / 2
        bottom = top + tvAmerican.measuredHeight
        // The American option ends 40 units from the right edge, and the British option sits
        // directly to its left. With row width W in units, they span W−190..W−40 and W−340..W−190.
        right = measuredWidth - getDp(40)
        left = right - tvAmerican.measuredWidth
        tvAmerican.layout(left, top, right, bottom)
        right = left
        left = right - tvBritish.measuredWidth
        tvBritish.layout(left, top, right, bottom)

        top = (measuredHeight - ivOnOROff.measuredHeight) / 2
        bottom = top + ivOnOROff.measuredHeight
        right = measuredWidth - getDp(40)
        left = right - ivOnOROff.measuredWidth
        // This occupies exactly the same box as the American option, so the mode must hide one of
        // the two.
        ivOnOROff.layout(left, top, right, bottom)
    }

    /**
     * This ignores the mode and never touches the on/off image, so a later setVisible call can
     * override the pair's visibility again.
     */
    fun setButtonVisible(visible: Boolean) {
        if (visible) {
            tvBritish.visibility = View.VISIBLE
            tvAmerican.visibility = View.VISIBLE
            arrow.visibility = View.INVISIBLE
        } else {
            tvBritish.visibility = View.INVISIBLE
            tvAmerican.visibility = View.INVISIBLE
            arrow.visibility = View.VISIBLE
        }
    }

    fun setMode(mode: SETTINGVIEWMODE) {
        // This stores the enum's numeric code and applies it at once.
        this.mode = mode.mode
        setVisible()
    }

    fun setVisible() {
        when (mode) {
            1 -> {
                tvAmerican.visibility = View.VISIBLE
                tvBritish.visibility = View.VISIBLE
                ivOnOROff.visibility = View.INVISIBLE
            }
            2 -> {
                tvAmerican.visibility = View.INVISIBLE
                tvBritish.visibility = View.INVISIBLE
                ivOnOROff.visibility = View.VISIBLE
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (name.text == null) return
        // The label is compared with exact strings, so a row with any other text skips the
        // restyle. When selected, British gets black text and the checked drawable while American
        // is dimmed and unchecked. When not selected, the reverse applies.
        if (name.text == "发音方式") {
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
        } else if (name.text == "按键音效") {
            // On the key-sound row, the selection state alone chooses between the on and off
            // images.
            if (selected) {
                ivOnOROff.setImageResource(R.drawable.icon_on)
            } else {
                ivOnOROff.setImageResource(R.drawable.icon_off)
            }
        }

    }
}
