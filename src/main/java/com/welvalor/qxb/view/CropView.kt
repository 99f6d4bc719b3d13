/*
 * Builds a black, full-screen cropping screen: a CropImageView inflated from a layout fills the
 * upper area, and a bottom row holds a cancel text, two icons and a confirm image. onMeasure first
 * takes the parent's size, then derives the crop area from it and measures the children. onLayout
 * positions the bottom controls around a shared centre line.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.statusBarHeight
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import me.pqpo.smartcropperlib.view.CropImageView

class CropView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content: CropImageView by lazy {
        View.inflate(
            context,
            R.layout.view_smart_crop,
            null
        ) as CropImageView
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            it.setTextColor(Color.WHITE)
            it.gravity = Gravity.CENTER
            it.text = "取消"
        }
    }
    /**
     * Hidden with INVISIBLE rather than GONE, so it is still measured and laid out and keeps the
     * spacing of the row.
     */
    private val vertical: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.ic_camera_flip_vertical)
            it.visibility = View.INVISIBLE
        }
    }
    private val rotating: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.ic_camera_rotating)
            it.visibility = View.INVISIBLE
        }
    }
    val sure: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.ic_camera_sure)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(content)
        addView(cancel)
        addView(vertical)
        addView(rotating)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that measuredWidth and measuredHeight are available for sizing content
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Centred, this leaves a 60.dp margin on each side. The height leaves statusBarHeight +
        // 40.dp above and 176.dp below.
        content.setLayoutParams(
            measuredWidth - 120.dp,
            measuredHeight - statusBarHeight - 176.dp - 40.dp
        )
        vertical.setLayoutParams(54.dp, 54.dp)
        rotating.setLayoutParams(54.dp, 54.dp)
        sure.setLayoutParams(140.dp, 54.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With this top, the content's bottom edge lands at measuredHeight - 176.dp, the top of
        // the controls band.
        var top = statusBarHeight + 40.dp
        var bottom = top + content.measuredHeight
        var start = (measuredWidth - content.measuredWidth) / 2
        var end = start + content.measuredWidth
        content.layout(start, top, end, bottom)

        top = measuredHeight - 88.dp - cancel.measuredHeight / 2
        bottom = top + cancel.measuredHeight
        start = 82.dp
        end = start + cancel.measuredWidth
        cancel.layout(start, top, end, bottom)

        top = measuredHeight - 88.dp - vertical.measuredHeight / 2
        bottom = top + vertical.measuredHeight
        start = end + 118.dp
        end = start + vertical.measuredWidth
        vertical.layout(start, top, end, bottom)

        top = measuredHeight - 88.dp - rotating.measuredHeight / 2
        bottom = top + rotating.measuredHeight
        start = end + 108.dp
        end = start + rotating.measuredWidth
        rotating.layout(start, top, end, bottom)

        // Reads cancel.top, which was set by cancel.layout above, so cancel must be laid out
        // before sure. sure is right-aligned 20.dp from the edge and shares cancel's vertical
        // centre.
        top = cancel.top + (cancel.measuredHeight - sure.measuredHeight) / 2
        bottom = top + sure.measuredHeight
        end = measuredWidth - 20.dp
        start = end - sure.measuredWidth
        sure.layout(start, top, end, bottom)
    }
}
