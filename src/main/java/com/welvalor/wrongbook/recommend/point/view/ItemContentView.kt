/*
 * A fixed-height list row that sizes and places its six children by hand, choosing one of three
 * horizontal arrangements from whether icon or icon2 is visible. The children are created lazily,
 * but init adds every one, so all exist from construction on. onMeasure fixes the child sizes
 * before measuring them, and onLayout then reads those measured sizes. Callers must set the
 * visibility of icon and icon2 before layout runs for the right arrangement to appear.
 */
package com.welvalor.wrongbook.recommend.point.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Starts INVISIBLE; once visible, onLayout places des straight after it and leaves folder,
     * point and edit where they were last laid out.
     */
    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_expansion_selector)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Shares icon's slot exactly and is only checked when icon is not visible; it brings folder in
     * between itself and des.
     */
    val icon2: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_triangle_selector)
            visibility = View.INVISIBLE
        }
    }

    val folder: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_folder)
            visibility = View.INVISIBLE
        }
    }

    val point: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            visibility = View.INVISIBLE
        }
    }

    /**
     * This is the one child not hidden at creation; its size is given in raw pixels, so it does
     * not follow the user's font scale.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val edit: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_selector)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Adding order is drawing order, so edit draws over any child it overlaps.
     */
    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(point)
        addView(des)
        addView(edit)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 70dp whatever the spec asks; the width follows the spec, so an
        // EXACTLY 1080px spec gives 1080px.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 70.dp)
        icon.setLayoutParams(32.dp, 32.dp)
        icon2.setLayoutParams(32.dp, 32.dp)
        folder.setLayoutParams(34.dp, 28.dp)
        point.setLayoutParams(16.dp, 16.dp)
        edit.setLayoutParams(26.dp, 26.dp)
        // Children are only ever INVISIBLE here, never GONE, so measureChildren measures every one
        // of them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are centred vertically: a 32dp icon in the 70dp row gets a top of 19dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 40.dp
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)
        icon2.layout(iconLeft, iconTop, iconRight, iconBottom)

        // icon takes priority over icon2 when both are visible.
        if (icon.visibility == VISIBLE) {
            val desTop = (measuredHeight - des.measuredHeight) / 2
            val desBottom = desTop + des.measuredHeight
            val desLeft = iconRight + 12.dp
            val desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else if (icon2.visibility == VISIBLE) {
            val folderTop = (measuredHeight - folder.measuredHeight) / 2
            val folderBottom = folderTop + folder.measuredHeight
            // With icon ending at 72dp, folder starts at 92dp and des at 92 + 34 + 12 = 138dp.
            val folderLeft = iconRight + 20.dp
            val folderRight = folderLeft + folder.measuredWidth
            folder.layout(folderLeft, folderTop, folderRight, folderBottom)

            val desTop = (measuredHeight - des.measuredHeight) / 2
            val desBottom = desTop + des.measuredHeight
            val desLeft = folderRight + 12.dp
            val desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else {
            // With neither icon visible, point starts at 24dp, left of the icon slot, and des
            // follows at 24 + 16 + 12 = 52dp.
            val pointTop = (measuredHeight - point.measuredHeight) / 2
            val pointBottom = pointTop + point.measuredHeight
            val pointLeft = 24.dp
            val pointRight = pointLeft + point.measuredWidth
            point.layout(pointLeft, pointTop, pointRight, pointBottom)

            val desTop = (measuredHeight - des.measuredHeight) / 2
            val desBottom = desTop + des.measuredHeight
            val desLeft = pointRight + 12.dp
            val desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)

            val editTop = (measuredHeight - edit.measuredHeight) / 2
            val editBottom = editTop + edit.measuredHeight
            // edit is anchored to the right edge with a 48dp inset, so it moves with the row width
            // rather than with des.
            val editRight = measuredWidth - 48.dp
            val editLeft = editRight - edit.measuredWidth
            edit.layout(editLeft, editTop, editRight, editBottom)
        }
    }
}
