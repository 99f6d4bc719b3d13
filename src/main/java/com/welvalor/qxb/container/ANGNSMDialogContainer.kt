/*
 * Dialog card with a white rounded background, a preview image centred in it and a 314×70dp view
 * near its bottom edge. onMeasure runs the standard measure pass for the card, then gives each
 * child fixed layout params before measuring it. onLayout places both children using those
 * measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.welvalor.qxb.view.ImageView3
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ANGNSMDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val content: ImageView3 by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.bg_core_dialog_paper_preview_angnsm)
        }
    }

    // Plain view laid out near the bottom edge, over the preview image
    val button: View by lazy { View(context) }

    init {
        // Makes the card take taps itself, so they do not fall through to views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 18f.dp)
        // Added before content, so the image draws over this view and gets touches first where the
        // two overlap.
        addView(button)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChild(content.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 800.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(button.setLayoutParams(314.dp, 70.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - content.measuredHeight) / 2
        var bottom = top + content.measuredHeight
        var left = (measuredWidth - content.measuredWidth) / 2
        var right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        // The view's bottom sits 42dp above the card's bottom, e.g. a 900dp card gives bottom
        // 858dp and top 788dp.
        bottom = measuredHeight - 42.dp
        top = bottom - button.measuredHeight
        left = (measuredWidth - button.measuredWidth) / 2
        right = left + button.measuredWidth
        button.layout(left, top, right, bottom)
    }
}
