/*
 * Builds a white full-screen view group by hand: a top spacer, a centred title with a back arrow
 * beside it, a thin divider, an image under the divider and a rounded, bordered button near the
 * bottom. The init block adds all six lazy children, so every one exists once construction ends.
 * onMeasure sets fixed dp sizes and then measures the children, and onLayout places each child
 * from those measured sizes, mostly relative to one placed before it.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ZXTSActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Public, and nothing here gives it a size; its measured height alone decides how far down the
     * title starts.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("注销账号")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    val picture by lazy {
        MyImageView(context)
            .apply {
                setImageResource(R.drawable.bg_mine_unsubscribe_content)
            }
    }

    val sure by lazy {
        BorderTextView(context)
            .apply {
                // The size is given in pixels, so the dp-converted value is used as is rather than
                // scaled again as sp.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                setTextColor(Color.WHITE)
                backgroundPaint.color = 0xff0c5def.toInt()
                backgroundBorderPaint.color = 0xff0c5def.toInt()
                backgroundBorderPaint.strokeWidth = 4f.dp
                paint.isFakeBoldText = true
                setBorder(2f.dp)
                setRadii(10f.dp)
                gravity = Gravity.CENTER
                text = "继续注销"
            }
    }

    /**
     * Adding order is drawing order, so line, added last, draws over any child sharing its area.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(picture)
        addView(sure)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        picture.setLayoutParams(720.dp, WRAP_CONTENT)
        sure.setLayoutParams(608.dp, 92.dp)
        line.setLayoutParams(720.dp, 6.dp)

        // Runs after the sizes above are set, so the children are measured with them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val t1 = statusBar.bottom + 24.dp
        val b1 = t1 + title.measuredHeight
        // Centres the title horizontally, e.g. width 1080 and title 200 give l1 = 440.
        val l1 = (measuredWidth - title.measuredWidth) / 2
        val r1 = l1 + title.measuredWidth
        title.layout(l1, t1, r1, b1)
        
        // Centres the arrow on the title row, e.g. title 60 px tall and arrow 46 px give an offset
        // of 7 px.
        val t2 = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val b2 = t2 + back.measuredHeight
        val l2 = 38.dp
        val r2 = l2 + back.measuredWidth
        back.layout(l2, t2, r2, b2)

        val t3 = title.bottom + 24.dp
        val b3 = t3 + line.measuredHeight
        val l3 = 0
        val r3 = l3 + line.measuredWidth
        line.layout(l3, t3, r3, b3)

        // The picture starts right at the divider's bottom edge, with no gap.
        val t4 = b3
        val b4 = t4 + picture.measuredHeight
        val l4 = 0
        val r4 = l4 + picture.measuredWidth
        picture.layout(l4, t4, r4, b4)

        // The button hangs from this view's own bottom, 160dp up, regardless of where the picture
        // ends.
        val b5 = measuredHeight - 160.dp
        val t5 = b5 - sure.measuredHeight
        val l5 = (measuredWidth - sure.measuredWidth) / 2
        val r5 = l5 + sure.measuredWidth
        sure.layout(l5, t5, r5, b5)
    }

}
