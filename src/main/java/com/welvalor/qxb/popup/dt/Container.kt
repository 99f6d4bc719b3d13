/*
 * Shows a white panel with two labelled rows, each with a 32dp check drawable at its end and a
 * selected state read from MMKV when the row is first built, split by a grey divider. The lazy
 * children are created and added in init. onMeasure then fixes their sizes and the panel height,
 * and onLayout stacks them with the divider between the rows.
 */
package com.welvalor.qxb.popup.dt

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val zdtz: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The dp extension gives the size, which is then applied as raw pixels so it is not
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(64.dp, 0, 54.dp, 0)
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds must run
            // first or the icon would have no size.
            ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)?.apply {
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(null, null, this, null)
            }
            text = "自动跳转"
            // With nothing stored this row starts selected, while btms starts unselected.
            isSelected = MMKVUtils.getBoolean("recommend_dt_setting_zdtz", true)
        }
    }

    val btms: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(64.dp, 0, 54.dp, 0)
            ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)?.apply {
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(null, null, this, null)
            }
            text = "背题模式"
            isSelected = MMKVUtils.getBoolean("recommend_dt_setting_btms", false)
        }
    }
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(zdtz)
        addView(btms)
        addView(line)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        zdtz.setLayoutParams(720.dp, 96.dp)
        btms.setLayoutParams(720.dp, 96.dp)
        line.setLayoutParams(720.dp, 2.dp)
        measureChildren(widthSpec, heightSpec)
        // The fixed 194dp equals 96 + 2 + 96 dp, the heights given to the three children; the
        // width follows the parent spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthSpec), 194.dp)
    }

    // Stacks zdtz, line and btms vertically, all using zdtz's width
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // top moves down as each child is placed: with the sizes above it is 96dp after zdtz and
        // 98dp after line, so btms spans 98 to 194dp.
        var top = 0
        val width = zdtz.measuredWidth
        zdtz.apply {
            top += measuredHeight
            layout(0, 0, width, top)
        }
        line.apply {
            val bottom = top + measuredHeight
            layout(0, top, width, bottom)
            top = bottom
        }
        btms.apply {
            layout(0, top, width, top + measuredHeight)
        }
    }
}
