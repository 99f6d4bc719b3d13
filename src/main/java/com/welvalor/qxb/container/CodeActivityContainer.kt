/*
 * Builds a verification-code screen as one ViewGroup that creates every child in code and places
 * it at fixed dp offsets, with no layout XML. The children are lazy properties, but the init block
 * adds them all, so each one exists once the constructor returns. Callers reach the children
 * through the public properties and change text or visibility directly. onMeasure sizes the
 * children first, and the title band's height is derived from that result. onLayout then stacks
 * the children from the top, where each position depends on siblings placed just before it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class CodeActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy {
        View(context)
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("")
    }

    /**
     * Starts GONE, so it takes no space until a caller shows it, and measureChildren skips it
     * while hidden.
     */
    val quick: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF296CD6.toInt())
            val tenDP = 10.getDp()
            setPadding(tenDP, tenDP, tenDP, tenDP)
            text = "一键登录"
            visibility = View.GONE
        }
    }

    /**
     * Added first in init, so it is drawn beneath the status bar, back button, title and quick
     * action that sit on top of it.
     */
    private val titleBackground: View by lazy {
        View(context).apply { setBackgroundColor(0xFFFFFFFF.toInt()) }
    }

    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 52f.getDp())
            setTextColor(0xFF000000.toInt())
            text = "请输入4位验证码"
        }
    }

    val hint2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF666666.toInt())
        }
    }

    val hint3: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            val tenDp = 10.getDp()
            setPadding(tenDp, tenDp, tenDp, tenDp)
        }
    }

    /**
     * Accepts at most 11 digits because of the LengthFilter, and asks for focus as soon as the
     * lazy value is first created.
     */
    val phone: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            background = null
            isFocusable = true
            requestFocus()
        }
    }

    /**
     * Gets the same bounds as phone in onLayout and is added after it, so it is drawn over the
     * field. The code cells are added after the mask and are drawn on top of it.
     */
    val phoneMask: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
    }

    /**
     * Each call returns a new digit cell, so code1 to code4 are separate views with the same
     * styling.
     */
    private fun createCodeView(context: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f.getDp())
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER_HORIZONTAL
            // Underline drawn below each code digit
            RoundRectDrawable(0xFFE4E4E4.toInt()).also { dr ->
                compoundDrawablePadding = 10.getDp()
                // setCompoundDrawables uses the drawable's existing bounds, so the underline needs
                // these bounds set first or it has no size.
                dr.setBounds(0, 0, 88.getDp(), 2.getDp())
                setCompoundDrawables(null, null, null, dr)
            }
        }
    }

    val code1: AppCompatTextView by lazy {
        createCodeView(context)
    }

    val code2: AppCompatTextView by lazy {
        createCodeView(context)
    }

    val code3: AppCompatTextView by lazy {
        createCodeView(context)
    }

    val code4: AppCompatTextView by lazy {
        createCodeView(context)
    }

    val loading: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 33f.getDp())
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            background = RoundRectDrawable(Int.MIN_VALUE, 10f.getDp())
            visibility = View.INVISIBLE
        }
    }

    /**
     * The order of the addView calls is the drawing order. Views added later are painted over
     * views added earlier.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(quick)
        addView(hint)
        addView(hint2)
        addView(hint3)
        addView(phone)
        addView(phoneMask)
        addView(code1)
        addView(code2)
        addView(code3)
        addView(code4)
        addView(loading)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed sizes are set again on every measure pass, before measureChildren reads them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        phone.setLayoutParams(600.getDp(), 106.getDp())
        phoneMask.setLayoutParams(600.getDp(), 106.getDp())
        loading.setLayoutParams(522.getDp(), 88.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Measured after the other children, because its height needs the measured heights of
        // statusBar and title. Example at 1px per dp: status 50 + title 60 + 24 + 24 gives a band
        // 158 tall.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.getDp() + 24.getDp()
        ).let {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Most positions are worked out one after another. Each top is built from the bottom of a view
     * placed just before it, so changing an offset moves everything below it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.getDp()
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centres back vertically on the title row, 38dp in from the left edge.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.getDp()
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        // Centres quick on the title row and right-aligns it 38dp from the right edge.
        top = title.top + (title.measuredHeight - quick.measuredHeight) / 2
        bottom = top + quick.measuredHeight
        right = measuredWidth - 38.getDp()
        left = right - quick.measuredWidth
        quick.layout(left, top, right, bottom)

        // Laid out after the title row because its bottom is used for the next step. The band
        // starts at 0 and covers the status bar as well.
        top = 0
        bottom = top + titleBackground.measuredHeight
        left = 0
        right = left + titleBackground.measuredWidth
        titleBackground.layout(left, top, right, bottom)

        // The hint sits 48dp below the title band, and hint2 sits 28dp below the hint. Both use a
        // 60dp left margin.
        top = bottom + 48.getDp()
        bottom = top + hint.measuredHeight
        left = 60.getDp()
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        top = bottom + 28.getDp()
        bottom = top + hint2.measuredHeight
        left = 60.getDp()
        right = left + hint2.measuredWidth
        hint2.layout(left, top, right, bottom)

        // Vertically centred on hint2 and right-aligned 56dp from the right edge.
        top = hint2.top + (hint2.measuredHeight - hint3.measuredHeight) / 2
        bottom = top + hint3.measuredHeight
        right = measuredWidth - 56.getDp()
        left = right - hint3.measuredWidth
        hint3.layout(left, top, right, bottom)

        // The phone field and its mask share one rectangle, 70dp below hint2.
        top = hint2.bottom + 70.getDp()
        bottom = top + phone.measuredHeight
        left = 60.getDp()
        right = left + phone.measuredWidth
        phone.layout(left, top, right, bottom)
        phoneMask.layout(left, top, right, bottom)

        // The code cells are bottom-aligned with the phone field, so their underlines line up with
        // its lower edge.
        bottom = phone.bottom
        top = bottom - code1.measuredHeight
        left = 60.getDp()
        right = left + code1.measuredWidth
        code1.layout(left, top, right, bottom)

        // Each cell starts 82dp after the previous one ends. Example: if each cell is 88dp wide,
        // the left edges fall at 60, 230, 400 and 570dp.
        left = right + 82.getDp()
        right = left + code2.measuredWidth
        code2.layout(left, top, right, bottom)

        left = right + 82.getDp()
        right = left + code3.measuredWidth
        code3.layout(left, top, right, bottom)

        left = right + 82.getDp()
        right = left + code4.measuredWidth
        code4.layout(left, top, right, bottom)

        // The loading button is placed at a fixed 780dp from the top, not relative to the views
        // above it, and is centred horizontally.
        top = 780.getDp()
        bottom = top + loading.measuredHeight
        left = (measuredWidth - loading.measuredWidth) / 2
        right = left + loading.measuredWidth
        loading.layout(left, top, right, bottom)
    }
}
