/*
 * Lays out a title with a description to its right, a content text below them, and a divider along
 * the bottom, all over a white rounded rectangle. onMeasure fixes the widths of the divider and
 * the content before measuring the children, then derives its own height from them. onLayout
 * places each child from those measured sizes, and dispatchDraw paints the background before the
 * children. title, des and content are public so callers can change their text.
 */
package com.welvalor.wrongbook.camera.title.fragment.identify.view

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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Although lazy, these children are created at construction, because init adds them straight
     * away.
     */
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "题干"
        }
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
            text = "（点击可继续编辑）"
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    init {
        addView(title)
        addView(des)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width comes from the spec; the height is computed from the children.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val marginHorizontal = 46.dp
        val marginVertical = 30.dp
        // These params must be set before measureChildren, which reads them. The divider spans the
        // full width, and the content fits inside 46 dp margins on each side.
        line.setLayoutParams(width, 12.dp)
        content.setLayoutParams(
            width - marginHorizontal - marginHorizontal, LayoutParams.WRAP_CONTENT
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is 30 dp + title + 18 dp gap + content + 30 dp. The 12 dp divider is not added,
        // so it sits inside the bottom margin.
        setMeasuredDimension(
            width, marginVertical + title.measuredHeight + 18.dp + content.measuredHeight + marginVertical
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val marginHorizontal = 46.dp
        val marginVertical = 30.dp
        val titleBottom = marginVertical + title.measuredHeight
        val titleRight = marginHorizontal + title.measuredWidth
        title.layout(marginHorizontal, marginVertical, titleRight, titleBottom)
        // Centres des vertically on the title. For example, with a 40 px title and a 28 px des,
        // desTop is title.top + 6.
        val desTop = title.top + (title.measuredHeight - des.measuredHeight) / 2
        des.layout(
            titleRight + 4.dp, desTop, des.measuredWidth + titleRight + 4.dp, desTop + des.measuredHeight
        )
        val contentTop = title.bottom + 18.dp
        val contentBottom = contentTop + content.measuredHeight
        // Centres the content horizontally, which puts it about 46 dp from each side when it
        // measures at its requested width.
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
        line.layout(
            0, measuredHeight - line.measuredHeight, line.measuredWidth, measuredHeight
        )
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Eight values give an x and y radius for each of the four corners, all 10 dp.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    /**
     * The path is rebuilt on every draw so it follows the current size. It is inset 12 dp on each
     * side and drawn before super, so the children appear on top of it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        val startXYMargin = 12f.dp
        path.addRoundRect(
            startXYMargin,
            startXYMargin,
            measuredWidth - startXYMargin,
            measuredHeight - startXYMargin,
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
