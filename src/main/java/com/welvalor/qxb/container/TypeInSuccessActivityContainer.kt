/*
 * Lays out the success screen shown after a question is entered: a centred icon and message, two
 * equal-width buttons side by side, and an optional hint image with its own button. onMeasure
 * fixes most child sizes through layout params before measureChildren, and content keeps the
 * default wrap-content params from addView. onLayout stacks everything from a fixed 276.dp top
 * offset rather than centring vertically. The hint and hintButton start GONE. They are positioned
 * only when hintButton is VISIBLE, and hint's own visibility is not checked, so callers should
 * show or hide the two together.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView2
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TypeInSuccessActivityContainer(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val icon by lazy {
        View(context).apply {
            // A plain View with the drawable as its background, so the image stretches to the
            // 270.dp square set in onMeasure.
            setBackgroundResource(R.drawable.ic_camera_add_success)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            text = "录题成功！"
        }
    }

    /**
     * Outlined style: white fill with blue text and border, the inverse of btvContinueRecord
     * below.
     */
    val tvViewWrong by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF0042FF.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF0042FF.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
            text = "查看错题"
        }
    }

    val btvContinueRecord by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0042FF.toInt()
            backgroundBorderPaint.color = 0xFF0042FF.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 36f.dp
            gravity = Gravity.CENTER
            text = "继续录题"
        }
    }

    val hint by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_add_success_hint)
            visibility = View.GONE
        }
    }

    val hintButton by lazy {
        BorderTextView2(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF0042FF.toInt())
            // Fake bold thickens the glyphs without needing a bold typeface.
            paint.isFakeBoldText = true
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF0042FF.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 23f.dp
            gravity = Gravity.CENTER
            text = "不再提示"
            // GONE children are skipped by measureChildren and take no space until shown.
            visibility = View.GONE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(content)
        addView(tvViewWrong)
        addView(btvContinueRecord)
        addView(hint)
        addView(hintButton)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        icon.setLayoutParams(270.dp, 270.dp)
        btvContinueRecord.setLayoutParams(272.dp, 72.dp)
        tvViewWrong.setLayoutParams(272.dp, 72.dp)

        // Fixed at 628.dp wide, with the height following the image.
        hint.setLayoutParams(628.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        hintButton.setLayoutParams(140.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The stack starts at a fixed offset. In dp terms the icon spans 276 to 546, and the text
        // starts at 616.
        val iconTop = 276.dp
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = (measuredWidth - icon.measuredWidth) / 2
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        val contentTop = iconBottom + 70.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // Both buttons share this top and the bottom taken from tvViewWrong's height, which works
        // because both are given 72.dp.
        val buttonsTop = contentBottom + 132.dp
        val buttonsBottom = buttonsTop + tvViewWrong.measuredHeight
        // The two buttons are mirrored with 66.dp insets from each side. In dp terms a 750-wide
        // container leaves 750 - 132 - 544 = 74 between them.
        val tvViewWrongLeft = 66.dp
        val tvViewWrongRight = tvViewWrongLeft + tvViewWrong.measuredWidth
        tvViewWrong.layout(tvViewWrongLeft, buttonsTop, tvViewWrongRight, buttonsBottom)

        val btvContinueRecordRight = measuredWidth - 66.dp
        val btvContinueRecordLeft = btvContinueRecordRight - btvContinueRecord.measuredWidth
        btvContinueRecord.layout(btvContinueRecordLeft, buttonsTop, btvContinueRecordRight, buttonsBottom)

        // Only hintButton's visibility gates this branch. While it is GONE, hint keeps whatever
        // bounds it last had, which never render because hint is also GONE.
        if (hintButton.visibility == View.VISIBLE) {
            val btnTop = buttonsBottom + 78.dp
            val btnBottom = btnTop + hintButton.measuredHeight
            val btnRight = measuredWidth - 46.dp
            val btnLeft = btnRight - hintButton.measuredWidth
            hintButton.layout(btnLeft, btnTop, btnRight, btnBottom)

            // The hint hangs 2.dp below its button, and both are right-aligned at the same 46.dp
            // inset, so their right edges line up.
            val hintTop = btnBottom + 2.dp
            val hintBottom = hintTop + hint.measuredHeight
            val hintRight = measuredWidth - 46.dp
            val hintLeft = hintRight - hint.measuredWidth
            hint.layout(hintLeft, hintTop, hintRight, hintBottom)
        }
    }
}
