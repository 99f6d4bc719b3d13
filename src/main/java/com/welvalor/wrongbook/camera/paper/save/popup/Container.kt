/*
 * Lays out the subject popup's panel: a RecyclerView list over a gray background, with a 36dp
 * strip at the top. onMeasure gives the list the full width and the height minus 36dp, and gives
 * the background the full size. onLayout then places the list 36dp down and the background at the
 * origin. BackgroundView paints the body below the strip with rounded bottom corners, plus two
 * square tabs at the strip's ends.
 */
package com.welvalor.wrongbook.camera.paper.save.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val backgroundView = BackgroundView(context)
    val content: RecyclerView = RecyclerView(context).apply {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        // With clipToPadding off, the 10dp bottom padding leaves room after the last row, while
        // rows still draw into it as they scroll.
        updatePadding(bottom = 10.dp)
        clipToPadding = false
    }

    init {
        // The background is added first so it draws beneath the list.
        addView(backgroundView)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a 346dp-tall container gives the list 310dp.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - 36.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(backgroundView.setLayoutParams(measuredWidth, measuredHeight), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These locals shadow the View properties and hold each child's left and top offsets, not
        // its sizes.
        var measuredHeight = 36.dp
        var measuredWidth = 0
        content.run {
            layout(measuredWidth, measuredHeight, measuredWidth + getMeasuredWidth(), measuredHeight + getMeasuredHeight())
        }

        measuredHeight = 0
        measuredWidth = 0
        backgroundView.run {
            layout(measuredWidth, measuredHeight, measuredWidth + getMeasuredWidth(), measuredHeight + getMeasuredHeight())
        }
    }

    class BackgroundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xffe9e9e9.toInt()
            }
        }

        private val path = Path()
        private val radius = 30f.dp
        /**
         * Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
         * corners get the 30dp radius.
         */
        private val radii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        override fun onDraw(canvas: Canvas?) {
            path.reset()
            path.addRoundRect(0f, 36f.dp, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
            canvas?.drawPath(path, paint)
            // The two 36dp squares fill the strip's left and right ends, and the middle of the
            // strip stays unpainted.
            canvas?.drawRect(0f, 0f, 36f.dp, 36f.dp, paint)
            canvas?.drawRect(measuredWidth - 36f.dp, 0f, measuredWidth.toFloat(), 36f.dp, paint)
        }
    }
}
