/*
 * Shows a help picture with rounded corners and pins a button image near its bottom-right corner;
 * the view is as tall as the picture. init adds both children and starts an asynchronous Glide
 * load into the picture. onMeasure measures the children before reading the picture's height, and
 * onLayout places the button from the final size. A nested TextView paints a rounded
 * vertical-gradient background behind its text.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemHelpView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy {
        com.welvalor.wrongbook.core.view.ImageView(context)
    }

    val button by lazy {
        com.welvalor.wrongbook.core.view.ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_home_help_button)
        }
    }

    init {
        addView(picture)
        addView(button)

        // A light grey placeholder shows until the image arrives. CenterInside runs before
        // RoundedCorners, so the 10dp corners are cut on the already scaled bitmap.
        Glide.with(this).load(R.mipmap.ic_main_home_help)
            .apply(
                RequestOptions()
                .priority(Priority.HIGH)
                .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
                .transform(CenterInside(), RoundedCorners(10.dp)))
            .into(picture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picture.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(122.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // picture.measuredHeight is current only after measureChildren, so this call must come
        // last.
        setMeasuredDimension(width, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 0
        val top2 = top + picture.measuredHeight
        val right = top + picture.measuredWidth
        picture.layout(top, top, right, top2)
        // Button sits in the bottom-right corner of the picture
        val bottom = measuredHeight - 10.dp
        val top3 = bottom - button.measuredHeight
        // For example, a 40dp-tall button in a 300dp-tall view spans y 250–290dp, and its right
        // edge sits 20dp in from the view's right edge.
        val right2 = measuredWidth - 20.dp
        button.layout(right2 - button.measuredWidth, top3, right2, bottom)
    }

    class TextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

        /**
         * measuredHeight is read when this lazy is first used, in onDraw after measuring. The
         * gradient and the rect below therefore keep the size the view had at its first draw.
         */
        val paint_2 by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                shader = LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(),
                    0xFFFF6B00.toInt(), 0xFFFF9500.toInt(), Shader.TileMode.CLAMP)
            }
        }

        private val rect by lazy {
            RectF().apply {
                top = 0f
                bottom = measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        private val radius = 10F.dp

        /**
         * The background is drawn before super.onDraw so the text lands on top of it.
         */
        override fun onDraw(canvas: Canvas?) {
            canvas?.drawRoundRect(rect, radius, radius, paint_2)
            super.onDraw(canvas)
        }
    }
}
