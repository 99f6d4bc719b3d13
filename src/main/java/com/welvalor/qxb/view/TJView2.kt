/*
 * A custom ViewGroup that draws a statistics card with a background image, a centered card image,
 * three bold value labels with grey captions, and a rounded blue button. The children are created
 * lazily and added in `init`, so every one is built when the view is constructed. `onMeasure` sets
 * fixed layout params on the images and the button before it measures the children, and the view's
 * height follows the background image. `onLayout` places each child at fixed dp offsets: values
 * relative to the card's edges, and captions relative to the values. That makes the placement
 * order significant. `setInfo` replaces the three numbers.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TJView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Base image whose measured height becomes this view's height.
     */
    private val background by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_recommend_yh3)
        }
    }
    val bgsjtj by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_recommend_sjtj)
        }
    }
    val zt by lazy {
        AppCompatTextView(context).apply {
            // Text sizes are pixel values converted from dp by the `dp` extension, so they scale
            // with screen density.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val ztDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            text = "今日总做题"
        }
    }
    val ys by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val ysDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            text = "今日总用时(分钟)"
        }
    }
    val zq by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val zqDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            text = "总正确率"
        }
    }
    val btnFind by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "开始查找薄弱知识点"
        }
    }

    /**
     * Add order is draw order, so the background is drawn first and the card, texts and button are
     * drawn over it.
     */
    init {
        addView(background)
        addView(bgsjtj)
        addView(zt)
        addView(ys)
        addView(zq)
        addView(ztDes)
        addView(ysDes)
        addView(zqDes)
        addView(btnFind)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The params are reapplied on each measure pass, before `measureChildren`, so the children
        // are measured at these fixed sizes. The text views keep the default params `addView` gave
        // them.
        background.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        bgsjtj.setLayoutParams(610.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        btnFind.setLayoutParams(566.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec, while height ignores `heightMeasureSpec` and always
        // equals the background's measured height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), background.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var right: Int
        var bottom: Int
        bottom = background.measuredHeight + top
        right = background.measuredWidth
        background.layout(0, top, right, bottom)
        top = 22.dp
        bottom = bgsjtj.measuredHeight + top
        // Despite its name, `right` holds the left edge here. For example, with a 750 px view and
        // a 610 px card, it is 70.
        right = (measuredWidth - bgsjtj.measuredWidth) / 2
        val right1: Int = right + bgsjtj.measuredWidth
        bgsjtj.layout(right, top, right1, bottom)
        top = 220.dp
        bottom = btnFind.measuredHeight + top
        right = (measuredWidth - btnFind.measuredWidth) / 2
        val right2: Int = right + btnFind.measuredWidth
        btnFind.layout(right, top, right2, bottom)
        // Value row sits near the bottom edge of the statistics card
        bottom = bgsjtj.bottom - 28.dp
        top = bottom - zt.measuredHeight
        // Centers `zt` on the point 96dp inside the card's left edge. With the card left at 70, a
        // 96 px offset and a 40 px text, the left edge is 70+96-20=146.
        right = bgsjtj.left + 96.dp - zt.measuredWidth / 2
        val measuredWidth2: Int = zt.measuredWidth
        zt.layout(right, top, right + measuredWidth2, bottom)
        // Centered in the whole view, which is also the card's center because the card was
        // centered above.
        right = (measuredWidth - ys.measuredWidth) / 2
        val right3: Int = right + ys.measuredWidth
        ys.layout(right, top, right3, bottom)
        // Mirror of `zt`, centered 96dp inside the card's right edge.
        right = bgsjtj.right - 96.dp - zq.measuredWidth / 2
        val measuredWidth3: Int = zq.measuredWidth
        zq.layout(right, top, right + measuredWidth3, bottom)
        // Captions are centered above their values
        bottom = zt.top - 18.dp
        top = bottom - ztDes.measuredHeight
        // A caption wider than its value gives a negative offset, so the caption extends past both
        // sides of the value.
        right = zt.left + (zt.measuredWidth - ztDes.measuredWidth) / 2
        val right4: Int = right + ztDes.measuredWidth
        ztDes.layout(right, top, right4, bottom)
        right = ys.left + (ys.measuredWidth - ysDes.measuredWidth) / 2
        val right5: Int = right + ysDes.measuredWidth
        ysDes.layout(right, top, right5, bottom)
        right = zq.left + (zq.measuredWidth - zqDes.measuredWidth) / 2
        val right6: Int = right + zqDes.measuredWidth
        zqDes.layout(right, top, right6, bottom)
    }

    /**
     * The arguments fill the value row left to right: `t` goes to the first value, `s` to the
     * center value and `l` to the right value.
     */
    fun setInfo(t: String, s: String, l: String) {
        zt.text = t
        ys.text = s
        zq.text = l
    }
}
