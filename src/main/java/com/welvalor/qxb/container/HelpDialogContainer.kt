/*
 * Lays out a help dialog: a content image anchored at the top-left, a close icon near the
 * top-right corner, and a rounded button centred along the bottom edge. onMeasure gives each child
 * a fixed size, and onLayout then places the children from those measured sizes, so measuring must
 * come first. The container's own size comes from super.onMeasure.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class HelpDialogContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The 10dp padding insets the icon inside the 48dp square that onMeasure assigns.
     */
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray)
            setPadding(10.dp)
        }
    }

    val content by lazy { AppCompatImageView(context) }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff0142ff.toInt()
            setRadii(52f.dp)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Children are drawn in the order they are added, so close is drawn last and appears above
     * content where the two overlap.
     */
    init {
        addView(button)
        addView(content)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // setLayoutParams hands back the view itself. Because each requested size is fixed,
        // measureChild measures every child at exactly that size.
        measureChild(close.setLayoutParams(48.dp, 48.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(content.setLayoutParams(580.dp, 850.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(button.setLayoutParams(470.dp, 104.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var h = 0
        var w = 0
        content.apply {
            h += measuredHeight
            w += measuredWidth
            layout(0, 0, w, h)
        }
        close.apply {
            h = 18.dp + measuredHeight
            // w is the close icon's right edge, 30dp in from the container's right side. For
            // example, a 580dp-wide container places the icon at 502..550dp.
            w = this@HelpDialogContainer.measuredWidth - 30.dp
            layout(w - measuredWidth, 18.dp, w, h)
        }
        button.apply {
            h = this@HelpDialogContainer.measuredHeight
            // w centres the button horizontally. For example, (580dp - 470dp) / 2 = 55dp from the
            // left in a 580dp-wide container, and the button's bottom meets the container's
            // bottom.
            w = (this@HelpDialogContainer.measuredWidth - measuredWidth) / 2
            layout(w, h - measuredHeight, w + measuredWidth, h)
        }
    }


}
