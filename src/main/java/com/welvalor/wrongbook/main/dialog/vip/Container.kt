/*
 * A white, clickable VIP upgrade panel drawn as a custom ViewGroup. It stacks a header image with
 * two text lines over it, then three rows, each a crown icon beside a title and a subtitle, with
 * thin dividers between the rows, and two buttons in the bottom corners. Every child is created
 * lazily and added once in init. onMeasure gives the fixed-size children their sizes and then
 * measures all of them. onLayout places them from the top with a running y offset and pins the
 * buttons to the bottom edge.
 */
package com.welvalor.wrongbook.main.dialog.vip

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * attrs defaults to null, so the panel can be built in code with just a Context. All children are
 * public properties, so other code can reach them, for example the two buttons.
 */
class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The header image's width is set to the panel's measured width in onMeasure, and its height
     * is fixed at 210dp.
     */
    val picture by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_main_vip_hint_top)
        }
    }

    val hint1 by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels, already converted by the dp extension, so
            // TypedValue.COMPLEX_UNIT_PX keeps it from being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(0xFF764F1B.toInt())
            paint.isFakeBoldText = true
            text = "您的60M的免费空间已满"
        }
    }

    val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF764F1B.toInt())
            text = "开通VIP会员专享4096M空间"
        }
    }

    val icon1 by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_main_vip_hint_crown)
        }
    }
    /**
     * Each row shares one style: a black 32dp title with a grey 28dp subtitle below it.
     */
    val icon1Hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            text = "特权一:VIP专享超大空间"
        }
    }
    val icon1Hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
            text = "普通用户只有60M录题空间"
        }
    }
    /**
     * A grey divider, sized to 524dp by 2dp in onMeasure and centered horizontally in onLayout.
     */
    val icon1Line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFB1B1B1.toInt())
        }
    }

    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_main_vip_hint_crown)
        }
    }
    val icon2Hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            text = "特权二:选题组卷自动去水印"
        }
    }
    val icon2Hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
            text = "普通用户选题组卷有水印"
        }
    }
    val icon2Line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFB1B1B1.toInt())
        }
    }

    val icon3 by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_main_vip_hint_crown)
        }
    }
    val icon3Hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            text = "特权三:专享错题整理权益"
        }
    }
    val icon3Hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF666666.toInt())
            text = "普通用户只有60M录题空间"
        }
    }

    /**
     * The two buttons are the same size, 284dp by 92dp, and differ only in their colors and text.
     */
    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(0xFF666666.toInt())
            setBackgroundColor(0xFFAAAAAA.toInt())
            gravity = Gravity.CENTER
            text = "取消"
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFFF2A64B.toInt())
            gravity = Gravity.CENTER
            text = "成为VIP"
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // do not pass to views beneath it.
        isClickable = true
        background = ColorDrawable(0xFFFFFFFF.toInt())
        // Children draw in the order they are added, so the header image goes first and hint1 and
        // hint2 are drawn on top of it.
        addView(picture)
        addView(hint1)
        addView(hint2)

        addView(icon1)
        addView(icon1Hint1)
        addView(icon1Hint2)
        addView(icon1Line)

        addView(icon2)
        addView(icon2Hint1)
        addView(icon2Hint2)
        addView(icon2Line)

        addView(icon3)
        addView(icon3Hint1)
        addView(icon3Hint2)

        addView(cancel)
        addView(sure)
    }

    /**
     * super.onMeasure sets measuredWidth first, and the header needs that width before its params
     * are set. Text views keep ViewGroup's default wrap-content params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, 210.dp)
        icon1.setLayoutParams(94.dp, 94.dp)
        icon1Line.setLayoutParams(524.dp, 2.dp)
        icon2.setLayoutParams(94.dp, 94.dp)
        icon2Line.setLayoutParams(524.dp, 2.dp)
        icon3.setLayoutParams(94.dp, 94.dp)
        cancel.setLayoutParams(284.dp, 92.dp)
        sure.setLayoutParams(284.dp, 92.dp)
        // This must come after the params are set, or the children would be measured with their
        // old or default params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This local t shadows the t parameter and carries the running top edge. The header texts
        // start 46dp from the top-left corner.
        var t = 46.dp
        hint1.layout(46.dp, t, 46.dp + hint1.measuredWidth, t + hint1.measuredHeight).also {
            t += hint1.measuredHeight + 12.dp
        }
        hint2.layout(46.dp, t, 46.dp + hint2.measuredWidth, t + hint2.measuredHeight).also {
            // The hints sit inside the header, so the next row starts from the header's bottom,
            // not from below hint2.
            t = picture.measuredHeight
        }
        picture.layout(0, 0, picture.measuredWidth, picture.measuredHeight).also {
            // The first row starts 54dp below the header.
            t += 54.dp
        }
        icon1.layout(30.dp, t, 30.dp + icon1.measuredWidth, t + icon1.measuredHeight).also {
            // This centers the title, the 12dp gap and the subtitle as one block against the icon.
            // For example, with a 94px icon, a 40px title and a 34px subtitle, (94 - 40 - 34 - 12)
            // / 2 = 4, so the block starts 4px below the icon's top. If the texts are taller than
            // the icon, the result is negative and the block starts above the icon.
            val offsetT = t + (icon1.measuredHeight - icon1Hint1.measuredHeight - icon1Hint2.measuredHeight - 12.dp) / 2
            // Both texts start 20dp right of the icon's right edge, which was set by the layout
            // call just above.
            icon1Hint1.layout(
                icon1.right + 20.dp,
                offsetT,
                icon1.right + 20.dp + icon1Hint1.measuredWidth,
                offsetT + icon1Hint1.measuredHeight
            )
            icon1Hint2.layout(
                icon1.right + 20.dp,
                offsetT + icon1Hint1.measuredHeight + 12.dp,
                icon1.right + 20.dp + icon1Hint2.measuredWidth,
                offsetT + icon1Hint1.measuredHeight + 12.dp + icon1Hint2.measuredHeight
            )
        }
        // The divider sits 38dp below the icon's bottom. It is centered horizontally: in a 600px
        // panel, a 524px line starts at (600 - 524) / 2 = 38.
        t += 38.dp + icon1.measuredHeight
        icon1Line.layout(
            (measuredWidth - icon1Line.measuredWidth) / 2, t,
            (measuredWidth - icon1Line.measuredWidth) / 2 + icon1Line.measuredWidth,
            t + icon1Line.measuredHeight
        ).also {
            // The next row starts 38dp below the divider.
            t += 38.dp + icon1Line.measuredHeight
        }
        icon2.layout(30.dp, t, 30.dp + icon2.measuredWidth, t + icon2.measuredHeight).also {
            val offsetT = t + (icon2.measuredHeight - icon2Hint1.measuredHeight - icon2Hint2.measuredHeight - 12.dp) / 2
            icon2Hint1.layout(
                icon2.right + 20.dp,
                offsetT,
                icon2.right + 20.dp + icon2Hint1.measuredWidth,
                offsetT + icon2Hint1.measuredHeight
            )
            icon2Hint2.layout(
                icon2.right + 20.dp,
                offsetT + icon2Hint1.measuredHeight + 12.dp,
                icon2.right + 20.dp + icon2Hint2.measuredWidth,
                offsetT + icon2Hint1.measuredHeight + 12.dp + icon2Hint2.measuredHeight
            )
        }
        // The second divider uses the same 38dp spacing as the first.
        t += 38.dp + icon2.measuredHeight
        icon2Line.layout(
            (measuredWidth - icon2Line.measuredWidth) / 2, t,
            (measuredWidth - icon2Line.measuredWidth) / 2 + icon2Line.measuredWidth,
            t + icon2Line.measuredHeight
        ).also {
            t += 38.dp + icon2Line.measuredHeight
        }
        icon3.layout(30.dp, t, 30.dp + icon3.measuredWidth, t + icon3.measuredHeight).also {
            val offsetT = t + (icon3.measuredHeight - icon3Hint1.measuredHeight - icon3Hint2.measuredHeight - 12.dp) / 2
            icon3Hint1.layout(
                icon3.right + 20.dp,
                offsetT,
                icon3.right + 20.dp + icon3Hint1.measuredWidth,
                offsetT + icon3Hint1.measuredHeight
            )
            icon3Hint2.layout(
                icon3.right + 20.dp,
                offsetT + icon3Hint1.measuredHeight + 12.dp,
                icon3.right + 20.dp + icon3Hint2.measuredWidth,
                offsetT + icon3Hint1.measuredHeight + 12.dp + icon3Hint2.measuredHeight
            )
        }

        // The buttons are placed from the panel's measured height, not from t, so they stay on the
        // bottom edge whatever the rows above take up. cancel is flush left and sure is flush
        // right.
        val b = measuredHeight
        t = b - cancel.measuredHeight
        cancel.layout(0, t, cancel.measuredWidth, b)
        sure.layout(measuredWidth - sure.measuredWidth, t, measuredWidth, b)
    }
}
