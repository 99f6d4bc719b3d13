/*
 * Measures an image view from its drawable alone and ignores the parent's specs. The width is
 * limited to 642dp and the height follows the drawable's proportions. fill, set from outside,
 * decides between always scaling to 642dp wide and shrinking only drawables wider than that.
 * Changes made through the setters apply at the next measure pass.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp

class MyImageView8 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val maxSelfWidth = 642.dp

    private var maxSelfHeight = 500.dp

    private var fill = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            val dw = d.intrinsicWidth
            val dh = d.minimumHeight

            val imgWidth: Int
            val imgHeight: Int

            // Fill scales both up and down, so at density 1 a 321x100 drawable becomes 642x200.
            if (fill) {
                imgWidth = maxSelfWidth
                val scale = imgWidth * 1f / dw
                imgHeight = (scale * dh).toInt()
            } else {
                // Only wider drawables shrink: 1284x400 becomes 642x200, and narrower ones keep
                // their own size.
                if (dw > maxSelfWidth) {
                    imgWidth = maxSelfWidth
                    val scale = imgWidth * 1f / dw
                    // toInt truncates the scaled height instead of rounding it.
                    imgHeight = (scale * dh).toInt()
                } else {
                    imgWidth = dw
                    imgHeight = dh
                }
            }
            setMeasuredDimension(imgWidth, imgHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun getMaxSelfHeight(): Int {
        return maxSelfHeight
    }

    fun setMaxSelfHeight(maxSelfHeight: Int) {
        this.maxSelfHeight = maxSelfHeight
    }

    fun getFill(): Boolean {
        return fill
    }

    fun setFill(fill: Boolean) {
        this.fill = fill
    }

}
