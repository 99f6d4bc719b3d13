/*
 * Builds a white rounded-corner dialog panel with an image at the top, a centred message, and two
 * pill buttons along the bottom. Each child is created lazily and added once in init. onMeasure
 * lets the base View take the panel's size from the parent's specs, then gives each child a fixed
 * size and measures it. onLayout places each child by hand from those measured sizes. The message
 * goes last because its top depends on where the image and the cancel button ended up.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintDialog2Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Public, so its visibility can be changed from outside; onLayout checks for VISIBLE and
     * switches how text is placed.
     */
    val title by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_dialog_hb_ld)
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            // The size is set in raw pixels from the .dp value, so the text scales the same way as
            // the layout offsets.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.apply {
                color = 0xFF055FFD.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-1)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.apply {
                color = 0xFF055FFD.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }

    init {
        // A clickable panel consumes taps on its blank areas, so they do not fall through to views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this panel's own size from the parent's specs alone, so the
        // children never grow or shrink it; onLayout relies on that measuredWidth and
        // measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        title.setLayoutParams(82.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setLayoutParams(520.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Both buttons get the same fixed size, and onLayout uses cancel's measured height for
        // sure too, which holds only while these two params stay equal.
        cancel.setLayoutParams(226.dp, 70.dp)
        sure.setLayoutParams(226.dp, 70.dp)
        // Child sizes are reset on every pass before measuring.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centred horizontally 52dp below the panel's top, at whatever height the
        // image measured to.
        title.apply {
            val top = 52.dp
            val bottom = top + measuredHeight
            val left = (this@HintDialog2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        cancel.apply {
            // cancel and sure share one bottom edge 44dp above the panel's bottom, each 38dp in
            // from its side edge.
            val bottom = this@HintDialog2Container.measuredHeight - 44.dp
            val top = bottom - measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            val bottom = this@HintDialog2Container.measuredHeight - 44.dp
            val top = bottom - cancel.measuredHeight
            val right = this@HintDialog2Container.measuredWidth - 38.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        // The text is placed after the buttons because its top reads cancel.top, which is only
        // current once cancel has been laid out in this pass.
        if (title.visibility == View.VISIBLE) {
            text.apply {
                // This centres the text in the gap between title.bottom and cancel.top, then lifts
                // it by 10dp; e.g. title.bottom 134px, cancel.top 400px, text height 100px and
                // 10.dp as 20px give 134 + 83 - 20 = 197px.
                val top =
                    title.bottom + (cancel.top - title.bottom - measuredHeight) / 2 - 10.dp
                val bottom = top + measuredHeight
                val left = (this@HintDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
        } else {
            text.apply {
                // Without a visible title, the text is centred between the panel's top and
                // cancel.top; e.g. cancel.top 400px and text height 100px give a top of 150px.
                val top = (cancel.top - measuredHeight) / 2
                val bottom = top + measuredHeight
                val left = (this@HintDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
        }
    }
}
