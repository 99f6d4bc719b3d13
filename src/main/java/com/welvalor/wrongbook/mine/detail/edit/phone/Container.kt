/*
 * Builds the bind-phone screen by hand. A white title area holds the status-bar spacer, a back
 * arrow and a centred title. Below it are a phone row, a password row and a rounded confirm
 * button. onMeasure sizes the children first and only then derives the title background from their
 * heights. onLayout places each view only after the view it is positioned against.
 */
package com.welvalor.wrongbook.mine.detail.edit.phone

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.detail.edit.phone.view.ItemContentView
import com.welvalor.wrongbook.mine.detail.edit.phone.view.ItemContentView2
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).setTitle("绑定手机")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
    }

    val phone by lazy {
        ItemContentView(context)
    }

    val password by lazy {
        ItemContentView2(context)
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.getDp())
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    /**
     * Children are drawn in add order, so titleBackground is added first to sit behind the status
     * bar, back arrow and title it spans.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(phone)
        addView(password)
        addView(sure)
    }

    /**
     * The fixed sizes for back and sure are set before measureChildren so that call picks them up.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.getDp(), 46.getDp())
        sure.setLayoutParams(580.getDp(), 88.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Needs the heights from measureChildren, so it must come after that call, and is then
        // measured again on its own. For example, a 50-high status bar and a 40-high title give 24
        // + 50 + 40 + 24 = 138.
        titleBackground.setLayoutParams(
            measuredWidth,
            24.getDp() + statusBar.measuredHeight + title.measuredHeight + 24.getDp()
        )
            .also {
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Laid out first because the title's top is taken from statusBar.bottom.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.run {
            val top = statusBar.bottom + 24.getDp()
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.run {
            // Centres the arrow on the title, so the title must be laid out first. A 40-high title
            // and a 46-high arrow give top = title.top - 3.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.getDp()
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        titleBackground.run {
            val left = 0
            val top = 0
            val right = left + measuredWidth
            val bottom = top + measuredHeight
            layout(left, top, right, bottom)
        }
        phone.run {
            val top = titleBackground.bottom + 14.getDp()
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        password.run {
            val top = phone.bottom + 4.getDp()
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.run {
            // Placed 228 dp units below the password row and centred horizontally, not anchored to
            // the bottom of the screen.
            val top = password.bottom + 228.getDp()
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
