/*
 * Measures an image view from its drawable alone and ignores the parent's specs. The width is held
 * to 444dp and the height to maxSelfHeight, and the other side is scaled to keep proportions. fill
 * chooses between stretching the drawable to the full 444dp width and keeping its natural size
 * when it fits. The setters only store values, so changes show at the next measure pass.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp

class MyImageView7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val maxSelfWidth = 444.dp

    /**
     * Because this starts at 0, any drawable with a positive height measures as 0x0 until
     * setMaxSelfHeight is called.
     */
    private var maxSelfHeight = 0

    private var fill = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null) {
            val dw = d.intrinsicWidth
            val dh = d.minimumHeight

            var imgWidth: Int
            var imgHeight: Int

            // At density 1, a 222x100 drawable scales by 2 to 444x200. If maxSelfHeight is 150,
            // the height drops to 150 and the width to 1.5*222 = 333.
            if (fill) {
                imgWidth = maxSelfWidth
                val scale = imgWidth * 1f / dw
                imgHeight = (scale * dh).toInt()
                if (imgHeight > maxSelfHeight) {
                    imgHeight = maxSelfHeight
                    val scale2 = imgHeight * 1f / dh
                    imgWidth = (scale2 * dw).toInt()
                }
            } else {
                // This branch only shrinks, so a drawable narrower than 444dp keeps its own size
                // here.
                if (dw > maxSelfWidth) {
                    imgWidth = maxSelfWidth
                    val scale = imgWidth * 1f / dw
                    imgHeight = (scale * dh).toInt()
                } else {
                    imgWidth = dw
                    imgHeight = dh
                }
                // This check runs after the width step so the tighter of the two limits wins.
                // toInt truncates rather than rounds.
                if (imgHeight > maxSelfHeight) {
                    imgHeight = maxSelfHeight
                    val scale = imgHeight * 1f / dh
                    imgWidth = (scale * dw).toInt()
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
