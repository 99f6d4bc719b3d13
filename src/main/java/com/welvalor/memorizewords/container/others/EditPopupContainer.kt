/*
 * Builds a popup panel in which a vertical RecyclerView list rests on a white card with rounded
 * corners and a drop shadow. The card is added before the list, so it draws beneath it. Measuring
 * fixes the list at 262dp wide with a height that follows its rows. It then sizes the card and the
 * container from that height, and layout insets the list so it sits on the card.
 */
package com.welvalor.memorizewords.container.others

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

class EditPopupContainer
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    @get:JvmName("getBackground_2")
    val backgroundView: BackgroundView by lazy { BackgroundView(context) }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
        }
    }

    init {
        addView(backgroundView)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed dp size reaches the child as an exact spec, so the parent's spec cannot shrink
        // the list or the card.
        val contentWidth = 262.dp
        content.setLayoutParams(contentWidth, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val backgroundWidth = 274.dp
        // The card is measured only after the list because its height depends on the list's: a
        // 100dp list gives a 274dp by 114dp card, and the container takes that size.
        val backgroundHeight = content.measuredHeight + 14.dp
        backgroundView.setLayoutParams(backgroundWidth, backgroundHeight)
        measureChild(backgroundView, widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(backgroundView.measuredWidth, backgroundView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val dp6 = 6.dp
        content.apply {
            val top = dp6
            val bottom = top + measuredHeight
            // (274dp - 262dp) / 2 leaves 6dp on each side; with the 6dp top, a 100dp list spans
            // 6dp to 106dp, ending 8dp above the card's bottom.
            val left = (this@EditPopupContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        backgroundView.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

    class BackgroundView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                setShadowLayer(6f.dp, 0f, 2f.dp, 0x4D000000)
            }
        }

        private val path: Path = Path()

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            path.reset()
            val radius = 10f.dp
            // The 6dp and 8dp insets trace the list's bounds exactly. The margin around them holds
            // the shadow's 6dp blur and its 2dp downward offset.
            path.addRoundRect(
                6f.dp,
                6f.dp,
                measuredWidth.toFloat() - 6f.dp,
                measuredHeight.toFloat() - 8f.dp,
                floatArrayOf(
                    radius, radius, radius, radius, radius, radius, radius, radius
                ),
                Path.Direction.CW
            )
            canvas?.drawPath(path, paint)
        }
    }
}
