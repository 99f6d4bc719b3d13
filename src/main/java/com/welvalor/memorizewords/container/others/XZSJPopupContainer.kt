/*
 * Lays out a panel whose width comes from the parent's width spec. A 684dp-wide RecyclerView list
 * is centered at the top, an arrow image sits near the bottom, and a white card lies behind both.
 * The card is added first, so the list and arrow draw over it. The list is measured before the
 * card, whose height is the list height plus 88dp. The container takes that height, and layout
 * puts the arrow's bottom 50dp above the container's bottom.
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
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class XZSJPopupContainer
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    @get:JvmName("getBackground_2")
    val backgroundView: BackgroundView by lazy { BackgroundView(context) }

    val recyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
        }
    }

    val arrow: MyImageView by lazy {
        MyImageView(context).apply { setImageResource(R.drawable.icon_arrow_up_gray) }
    }

    init {
        addView(backgroundView)
        addView(recyclerView)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        recyclerView.setLayoutParams(684.dp, LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams(24.dp, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // getDefaultSize returns the spec's size for EXACTLY or AT_MOST and falls back to the
        // suggested minimum width when the spec is UNSPECIFIED.
        backgroundView.setLayoutParams(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), recyclerView.measuredHeight + 88.dp
        )
        measureChild(backgroundView, widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), backgroundView.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        recyclerView.apply {
            // The list starts at the top edge, where the card's corners are square, so the two
            // meet flush.
            val top = 0
            val bottom = top + measuredHeight
            val left = (this@XZSJPopupContainer.measuredWidth - measuredWidth) / 2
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
        arrow.apply {
            // With a 300dp list the container is 388dp tall, so the arrow's bottom sits at 338dp:
            // below the list and above the card's painted bottom at 364dp.
            val bottom = this@XZSJPopupContainer.measuredHeight - 50.dp
            val top = bottom - measuredHeight
            val left = (this@XZSJPopupContainer.measuredWidth - measuredWidth) / 2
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
                // The shadow blurs 24dp with no offset and spreads into the 24dp strip left
                // unpainted below the shape.
                setShadowLayer(24f.dp, 0f, 0f, 0x661A7BFF)
            }
        }

        private val path: Path = Path()

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            path.reset()
            val radius = 18f.dp
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two bottom corners round by 18dp.
            path.addRoundRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat() - 24f.dp,
                floatArrayOf(
                    0f, 0f, 0f, 0f, radius, radius, radius, radius
                ),
                Path.Direction.CW
            )
            canvas?.drawPath(path, paint)
        }
    }
}
