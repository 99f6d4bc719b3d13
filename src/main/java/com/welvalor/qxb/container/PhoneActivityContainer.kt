/*
 * Lays out one screen in code as a custom ViewGroup: a white band holding a status bar spacer, a
 * centred title and a back arrow, then two item rows and a centred confirm button. Children are
 * added once in init in drawing order. onMeasure fixes the sizes of the arrow and button, measures
 * every child, then sizes the band from the measured status bar and title. onLayout places
 * children top down, each from the bottom of the one above.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ItemContentView16
import com.welvalor.qxb.view.ItemContentView17
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PhoneActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("修改手机号") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * Added first in init so it draws beneath the status bar spacer, arrow and title that sit on
     * top of it.
     */
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val phone by lazy { ItemContentView16(context) }
    val password by lazy { ItemContentView17(context) }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0C5DEF.toInt()
            backgroundBorderPaint.color = 0xFF0C5DEF.toInt()
            backgroundPaint.color = 0xFFDCDCDC.toInt()
            backgroundBorderPaint.color = 0xFFDCDCDC.toInt()
            backgroundBorderPaint.strokeWidth = 4F.dp
            paint.isFakeBoldText = true
            border = 2F.dp
            radii = 10F.dp
            gravity = Gravity.CENTER
            text = "确认"
        }
    }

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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These layout params are set before measureChildren so that pass measures the arrow and
        // button at their fixed sizes.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Runs after measureChildren because it reads the measured status bar and title heights.
        // The band is full width and reaches 24dp past the title at top and bottom, e.g. 60 + 50 +
        // 24 + 24 = 158 px at density 1.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centred horizontally and placed 24dp under the status bar, e.g. a width of 1080 and a
        // title of 300 give a left edge of 390.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // The arrow sits 38dp from the left edge and is centred vertically on the title: a 50 px
        // title and a 46 px arrow give an offset of 2 px.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        // The band ends at title.bottom + 24dp, so the rows start 14dp below that line.
        phone.layout(0, titleBackground.bottom + 14.dp, phone.measuredWidth, titleBackground.bottom + 14.dp + phone.measuredHeight)
        password.layout(0, phone.bottom + 4.dp, password.measuredWidth, phone.bottom + 4.dp + password.measuredHeight)
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            password.bottom + 228.dp,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            password.bottom + 228.dp + sure.measuredHeight
        )
    }
}
