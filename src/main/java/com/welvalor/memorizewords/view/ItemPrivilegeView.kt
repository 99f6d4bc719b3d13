/*
 * Lays out one 96dp-high row with an icon on the left and a title stacked above a description to
 * its right. The caller sets the icon image and both texts through the public properties.
 * onMeasure sizes the icon to 40dp and lets both text views measure to their content. onLayout
 * centres the icon and the text pair vertically, and each text's horizontal position is taken from
 * the icon's laid-out right edge.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPrivilegeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon: AppCompatImageView by lazy { AppCompatImageView(context) }

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The dp value is first converted to pixels, which is why the unit is COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF7D4C09.toInt())
            gravity = Gravity.CENTER
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(icon)
        addView(title)
        addView(des)
    }

    /**
     * Height is always 96dp. Width follows the parent's spec, and text longer than that width is
     * not constrained here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(40.dp, 40.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 96.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The 40dp icon is centred in 96dp, so its top is at 28dp, and it is inset 36dp from the
        // left.
        val icon_t = (measuredHeight - icon.measuredHeight) / 2
        val icon_b = icon_t + icon.measuredHeight
        val icon_l = 36.dp
        val icon_r = icon_l + icon.measuredWidth
        icon.layout(icon_l, icon_t, icon_r, icon_b)

        // The title and the description, with a 6dp gap, are centred as one block. A 38dp title
        // and a 32dp description give a top of (96 - 38 - 32 - 6) / 2 = 10dp, so the description
        // starts at 54dp.
        val title_t = (measuredHeight - title.measuredHeight - des.measuredHeight - 6.dp) / 2
        val title_b = title_t + title.measuredHeight
        val title_l = icon.right + 20.dp
        val title_r = title_l + title.measuredWidth
        title.layout(title_l, title_t, title_r, title_b)

        val des_t = title_b + 6.dp
        val des_b = des_t + des.measuredHeight
        // The description starts 24dp after the icon, 4dp further right than the title.
        val des_l = icon.right + 24.dp
        val des_r = des_l + des.measuredWidth
        des.layout(des_l, des_t, des_r, des_b)
    }
}
