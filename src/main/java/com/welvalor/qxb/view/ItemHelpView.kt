/*
 * A help banner whose height follows a full-width picture loaded through Glide, with a padded
 * image button and a bold caption placed from the bottom-right corner. The nested TextView paints
 * a rounded, vertical two-colour gradient behind its text.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemHelpView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy { MyImageView(context) }

    val button by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_help_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "10秒学会错题录入"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the spec width, or suggestedMinimumWidth if the spec is UNSPECIFIED; both the
        // picture and the banner use it.
        val defaultSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picture.setLayoutParams(
            defaultSize,
            LayoutParams.WRAP_CONTENT,
        )
        button.setLayoutParams(
            122.dp,
            46.dp,
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This comes after measureChildren because the banner's height is read from
        // picture.measuredHeight, so it depends on what the picture holds.
        setMeasuredDimension(
            defaultSize,
            picture.measuredHeight,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.layout(0, 0, picture.measuredWidth, picture.measuredHeight)
        // The button's right edge is 8dp in and its bottom 80dp up; its 10dp padding lies inside
        // the 122dp by 46dp box.
        button.layout(measuredWidth - 8.dp - button.measuredWidth, measuredHeight - 80.dp - button.measuredHeight, measuredWidth - 8.dp, measuredHeight - 80.dp)
        // hint keeps wrap-content params; its right edge is 74dp in and its bottom 28dp up.
        hint.layout(measuredWidth - 74.dp - hint.measuredWidth, measuredHeight - 28.dp - hint.measuredHeight, measuredWidth - 74.dp, measuredHeight - 28.dp)
    }

    init {
        addView(picture)
        addView(button)
        addView(hint)

        // CenterInside runs before RoundedCorners, so the 10dp corners are cut on the scaled
        // image; the placeholder shows until the load finishes.
        val options = RequestOptions().priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
            .transform(CenterInside(), RoundedCorners(10.dp))
        Glide.with(this).load(R.drawable.ic_main_home_help).apply(options).into(picture)
    }

    class TextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

        val gradientPaint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                // measuredHeight is read on first access, at the first onDraw after measuring, and
                // kept from then on; gradientRect does the same.
                shader = LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), 0xFFFF6B00.toInt(), 0xFFFF9500.toInt(), Shader.TileMode.CLAMP)
            }
        }

        private val gradientRect by lazy {
            RectF().apply {
                top = 0f
                bottom = measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        private val radius = 10f.dp

        override fun onDraw(canvas: Canvas?) {
            canvas?.apply {
                drawRoundRect(gradientRect, radius, radius, gradientPaint)
            }
            // The gradient is drawn first, so the text paints over it.
            super.onDraw(canvas)
        }
    }
}
