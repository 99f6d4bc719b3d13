/*
 * Builds a full-screen page: a status-bar spacer, a centred title with a back icon to its left,
 * and a WebView filling the rest. onMeasure measures every child once, then sizes the WebView from
 * the height left over and measures it again. onLayout stacks the children top to bottom, with
 * 24dp gaps above and below the title.
 */
package com.welvalor.wrongbook.core.web.html

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle() }

    val back by lazy { AppCompatImageView(context).apply {
        setImageResource(R.mipmap.ic_core_back)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }

    val content by lazy { WebView(context) }

    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixes the back icon's size. The first measureChildren also gives the status bar and
        // title the heights that the content height is computed from.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The web content fills the space left below the title bar
        content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp)
        // Measured a second time so the new layout params take effect.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // Reads statusBar.bottom, so the status bar must be laid out first. Likewise, back reads
        // title.top and content reads title.bottom, so both must come after the title.
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleBottom = titleTop + title.measuredHeight
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backLeft = 38.dp
        val backBottom = backTop + back.measuredHeight
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // Say the panel is 2000px tall, the status bar 60px, the title 80px, and 24dp equals 72px.
        // Then content is 2000-60-80-72-72 = 1716px tall and starts at 60+72+80+72 = 284px, so it
        // ends exactly at the bottom.
        val contentTop = title.bottom + 24.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
    }
}
