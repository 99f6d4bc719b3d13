/*
 * Lays out a white row 132 dp tall. The row holds an icon, a title with a grey subtitle below it,
 * a single-line input to the right of the title, and a pill-shaped button pinned to the right
 * edge. The lazily built children are created and added in init, so their styling runs once, at
 * construction. onMeasure gives the icon, input and button fixed sizes, then measures all
 * children. onLayout places each child from those measured sizes, and the input's position depends
 * on where the title has already been laid out.
 */
package com.welvalor.qxb.view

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
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView50 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy { View(context) }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF000000.toInt())
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val edit: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFFA3A3A3.toInt())
            setCursorDrawable()
            setSingleLine()
            gravity = Gravity.START
            hint = "输入特权码"
            setPadding(20.dp, 4.dp, 20.dp, 4.dp)
            background = RoundRectDrawable(0xFFd5d5d5.toInt(), 16f.dp)
        }
    }
    val button: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(30f.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
        addView(content)
        addView(edit)
        addView(button)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFD9D9D9.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 132 dp, whatever the parent allows. The width follows the spec: the
        // parent's size for AT_MOST and EXACTLY, and the suggested minimum when UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 132.dp)
        // These params must be set before measureChildren, which reads each child's params. des
        // and content keep the default wrap-content params that addView gave them.
        icon.setLayoutParams(100.dp, 100.dp)
        edit.setLayoutParams(200.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(132.dp, 60.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        top = (measuredHeight - icon.measuredHeight) / 2
        bottom = top + icon.measuredHeight
        left = 46.dp
        right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        // The title, an 8 dp gap and the subtitle are centred together as one block. For example,
        // with a 264 px row, 36 px and 30 px lines and 8.dp = 16 px, top = (264 - 36 - 30 - 16) /
        // 2 = 91.
        top = (measuredHeight - des.measuredHeight - content.measuredHeight - 8.dp) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 24.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // bottom still holds the title's bottom edge from the step above, so the subtitle sits 8
        // dp beneath it.
        top = bottom + 8.dp
        bottom = top + content.measuredHeight
        left = icon.right + 24.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The input is centred on the title, not on the row, and starts 10 dp past the title's
        // right edge, so a longer title pushes it further right. This reads des.top and des.right,
        // so it has to run after des.layout.
        top = des.top + (des.measuredHeight - edit.measuredHeight) / 2
        bottom = top + edit.measuredHeight
        left = des.right + 10.dp
        right = left + edit.measuredWidth
        edit.layout(left, top, right, bottom)

        top = (measuredHeight - button.measuredHeight) / 2
        bottom = top + button.measuredHeight
        // The button is anchored 42 dp from the right edge, and its left edge is derived back from
        // its measured width.
        right = measuredWidth - 42.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        val heightDpi = measuredHeight
    }
    /**
     * selected = true gives grey text on a grey fill; otherwise the button gets blue text on a
     * pale blue fill. Only the colour of backgroundPaint changes here, then the text is assigned.
     */
    fun setButtonText(text: String, selected: Boolean = false) {
        if (selected) {
            button.setTextColor(0xFF999999.toInt())
            button.backgroundPaint.setColor(0xFFd3d3d3.toInt())
        } else {
            button.setTextColor(0xFF0962DC.toInt())
            button.backgroundPaint.setColor(0xFFEEF2FE.toInt())
        }
        button.text = text
    }
}
