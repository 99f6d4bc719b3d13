/*
 * Builds the popup body: a white rounded card with a shadow drawn by BackgroundView, and a
 * vertical RecyclerView on top of it. Both children are created lazily and added in init,
 * background first so it draws underneath. onMeasure sizes the list first, 262dp wide with wrapped
 * height, then sizes the background 12dp wider and 14dp taller and adopts the background's size.
 * onLayout puts the background at the origin and the list 6dp down, centred horizontally.
 */
package com.welvalor.qxb.problem.detail.popup.more

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

public class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    // JVM name avoids clashing with View.getBackground()
    @get:JvmName("getBackground_2")
    public val background: BackgroundView by lazy { BackgroundView(context) }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
        private val path = Path()
        private val paint: Paint by lazy {
            Paint().also {
                it.isAntiAlias = true
                it.isDither = true
                it.color = Color.WHITE
                it.setShadowLayer(6f.dp, 0f, 2f.dp, 0x4D000000)
            }
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            path.reset()
            // The insets are 6dp on the left, top and right and 8dp at the bottom, leaving room
            // for the shadow, which is blurred 6dp and pushed 2dp down.
            path.addRoundRect(6f.dp, 6f.dp, measuredWidth - 6f.dp, measuredHeight - 8f.dp, floatArrayOf(10f.dp, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 10f.dp), Path.Direction.CW)
            canvas?.drawPath(path, paint)
        }
    }

    public val content: RecyclerView by lazy {
        RecyclerView(context).also {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(context)
            it.clipToPadding = false
        }
    }

    init {
        addView(background)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        content.setLayoutParams(262.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With the list placed 6dp from the top, this extra 14dp leaves 8dp below it, so the card
        // drawn in onDraw spans exactly the list's bounds.
        background.setLayoutParams(274.dp, content.measuredHeight + 14.dp)
        measureChild(background, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(background.measuredWidth, background.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val contentTop = 6.dp
        val contentBottom = contentTop + content.measuredHeight
        // With the 274dp background and the 262dp list, this gives 6dp, matching the card's side
        // inset.
        val contentStart = (measuredWidth - content.measuredWidth) / 2
        val contentEnd = contentStart + content.measuredWidth
        content.layout(contentStart, contentTop, contentEnd, contentBottom)

        val backgroundTop = 0
        val backgroundBottom = backgroundTop + background.measuredHeight
        val backgroundStart = 0
        val backgroundEnd = backgroundStart + background.measuredWidth
        background.layout(backgroundStart, backgroundTop, backgroundEnd, backgroundBottom)
    }
}
