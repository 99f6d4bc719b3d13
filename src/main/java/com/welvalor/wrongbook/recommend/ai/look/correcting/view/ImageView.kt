/*
 * Measures an image so its width fills what the parent allows and its height follows the
 * drawable's proportions, capped at getDp(720). Without a drawable, the default measuring is used.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evrorel.display.extension.getDp
import kotlin.math.ceil

class ImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * 重写此方法来决定该view如何缩放自身
     *
     * @param widthMeasureSpec 此view所在父容器对此view宽度的要求
     * @param heightMeasureSpec 此view所在父容器对此view高度的要求
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // Height scales the width by minimumHeight over intrinsicWidth, rounded up; e.g. width
            // 600 with 400 and 300 gives 800.
            var height: Int =
                ceil(width.toFloat() * drawable.minimumHeight / drawable.intrinsicWidth).toInt()
            // Past the cap, height is clamped and width shrinks by the intrinsic ratio; e.g. cap
            // 720 with a 300x600 drawable gives width 360.
            if (height > getDp(720)) {
                height = getDp(720)
                val scaledWidth: Int =
                    ceil(height.toFloat() * drawable.intrinsicWidth / drawable.intrinsicHeight)
                        .toInt()
                setMeasuredDimension(scaledWidth, height)
            } else {
                setMeasuredDimension(width, height)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
