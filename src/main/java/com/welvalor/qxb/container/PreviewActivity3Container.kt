/*
 * Builds a black full-screen image preview in which a PhotoView fills the container, and a centred
 * title, a back arrow on the left and a screen button on the right share one row below the
 * status-bar view. onMeasure fixes the sizes of the arrow and the content before measuring them.
 * onLayout then places each child by hand from the measured sizes. Children draw in the order they
 * are added, so content covers the status bar and the title, while back and screen stay on top of
 * it.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.luck.picture.lib.photoview.PhotoView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class PreviewActivity3Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            // Tinted white so the arrow stays visible against the black background.
            setColorFilter(Color.WHITE)
        }
    }
    val screen: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_landscape_screen)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val content: PhotoView by lazy {
        PhotoView(context)
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(statusBar)
        addView(title)
        addView(content)
        addView(back)
        addView(screen)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that measuredWidth and measuredHeight already hold the container's size
        // when content is sized from them below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content gets the container's full measured size and is measured again on its own,
        // because measureChildren above ran before this size was set.
        content.setLayoutParams(measuredWidth, measuredHeight)
            .also {
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres back vertically on the title row: with a title 60 px tall and back 46 px tall,
        // back starts 7 px below title.top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - screen.measuredHeight) / 2
        bottom = top + screen.measuredHeight
        // Screen is right-aligned 30dp in from the container edge and centred on the title row in
        // the same way as back.
        right = measuredWidth - 30.dp
        left = right - screen.measuredWidth
        screen.layout(left, top, right, bottom)
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    }
}
