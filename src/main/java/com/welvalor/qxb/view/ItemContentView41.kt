/*
 * Builds a fixed-height list row as a custom ViewGroup holding two overlapping triangle icons, a
 * folder image, a dot, a bold label and a checkbox image, all created lazily and added once in
 * init. onMeasure fixes each child's size and then measures them, and onLayout centers every child
 * vertically and picks a left-side arrangement from whether icon or icon2 is visible. Only
 * selected starts visible; icon, icon2, folder and point start INVISIBLE, so until a caller
 * changes them the row uses the point arrangement.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView41 constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * init reads every lazy child, so each delegate runs during construction rather than on first
     * outside use.
     */
    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
            val padding = 6.dp
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Gets exactly the same bounds as icon; onLayout checks icon first, so when both are visible
     * the text follows icon and the folder is not positioned.
     */
    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_gray)
            val padding = 6.dp
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }

    val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_folder)
            visibility = View.INVISIBLE
        }
    }

    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_point_gray)
            val padding = 2.dp
            setPadding(padding, padding, padding, padding)
            visibility = View.INVISIBLE
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }

    /**
     * The only child given no initial visibility change, so it is visible from construction and is
     * laid out at the right edge in every pass.
     */
    val selected by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_checkbox)
            val padding = 16.dp
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * The order of addView calls sets drawing order, so later children such as selected draw over
     * earlier ones where they overlap.
     */
    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(point)
        addView(des)
        addView(selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height ignores heightMeasureSpec and is always 70.dp; width takes the spec size for
        // AT_MOST and EXACTLY and the suggested minimum for UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            70.dp
        )
        icon.setLayoutParams(32.dp, 32.dp)
        icon2.setLayoutParams(32.dp, 32.dp)
        folder.setLayoutParams(34.dp, 28.dp)
        point.setLayoutParams(16.dp, 16.dp)
        selected.setLayoutParams(66.dp, 66.dp)
        // measureChildren sizes each child from its layout params, so the fixed sizes above must
        // be set first; INVISIBLE children are still measured, because only GONE ones are skipped.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centering example: a measuredHeight of 140 and an icon height of 64 give a top of (140 -
        // 64) / 2 = 38; odd differences round down by integer division.
        var iconTop = (measuredHeight - icon.measuredHeight) / 2
        var iconBottom = iconTop + icon.measuredHeight
        var iconLeft = 40.dp
        var iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)
        // Both icons are laid out in every pass whether visible or not, so their bounds are ready
        // whichever one a caller shows.
        icon2.layout(iconLeft, iconTop, iconRight, iconBottom)
        // The text follows the icon, the folder, or the point, depending on which one is shown
        if (icon.visibility == VISIBLE) {
            var desTop = (measuredHeight - des.measuredHeight) / 2
            var desBottom = desTop + des.measuredHeight
            var desLeft = iconRight + 12.dp
            var desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else if (icon2.visibility == VISIBLE) {
            // folder is positioned only in this branch and point only in the last one; in other
            // branches they keep bounds from an earlier pass.
            var folderTop = (measuredHeight - folder.measuredHeight) / 2
            var folderBottom = folderTop + folder.measuredHeight
            var folderLeft = iconRight + 20.dp
            var folderRight = folderLeft + folder.measuredWidth
            folder.layout(folderLeft, folderTop, folderRight, folderBottom)
            var desTop = (measuredHeight - des.measuredHeight) / 2
            var desBottom = desTop + des.measuredHeight
            var desLeft = folderRight + 12.dp
            var desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else {
            var pointTop = (measuredHeight - point.measuredHeight) / 2
            var pointBottom = pointTop + point.measuredHeight
            // The point is placed from the row's left edge rather than after the icons, so this
            // arrangement starts further left than the other two.
            var pointLeft = 24.dp
            var pointRight = pointLeft + point.measuredWidth
            point.layout(pointLeft, pointTop, pointRight, pointBottom)
            var desTop = (measuredHeight - des.measuredHeight) / 2
            var desBottom = desTop + des.measuredHeight
            var desLeft = pointRight + 12.dp
            var desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        }
        var selectedTop = (measuredHeight - selected.measuredHeight) / 2
        var selectedBottom = selectedTop + selected.measuredHeight
        // Anchored 28.dp in from the right edge whichever left arrangement was chosen, so its
        // position depends only on the row width.
        var selectedRight = measuredWidth - 28.dp
        var selectedLeft = selectedRight - selected.measuredWidth
        selected.layout(selectedLeft, selectedTop, selectedRight, selectedBottom)
    }
}
