/*
 * Builds a fixed-height row with a left label, a grey right-hand text and an arrow image, none of
 * them editable. The constructor adds all three children. onMeasure fixes the row at 96.dp tall
 * and the arrow at 10.dp by 20.dp, and leaves the label and text to wrap their content. onLayout
 * centres all three vertically, placing the label 46.dp from the left, ending the text 86.dp from
 * the right and ending the arrow 64.dp from the right.
 */
package com.welvalor.wrongbook.main.recommend.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "知识点"
        }
    }
    /**
     * This is public so callers can replace the placeholder. Its width follows its text, so it
     * grows leftward from its fixed right edge.
     */
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
            text = "请选择知识点"
        }
    }

    private val arrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            // The image is set as a background, so it is stretched to the 10.dp by 20.dp size
            // given in onMeasure.
            setBackgroundResource(R.mipmap.ic_core_recommend_arrow)
        }
    }

    init {
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 96.dp)
        // This must run before measureChildren, which reads these sizes. The label and text keep
        // the default params from addView, which for a plain ViewGroup are wrap_content.
        arrow.setLayoutParams(10.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val desTop = (measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = 46.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val contentTop = (measuredHeight - content.measuredHeight) / 2
        val contentBottom = contentTop + content.measuredHeight
        // The arrow spans from measuredWidth-74.dp to measuredWidth-64.dp. Ending the text 86.dp
        // from the right therefore leaves a 12.dp gap before the arrow.
        val contentRight = measuredWidth - 86.dp
        val contentLeft = contentRight - content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        val arrowTop = (measuredHeight - arrow.measuredHeight) / 2
        val arrowBottom = arrowTop + arrow.measuredHeight
        val arrowRight = measuredWidth - 64.dp
        val arrowLeft = arrowRight - arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

    }

}
