/*
 * Builds a full-screen camera layout by hand: a top band holding the flash and help buttons, a
 * preview area, and a bottom band holding the close, capture and album buttons. Each child is
 * created lazily but forced into existence by init, which adds them in a fixed order that sets
 * drawing order. onMeasure sizes the preview from the screen height minus fixed top and bottom
 * bands, then measures all children. onLayout places each child, several relative to views already
 * placed, so the order of its steps matters.
 */
package com.welvalor.wrongbook.camera.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.camera.view.LineView
import com.welvalor.wrongbook.camera.camera.view.SwitchView
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val flash by lazy {
        AppCompatImageView(context).apply { setImageResource(R.drawable.ic_camera_flash_selector) }
    }
    /**
     * In review mode help is GONE, but onLayout still computes its position from its measured
     * size.
     */
    val help by lazy { ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            if (reviewMode) {
                visibility = View.GONE
            }
        }
    }
    val line by lazy { LineView(context) }
    val close by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_close) } }
    val capture by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_capture) } }
    val album by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_album) } }
    val content by lazy { PreviewView(context) }
    val picture by lazy { AppCompatImageView(context) }
    val hint by lazy { AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }

    val switch by lazy { SwitchView(context).apply {
            visibility = View.VISIBLE
        }
    }
    /**
     * Starts INVISIBLE with "0", so callers must show it and set its text.
     */
    val paperCount by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            setPadding(14.dp, 4.dp, 14.dp, 4.dp)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(Color.RED, 20f.dp)
            text = "0"
            visibility = View.INVISIBLE
        }
    }

    /**
     * Children added later draw above earlier ones: picture covers the preview, hint and line sit
     * over both, and paperCount draws on top of everything.
     */
    init {
        setBackgroundColor(Color.BLACK)
        addView(statusBar)
        addView(flash)
        addView(content)
        addView(picture)
        addView(hint)
        addView(line)
        addView(close)
        addView(capture)
        addView(album)
        addView(help)
        addView(switch)
        addView(paperCount)
    }

    /**
     * Both bands are fixed: 200dp above the preview and 290dp below it. Example at 1 px per dp:
     * height 2000 and a 50 px status bar give a preview 2000 - 200 - 290 - 50 = 1460 tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        flash.setLayoutParams(64.dp, 64.dp)
        // statusBar.measuredHeight is read before measureChildren runs, so it holds the value from
        // the previous measure pass.
        line.setLayoutParams(measuredWidth, measuredHeight - 200.dp - 290.dp - statusBar.measuredHeight)
        content.setLayoutParams(measuredWidth, measuredHeight - 200.dp - 290.dp - statusBar.measuredHeight)
        // content's measured size also comes from the previous pass, because content is only
        // measured by the measureChildren call below.
        picture.setLayoutParams(content.measuredWidth, content.measuredHeight)
        close.setLayoutParams(50.dp, 50.dp)
        capture.setLayoutParams(120.dp, 120.dp)
        album.setLayoutParams(68.dp, 54.dp)
        help.setLayoutParams(78.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val flashT = statusBar.bottom + 100.dp - flash.measuredHeight / 2
        val flashB = flashT + flash.measuredHeight
        val flashL = 78.dp
        val flashR = flashL + flash.measuredWidth
        flash.layout(flashL, flashT, flashR, flashB)
        val helpT = flash.top + (flash.measuredHeight - help.measuredHeight) / 2
        val helpB = helpT + help.measuredHeight
        val helpR = measuredWidth - 42.dp
        val helpL = helpR - help.measuredWidth
        help.layout(helpL, helpT, helpR, helpB)
        // line, content and picture share one rectangle sized from line's measurement. In the
        // example it runs from 250 to 1710.
        val contentT = statusBar.bottom + 200.dp
        val contentB = contentT + line.measuredHeight
        val contentL = 0
        val contentR = contentL + line.measuredWidth
        line.layout(0, contentT, contentR, contentB)
        content.layout(0, contentT, contentR, contentB)
        picture.layout(0, contentT, contentR, contentB)
        val hintT = content.top + (content.measuredHeight - hint.measuredHeight) / 2
        val hintB = hintT + hint.measuredHeight
        val hintL = (measuredWidth - hint.measuredWidth) / 2
        val hintR = hintL + hint.measuredWidth
        hint.layout(hintL, hintT, hintR, hintB)
        val captureT = measuredHeight - 54.dp - 60.dp - capture.measuredHeight / 2
        val captureB = captureT + capture.measuredHeight
        val captureL = (measuredWidth - capture.measuredWidth) / 2
        val captureR = captureL + capture.measuredWidth
        capture.layout(captureL, captureT, captureR, captureB)
        val closeT = measuredHeight - 54.dp - 60.dp - close.measuredHeight / 2
        val closeB = closeT + close.measuredHeight
        val closeL = 84.dp
        val closeR = closeL + close.measuredWidth
        close.layout(closeL, closeT, closeR, closeB)
        val albumT = measuredHeight - 54.dp - 60.dp - album.measuredHeight / 2
        val albumB = albumT + album.measuredHeight
        val albumR = measuredWidth - 60.dp
        val albumL = albumR - album.measuredWidth
        album.layout(albumL, albumT, albumR, albumB)

        // Centered vertically between the preview and the capture button
        val switchT = content.bottom + (capture.top - content.bottom - switch.measuredHeight) / 2
        val switchB = switchT + switch.measuredHeight
        val switchL = (measuredWidth - switch.measuredWidth) / 2
        val switchR = switchL + switch.measuredWidth
        switch.layout(switchL, switchT, switchR, switchB)

        // Badge overlapping the album button's top-right corner
        val paperCountT = album.top - paperCount.measuredHeight / 2
        val paperCountB = paperCountT + paperCount.measuredHeight
        val paperCountL = album.right - 24.dp
        val paperCountR = paperCountL + paperCount.measuredWidth
        paperCount.layout(paperCountL, paperCountT, paperCountR, paperCountB)
    }
}
