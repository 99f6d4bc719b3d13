/*
 * A card-style item: a white card with rounded bottom corners and a soft shadow, drawn by the
 * nested BackgroundView, with a name and a count left-aligned near the top, an arrow image
 * centered near the bottom and an edit image at the bottom right. The group takes its whole size
 * from BackgroundView's measurement, which gets its width from the parent spec and always uses
 * 224dp for height. onLayout places the other children against that size, so their positions
 * depend on the background being measured first. BackgroundView draws only over the top 200dp,
 * leaving the bottom 24dp for the shadow.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemXZSJView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val backgroundView: BackgroundView by lazy { BackgroundView(context) }

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            paint.isFakeBoldText = true
        }
    }

    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xff666666.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        }
    }

    val arrow by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_down_gray)
        }
    }

    val edit by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_dcb_scj_edit)
            // The 10dp padding on each side leaves the image 36dp of the 56dp width, and with
            // wrap-content height the view is 20dp taller than the drawable.
            val p = 10.dp
            setPadding(p, p, p, p)
        }
    }

    init {
        addView(backgroundView)
        addView(name)
        addView(count)
        addView(arrow)
        addView(edit)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixed widths with wrap-content heights, set on every measure pass before the children
        // are measured.
        arrow.setLayoutParams(24.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        edit.setLayoutParams(56.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The group copies the background's size, so it is always 224dp tall whatever
        // heightMeasureSpec asks.
        setMeasuredDimension(backgroundView.measuredWidth + 0, backgroundView.measuredHeight + 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.layout(0, 0, backgroundView.measuredWidth + 0, backgroundView.measuredHeight + 0)

        val nameTop = 48.dp
        val nameBottom = nameTop + name.measuredHeight
        val nameLeft = 38.dp
        val nameRight = nameLeft + name.measuredWidth
        name.layout(nameLeft, nameTop, nameRight, nameBottom)

        val countTop = nameBottom + 24.dp
        val countBottom = countTop + count.measuredHeight
        val countLeft = 38.dp
        val countRight = countLeft + count.measuredWidth
        count.layout(countLeft, countTop, countRight, countBottom)

        // 48dp above the group's bottom is 24dp above the card's drawn lower edge, since the
        // bottom 24dp holds only shadow.
        val arrowBottom = measuredHeight - 48.dp
        val arrowTop = arrowBottom - arrow.measuredHeight
        val arrowLeft = (measuredWidth - arrow.measuredWidth) / 2
        val arrowRight = arrowLeft + arrow.measuredWidth
        arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

        // Measured from the right and bottom edges; 46dp up puts the edit image's bottom 22dp
        // above the card's drawn edge.
        val editBottom = measuredHeight - 46.dp
        val editTop = editBottom - edit.measuredHeight
        val editRight = measuredWidth - 26.dp
        val editLeft = editRight - edit.measuredWidth
        edit.layout(editLeft, editTop, editRight, editBottom)
    }

    /**
     * Draws the card; it has no children and gets its size only from onMeasure.
     */
    class BackgroundView constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

        private val paint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                // A 24dp blur with zero offsets spreads the shadow evenly on all sides of the
                // drawn path.
                setShadowLayer(24f.dp, 0f, 0f, 0x661A7BFF)
            }
        }

        /**
         * Reused across draws; onDraw resets it each time so shapes do not pile up.
         */
        private val path: Path = Path()


        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Width comes from the spec (its size when exact or at-most); height is always 224dp.
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 224.dp)
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            // White card with rounded bottom corners; the lower 24dp is left for the shadow
            path.reset()
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the top corners are square and the bottom ones 18dp; the card's height is 224dp -
            // 24dp = 200dp.
            path.addRoundRect(
                0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat() - 24f.dp, floatArrayOf(
                    0f, 0f, 0f, 0f, 18f.dp, 18f.dp, 18f.dp, 18f.dp
                ), Path.Direction.CW
            )
            // If the canvas is null, nothing is drawn.
            canvas?.drawPath(path, paint)
        }
    }
}
