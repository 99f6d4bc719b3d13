/*
 * Shows a full-width picture with a fixed-width image button overlaid near its bottom-right
 * corner. The picture is loaded once through Glide when the view is built. The view's own height
 * is taken from the picture's measured height, so it follows whatever size the loaded image gives.
 * onMeasure sizes both children before onLayout places them. The nested TextView is a separate
 * text widget that paints a rounded gradient behind its text.
 */
package com.welvalor.qxb.view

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
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class ItemHelpView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :ViewGroup(context, attrs){

    val picture:MyImageView by lazy {
        MyImageView(context)
    }

    val button:MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_help_button)
        }
    }

    class TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):AppCompatTextView(context, attrs){

        val paint2:Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                // The gradient runs vertically from 0 to measuredHeight as read on first draw;
                // because the paint is lazy, a later change in height keeps the old gradient.
                shader = LinearGradient(0f,0f,0f, measuredHeight.toFloat(), 0xFFFF6B00.toInt(), 0xFFFF9500.toInt(), Shader.TileMode.CLAMP)
            }
        }

        private val rect by lazy {
            RectF().apply {
                this.top = 0f
                // Like the paint, these bounds are captured once on first draw and are not
                // refreshed if the view is resized.
                this.bottom = measuredHeight.toFloat()
                this.left = 0f
                this.right = measuredWidth.toFloat()
            }
        }

        private val radius = 10f.dp

        override fun onDraw(canvas: Canvas?) {
            // The background is drawn before super.onDraw so the text ends up on top of it.
            canvas?.drawRoundRect(rect, radius, radius, paint2)

            super.onDraw(canvas)
        }

    }

    init {
        addView(picture)
        addView(button)

        // The image is scaled center-inside and then given 10dp rounded corners, and the light
        // grey placeholder shows until the image arrives.
        Glide.with(this).load(R.drawable.ic_main_home_help).apply(RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xFFF5F5F5.toInt())).transform(CenterInside(),
            RoundedCorners(10.dp))).into(picture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picture.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        button.setLayoutParams(122.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The button's height is not considered here, so the button overlaps the picture rather
        // than making the view taller.
        this.setMeasuredDimension(width, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.apply {
            val top = 0
            val bottom = top + this.measuredHeight
            val left = 0
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }

        button.apply {
            // The button is anchored 10dp above the bottom and 20dp in from the right edge; e.g. a
            // 700 px wide view with 20.dp at 40 px puts its right edge at 660.
            val bottom = this@ItemHelpView2.measuredHeight - 10.dp
            val top = bottom - this.measuredHeight
            val right = this@ItemHelpView2.measuredWidth - 20.dp
            val left = right - this.measuredWidth
            layout(left, top, right, bottom)
        }
    }


}
