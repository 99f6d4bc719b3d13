/*
 * Sizes an image from its drawable alone and ignores the measure specs the parent passes, so
 * ProblemView can stack pictures at their own size. Without fill, only images wider than 642 dp
 * are shrunk; with fill, every image is scaled to exactly that width. In both cases the ratio of
 * width to height is kept.
 */
package com.welvalor.wrongbook.core.print.view.normal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.dp

@SuppressLint("AppCompatCustomView")
class ImageView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val maxSelfWidth = 642.dp //图片的最大宽度
    var maxSelfHeight = 500.dp
    var fill = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            var selfWidth = drawable.intrinsicWidth
            var selfHeight = drawable.minimumHeight
            if (fill) {
                // The height is scaled by the same factor as the width. For example, a 321 px
                // wide, 100 px high drawable under fill gets factor 642.dp / 321, so its height
                // becomes 100 × that factor.
                selfHeight = (selfHeight * (maxSelfWidth * 1f / selfWidth)).toInt()
                selfWidth = maxSelfWidth
            } else {
                if (selfWidth > maxSelfWidth) {
                    selfHeight = (selfHeight * (maxSelfWidth * 1f / selfWidth)).toInt()
                    selfWidth = maxSelfWidth
                }
            }
            setMeasuredDimension(selfWidth, selfHeight)
        } else {
            // Without a drawable, the normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
