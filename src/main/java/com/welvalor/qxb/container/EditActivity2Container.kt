/*
 * Builds a white editing screen from code: a header holds a status-bar strip and a centred title,
 * with back and delete icons on either side. Below the header sit a single-line text field limited
 * to 8 characters, a counter aligned to its right and a centred save button. onMeasure gives
 * several children fixed dp sizes and then stretches a backing view under the header. onLayout
 * stacks every child from the top, using heights that were only measured just before it runs.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class EditActivity2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * This strip has no size set here, so it keeps whatever layout params it has, and its measured
     * height pushes everything below it down.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.icon_arrow_left_black)
            it.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val delete by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.ic_core_delete)
            it.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    /**
     * This view is sized to cover the whole header and is added before all other children, so it
     * is drawn beneath them.
     */
    private val titleBackground by lazy {
        View(context)
    }
    val content by lazy {
        AppCompatEditText(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(Color.rgb(0x01, 0x01, 0x01))
            it.setHintTextColor(Color.rgb(0x99, 0x99, 0x99))
            it.setSingleLine()
            it.setCursorDrawable()
            it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Text longer than 8 characters is cut off on input; the "0/8" in limit starts in step
            // with this cap.
            it.filters = arrayOf(InputFilter.LengthFilter(8))
            it.background = null
        }
    }
    val limit by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            it.setTextColor(0xff9a9a9a.toInt())
            it.setText("0/8")
        }
    }
    val sure by lazy {
        MyTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            it.setTextColor(Color.WHITE)
            it.backgroundPaint.color = 0xff296cd6.toInt()
            it.setRadii(44f.dp)
            it.gravity = Gravity.CENTER
            it.text = "\u4fdd\u5b58"
        }
    }

    /**
     * The order of addView sets drawing order: later children draw on top of titleBackground.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(content)
        addView(limit)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's own size from the specs first, so measuredWidth is
        // ready for the header width below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        delete.setLayoutParams(48.dp, 48.dp)
        content.setLayoutParams(400.dp, 106.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // statusBar and title must be measured here before their heights are read on the next
        // line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This measures the header backing a second time, now as wide as the screen and as tall as
        // statusBar plus title plus 24dp above and below. For example, a 60px status bar, a 50px
        // title and 24.dp = 24px give 158px.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Despite the names, these hold the status bar's bottom and right edges.
        var paddingBottom = 0 + statusBar.measuredHeight
        var paddingRight = 0 + measuredWidth
        statusBar.layout(0, 0, paddingRight, paddingBottom)
        var top = statusBar.bottom + 24.dp
        val bottom = top + title.measuredHeight
        // This centres the title horizontally; a 1080px width and a 200px title give left = 440.
        val left = (measuredWidth - title.measuredWidth) / 2
        val right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // This centres the back icon vertically on the title row; a 60px title and a 46px icon put
        // it 7px below the title's top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val bottom1 = top + back.measuredHeight
        val left2 = 38.dp
        val right2 = left2 + back.measuredWidth
        back.layout(left2, top, right2, bottom1)
        top = title.top + (title.measuredHeight - delete.measuredHeight) / 2
        val bottom2 = top + delete.measuredHeight
        // The delete icon is anchored 38dp in from the right edge, mirroring the back icon's 38dp
        // left inset.
        val right3 = measuredWidth - 38.dp
        val left3 = right3 - delete.measuredWidth
        delete.layout(left3, top, right3, bottom2)
        paddingBottom = 0 + titleBackground.measuredHeight
        paddingRight = 0 + titleBackground.measuredWidth
        // The backing view ends at title.bottom + 24dp, because its measured height includes both
        // 24dp margins.
        titleBackground.layout(0, 0, paddingRight, paddingBottom)
        // The text field starts 14dp below the header.
        top = paddingBottom + 14.dp
        val bottom3 = top + content.measuredHeight
        val left4 = 38.dp
        val right4 = left4 + content.measuredWidth
        content.layout(left4, top, right4, bottom3)
        // The counter is centred vertically on the field and right-aligned 38dp in from the screen
        // edge.
        top = content.top + (content.measuredHeight - limit.measuredHeight) / 2
        val bottom4 = top + limit.measuredHeight
        val right5 = measuredWidth - 38.dp
        val left5 = right5 - limit.measuredWidth
        limit.layout(left5, top, right5, bottom4)
        // The save button sits 140dp below the field and is centred horizontally.
        top = content.bottom + 140.dp
        val bottom5 = top + sure.measuredHeight
        val left6 = (measuredWidth - sure.measuredWidth) / 2
        val right6 = left6 + sure.measuredWidth
        sure.layout(left6, top, right6, bottom5)
    }
}
