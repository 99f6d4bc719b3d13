/*
 * Uses the same rotate, picture and delete layout as the single-picture variant, with two
 * pill-shaped text buttons added on the left of the rotate row. The buttons sit side by side, and
 * their backgrounds round opposite ends so together they read as one segmented control. onMeasure
 * gives the buttons, the picture and the delete icon fixed or derived sizes before measuring every
 * child. onLayout then positions children from those sizes: rotate first, because the picture, the
 * delete icon and both buttons are placed relative to it or to the picture. The measured height
 * does not count the buttons, because they share the row of the rotate control.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class PictureView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val write: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels converted from 24dp, so the text scales with screen
            // density but not with the user's font-scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // The radii here are non-zero in the first two and last two entries. The source button
            // uses the opposite pattern, so each button is rounded only on its outer side where
            // the two meet.
            background = RoundRectDrawable(
                0xFF296CD6.toInt(),
                floatArrayOf(
                    26f.dp,
                    26f.dp,
                    0f,
                    0f,
                    0f,
                    0f,
                    26f.dp,
                    26f.dp
                )
            )
            text = "去手写"
        }
    }

    val source: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.parseColor("#666666"))
            gravity = Gravity.CENTER
            background = RoundRectDrawable(
                Color.LTGRAY,
                floatArrayOf(
                    0f,
                    0f,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    26f.dp,
                    0f,
                    0f
                )
            )
            text = "原图"
        }
    }

    val rotate by lazy {
        RotateView(context)
    }

    val picture by lazy {
        ImageView2(context)
    }

    val delete: AppCompatImageView by lazy {
        AppCompatImageView(context).apply { setImageResource(R.drawable.ic_core_delete) }
    }

    /**
     * Children are drawn in the order they are added, so later views are drawn over earlier ones
     * wherever they overlap.
     */
    init {
        addView(source)
        addView(write)
        addView(rotate)
        addView(picture)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // The buttons get fixed 102 × 52dp sizes, so measureChildren measures them exactly
        // regardless of their text.
        write.setLayoutParams(102.dp, 52.dp)
        source.setLayoutParams(102.dp, 52.dp)
        picture.setLayoutParams(width - 46.dp - 46.dp - 40.dp, WRAP_CONTENT)
        delete.setLayoutParams(46.dp, 46.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, picture.measuredHeight + rotate.measuredHeight + 40.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = 20.dp
        rotate.layout(measuredWidth - rotate.measuredWidth, top1, measuredWidth, top1 + rotate.measuredHeight)

        val top2 = rotate.bottom + 20.dp
        val left2 = 46.dp
        picture.layout(left2, top2, left2 + picture.measuredWidth, top2 + picture.measuredHeight)

        val top3 = picture.top + (picture.measuredHeight - delete.measuredHeight) / 2
        val left3 = picture.right + 20.dp
        delete.layout(left3, top3, left3 + delete.measuredWidth, top3 + delete.measuredHeight)

        // Both buttons are vertically centred on the rotate control. For example, a 60px rotate
        // height and a 52px button give an offset of 4px below rotate.top.
        val top4 = rotate.top + (rotate.measuredHeight - write.measuredHeight) / 2
        val left4 = 30.dp
        write.layout(left4, top4, left4 + write.measuredWidth, top4 + write.measuredHeight)
        // The source button starts exactly at write's right edge. Its bottom reuses write's
        // height, which matches because both buttons are 52dp tall.
        source.layout(write.right, top4, write.right + source.measuredWidth, top4 + write.measuredHeight)
    }

}
