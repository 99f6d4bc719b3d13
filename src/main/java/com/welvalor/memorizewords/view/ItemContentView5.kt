/*
 * Builds a fixed-height white row with an icon at the left, two stacked text lines beside it, a
 * single-line input to the right of the upper line and a pill-style button at the right edge. The
 * lazy children are all attached in init. onMeasure fixes the height and sizes the icon, input and
 * button. onLayout then places the children in an order where later ones read the bounds of
 * earlier ones. setButtonText switches the button between two colour schemes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :ViewGroup(context,attrs){

    /**
     * Outside the layout editor no background is set here, so callers supply the icon's image.
     */
    val icon by lazy {
        View(context).apply {
            if (this@ItemContentView5.isInEditMode) {
                setBackgroundResource(R.drawable.ic_mine_welfare_code)
            }
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF000000.toInt())
            if (this@ItemContentView5.isInEditMode) {
                text = "Description"
            }
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xFF999999.toInt())
            if (this@ItemContentView5.isInEditMode) {
                text = "Content"
            }
        }
    }


    val edit by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFFA3A3A3.toInt())
            setCursorDrawable()
            isSingleLine = true
            gravity = Gravity.START
            hint = "输入特权码"
            setPadding(getDp(20), getDp(4), getDp(20), getDp(4))
            background = RoundRectDrawable(0xFFD5D5D5.toInt(), getDp(16f))
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setRadii(getDp(30f))
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            if (this@ItemContentView5.isInEditMode) {
                text = "Button"
            }
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFD9D9D9.toInt()
        }
    }

    /**
     * Height is always getDp(132), whatever heightMeasureSpec says; des and content keep the
     * default WRAP_CONTENT params from addView.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(132)
        )

        icon.setLayoutParams(getDp(100),getDp(100))
        edit.setLayoutParams(getDp(200),ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(132),getDp(60))
        // Comes after the params are set because measureChildren builds each child's spec from its
        // layout params.
        measureChildren(widthMeasureSpec,heightMeasureSpec)
    }

    /**
     * icon goes first since des and content start 24 past icon.right, and des precedes content and
     * edit, which read its bottom, top and right.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            val t = (this@ItemContentView5.measuredHeight - measuredHeight)/2
            val b = t + measuredHeight
            val l = getDp(46)
            val r = l + measuredWidth
            layout(l,t,r,b)
        }
        des.run {
            // Centres des, the 8 gap and content as one block: a height of 132 with des 36 and
            // content 30 gives (132-36-30-8)/2 = 29.
            val t = (this@ItemContentView5.measuredHeight - des.measuredHeight -content.measuredHeight - getDp(8))/2
            val b = t + measuredHeight
            val l = icon.right + getDp(24)
            val r = l + measuredWidth
            layout(l,t,r,b)
        }
        content.run {
            val t = des.bottom + getDp(8)
            val b = t + measuredHeight
            val l = icon.right + getDp(24)
            val r = l + measuredWidth
            layout(l,t,r,b)
        }

        edit.run {
            // Centres the input on the des line; an input taller than des gets a negative offset
            // and rises above des.top, and its x position follows the text width of des.
            val t = des.top + (des.measuredHeight - edit.measuredHeight)/2
            val b = t + measuredHeight
            val l = des.right + getDp(10)
            val r = l + measuredWidth
            layout(l,t,r,b)
        }

        button.run {
            val t = (this@ItemContentView5.measuredHeight - measuredHeight)/2
            val b = t + measuredHeight
            val r = this@ItemContentView5.measuredWidth - getDp(42)
            val l = r - measuredWidth
            layout(l,t,r,b)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val height = measuredHeight
    }

    /**
     * Kept below the lazy properties because Kotlin runs initializers in declaration order, so the
     * delegates must exist before addView touches them.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
        addView(content)
        addView(edit)
        addView(button)
    }

    /**
     * Selected gives grey text on a grey fill, otherwise blue text on a pale fill; both branches
     * set the button's text colour and its backgroundPaint colour before the text.
     */
    fun setButtonText(text: String, selected: Boolean = false) {
        if (selected) {
            button.setTextColor(0xFF999999.toInt())
            button.backgroundPaint.color = 0xFFD3D3D3.toInt()
        } else {
            button.setTextColor(0xFF0962DC.toInt())
            button.backgroundPaint.color = 0xFFEEF2FE.toInt()
        }
        button.text = text
    }
}
