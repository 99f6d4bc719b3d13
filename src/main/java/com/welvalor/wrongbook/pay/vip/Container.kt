/*
 * Builds a paid-upgrade screen as one custom ViewGroup: a header (a status bar spacer, a back icon
 * and a centred title over a top image), a NestedScrollView holding a ContentView, and a bottom
 * bar with an icon, a money text and a gradient rounded button. onMeasure gives fixed sizes to
 * several children, measures all of them, then gives the scroll area whatever height the header
 * leaves. onLayout places each child relative to ones already placed, so title must come before
 * back, and moneyIcon before money and sure. statusBar, back, content, money and sure are public,
 * and their height, text and listeners are set from outside.
 */
package com.welvalor.wrongbook.pay.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.pay.R
import com.welvalor.wrongbook.pay.vip.view.ContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }
    private val title by lazy {
        AppCompatTextView(context).setTitle("升级VIP").apply {
            setTextColor(Color.WHITE)
        }
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            setColorFilter(Color.WHITE)
        }
    }

    private val topBackground by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.bg_pay_top)
        }
    }

    val content by lazy {
        ContentView(context)
    }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = ScrollView.OVER_SCROLL_NEVER
            addView(content)
        }
    }

    private val moneyIcon by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_pay_money)
        }
    }

    /**
     * Text view that paints a rounded rectangle behind its text. onDraw fills the rectangle before
     * calling super, so the text is drawn on top.
     */
    class TextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
        val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                // The gradient runs horizontally across the width. Because the paint is lazy, that
                // width is read on the first draw, after measurement.
                shader = LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, -9086, -18338, Shader.TileMode.CLAMP)
            }
        }

        /**
         * Filled once, on first draw, from the size measured at that moment.
         */
        private val rect by lazy {
            RectF().apply {
                top = 0f
                bottom = measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        private val radius = 12f.dp
        override fun onDraw(canvas: Canvas?) {
            canvas?.drawRoundRect(rect, radius, radius, paint)
            super.onDraw(canvas)
        }
    }

    val money by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-6710887)
        }
    }

    /**
     * Plain white strip whose fill starts 10 dp below its top. The negative y offset of the shadow
     * layer casts the shadow upward into that gap.
     */
    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                setShadowLayer(5f.dp, 0f, -5f.dp, 0x10000000)
            }
        }

        private val rect by lazy {
            RectF().apply {
                top = 10f.dp
                // Taken from this view's own measured height, read on first draw.
                bottom = this@BackgroundView.measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.drawRect(rect, paint)
        }
    }

    private val backgroundView by lazy {
        BackgroundView(context)
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff7d4701.toInt())
            gravity = Gravity.CENTER
        }
    }

    /**
     * The order of addView is the drawing order. topBackground is drawn under back and title.
     * backgroundView is drawn over the bottom of the scroll area, and moneyIcon, money and sure
     * are drawn over backgroundView.
     */
    init {
        setBackgroundColor(-1)
        addView(statusBar)
        addView(topBackground)
        addView(back)
        addView(title)
        addView(scroll)
        addView(backgroundView)
        addView(moneyIcon)
        addView(money)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size first, so the measuredWidth and measuredHeight read
        // below already hold final values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        topBackground.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(390.dp, 84.dp)
        moneyIcon.setLayoutParams(48.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout params set above, together with the earlier calls, must be in place before
        // this, because the title height used below comes from this measurement.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area takes the height left below the status bar and the title row
        scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 16.dp - 24.dp).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // The value passed is the negative of the scroll's top edge as set in onLayout. For
        // example, with a 60 px status bar and a 50 px title, and 16.dp and 24.dp coming to 48 and
        // 72 px, the value is -230.
        content.setOffsetY(0 - statusBar.measuredHeight - title.measuredHeight - 16.dp - 24.dp)
        // The bottom bar has a fixed height of 134 dp and spans the full width.
        backgroundView.setLayoutParams(measuredWidth, 134.dp).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every other position is computed from the status bar's height, so it is laid out first.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 16.dp
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centres the back icon vertically on the title row.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        scroll.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // Placed at the origin, so it extends behind the status bar and the title.
        topBackground.layout(0, 0, topBackground.measuredWidth, topBackground.measuredHeight)
        backgroundView.apply {
            // Anchored to the container's bottom edge, so it overlaps the last 134 dp of the
            // scroll area.
            val bottom = this@Container.measuredHeight
            val top = bottom - this.measuredHeight
            val left = 0
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        moneyIcon.apply {
            // Centres the icon in the white part of the bottom bar, below its 10 dp shadow gap.
            // With a bar 134 dp high, this is the middle of the lower 124 dp.
            val top = backgroundView.top + 10.dp + (backgroundView.measuredHeight - 10.dp) / 2 - moneyIcon.measuredHeight / 2
            val bottom = top + moneyIcon.measuredHeight
            val left = 40.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        money.apply {
            // money and sure share the icon's vertical centre, so all three line up on one row.
            val top = moneyIcon.top + (moneyIcon.measuredHeight - money.measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = moneyIcon.right + 14.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            val top = moneyIcon.top + (moneyIcon.measuredHeight - sure.measuredHeight) / 2
            val bottom = top + measuredHeight
            // The button is right-aligned 20 dp in from the container's right edge.
            val right = this@Container.measuredWidth - 20.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
