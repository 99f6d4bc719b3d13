/*
 * Builds this screen's views in code: a status-bar spacer, a centred title, a back arrow and a
 * WebView below them. onMeasure measures every child first, then gives the WebView whatever height
 * the bar and title leave. onLayout then stacks them from top to bottom. The activity uses the
 * public view properties directly to set text, listeners and the page.
 */
package com.welvalor.qxb.web

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.extension.setTitle

class WebVideoActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * No size is set here; onMeasure and onLayout use whatever height it measures to.
     */
    val statusBar: View by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }
    val content: WebView by lazy {
        WebView(context)
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The arrow gets a fixed 48×46 dp box before anything is measured.
        back.setLayoutParams(48.getDp(), 46.getDp())
        // This runs first so the status bar and title heights are known when the WebView height is
        // worked out.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is the total less the status bar, the title and a 24 dp gap above and below it:
        // 2000 − 80 − 60 − 72 − 72 = 1716 when 24.getDp() is 72.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.getDp() - 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centred horizontally, 24 dp below the status bar.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.getDp(),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            title.measuredHeight + statusBar.bottom + 24.getDp()
        )
        // The arrow sits 38 dp from the left, centred on the title's middle: a 60 px title and a
        // 138 px arrow give an offset of −39, so the arrow reaches above the title.
        back.layout(
            38.getDp(),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp() + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // The WebView starts 24 dp under the title and fills the height onMeasure gave it.
        content.layout(
            0,
            title.bottom + 24.getDp(),
            content.measuredWidth + 0,
            title.bottom + 24.getDp() + content.measuredHeight
        )
    }

}
