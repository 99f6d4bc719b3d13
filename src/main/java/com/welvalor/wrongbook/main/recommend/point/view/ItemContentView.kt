/*
 * Draws a fixed 70dp-high row whose six child views are built in code and placed by hand.
 * onMeasure takes the width from the parent, sets each child's size through layout params, then
 * measures all children. onLayout reads the visibility of icon and icon2 to pick one of three
 * arrangements. Callers switch rows by toggling child visibility, since icon, icon2, folder, point
 * and edit all start INVISIBLE.
 */
package com.welvalor.wrongbook.main.recommend.point.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_expansion_selector)
            visibility = View.INVISIBLE
        }
    }
    /**
     * Shares icon's slot and bounds, and is checked only when icon is not VISIBLE, so icon wins if
     * both are shown.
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

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The dp-converted value is passed as raw pixels, so COMPLEX_UNIT_PX stops the size
            // from being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val edit: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_recommend_edit)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Calling addView here creates every lazy child at construction, and this order sets draw
     * order, so later children paint over earlier ones where bounds overlap.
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
        // getDefaultSize uses the spec size for AT_MOST and EXACTLY and the suggested minimum for
        // UNSPECIFIED. The height ignores heightMeasureSpec.
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(w, 70.dp)

        // The params must be set before measureChildren, which reads them. des keeps addView's
        // default params and so wraps its text.
        icon.setLayoutParams(32.dp, 32.dp)
        icon2.setLayoutParams(32.dp, 32.dp)

        folder.setLayoutParams(34.dp, 28.dp)
        point.setLayoutParams(16.dp, 16.dp)

        edit.setLayoutParams(26.dp, 26.dp)

        // Only GONE children are skipped here, so INVISIBLE icons still get measured sizes for
        // onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Centres vertically: with a 70dp row and a 32dp icon, the top is (70-32)/2 = 19dp.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 40.dp
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)
        icon2.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The visible icon decides the row style: expandable, folder, or leaf point with edit button
        if (icon.visibility == VISIBLE) {
            val desTop = (measuredHeight - des.measuredHeight) / 2
            val desBottom = desTop + des.measuredHeight

            val desLeft = iconRight + 12.dp
            val desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else if (icon2.visibility == VISIBLE) {
            val folderTop = (measuredHeight - folder.measuredHeight) / 2
            val folderBottom = folderTop + folder.measuredHeight
            // The folder starts 20dp past the icon, at 40+32+20 = 92dp from the left edge.
            val folderLeft = iconRight + 20.dp
            val folderRight = folderLeft + folder.measuredWidth
            folder.layout(folderLeft, folderTop, folderRight, folderBottom)


            val desTop = (measuredHeight - des.measuredHeight) / 2
            val desBottom = desTop + des.measuredHeight
            val desLeft = folderRight + 12.dp
            val desRight = desLeft + des.measuredWidth
            des.layout(desLeft, desTop, desRight, desBottom)
        } else {
            val pointTop = (measuredHeight - point.measuredHeight) / 2
            val pointBottom = pointTop + point.measuredHeight
            // The leaf style drops the icon column: the 16dp point sits at 24dp with top (70-16)/2
            // = 27dp, and des starts at 52dp.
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
            // edit is anchored 48dp from the right edge, so its 26dp box spans width-74dp to
            // width-48dp.
            val editRight = measuredWidth - 48.dp
            val editLeft = editRight - edit.measuredWidth
            edit.layout(editLeft, editTop, editRight, editBottom)
        }
    }
}
