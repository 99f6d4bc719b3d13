/*
 * Draws a white rounded-corner card with a bold heading and a row of four icon-over-label tool
 * entries. The four entries are public properties and the heading stays private. `onMeasure` takes
 * the width from the parent spec, fixes the height at 212dp and makes each entry 112dp wide.
 * `onLayout` anchors two entries to the left edge and two to the right edge, so any extra width
 * goes into the middle gap. `dispatchDraw` paints the rounded background before the children, so
 * the children appear on top of it.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemToolView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val des: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            it.setTextColor(0xff333333.toInt())
            it.setFontBold()
            it.text = "常用工具"
        }
    }
    val select: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            // With the icon placed above the text, bottom gravity keeps the label at the bottom of
            // the entry's box.
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff333333.toInt())
            it.setPadding(0, 8.dp, 0, 8.dp)
            it.text = "选题组卷"
            // `getDrawable` can return null, in which case the entry shows text only.
            // `setCompoundDrawables` uses the drawable's existing bounds, so the 70dp square
            // bounds have to be set before the call.
            ResourcesCompat.getDrawable(it.resources, R.mipmap.ic_main_home_tool_select, null)?.apply {
                it.compoundDrawablePadding = 8.dp
                setBounds(0, 0, 70.dp, 70.dp)
                it.setCompoundDrawables(null, this, null, null)
            }
        }
    }
    val learning: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff333333.toInt())
            it.setPadding(0, 8.dp, 0, 8.dp)
            it.text = "针对学"
            ResourcesCompat.getDrawable(it.resources, R.mipmap.ic_main_home_tool_learning, null)?.apply {
                it.compoundDrawablePadding = 8.dp
                setBounds(0, 0, 70.dp, 70.dp)
                it.setCompoundDrawables(null, this, null, null)
            }
        }
    }
    val paper: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff333333.toInt())
            it.setPadding(0, 8.dp, 0, 8.dp)
            it.text = "复习试卷"
            ResourcesCompat.getDrawable(it.resources, R.mipmap.ic_main_home_tool_paper, null)?.apply {
                it.compoundDrawablePadding = 8.dp
                setBounds(0, 0, 70.dp, 70.dp)
                it.setCompoundDrawables(null, this, null, null)
            }
        }
    }
    val recommend: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff333333.toInt())
            it.setPadding(0, 8.dp, 0, 8.dp)
            it.text = "题目推荐"
            ResourcesCompat.getDrawable(it.resources, R.mipmap.ic_main_home_tool_recommend, null)?.apply {
                it.compoundDrawablePadding = 8.dp
                setBounds(0, 0, 70.dp, 70.dp)
                it.setCompoundDrawables(null, this, null, null)
            }
        }
    }
    private val paint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.color = 0xffffffff.toInt()
        }
    }
    private val path = Path()
    /**
     * Corner radius of the card background.
     */
    private val radius = 10f.dp
    /**
     * Holds eight values, one x/y radius pair for each of the four corners, all set to the same
     * 10dp radius.
     */
    private val radii = kotlin.floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    init {
        addView(des)
        addView(select)
        addView(learning)
        addView(paper)
        addView(recommend)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unless the width spec is UNSPECIFIED, the width is the parent's spec size; in that case
        // it falls back to the suggested minimum. The height is always 212dp, whatever the spec
        // says.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 212.dp)
        // The entry widths must be set before `measureChildren` so they take effect in this pass;
        // `des` keeps the default wrap-content params it got from `addView`.
        select.setLayoutParams(112.dp, -2)
        learning.setLayoutParams(112.dp, -2)
        paper.setLayoutParams(112.dp, -2)
        recommend.setLayoutParams(112.dp, -2)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = 26.dp
        val bottom1 = top1 + des.measuredHeight
        val left1 = 22.dp
        val right1 = left1 + des.measuredWidth
        des.layout(left1, top1, right1, bottom1)
        // The entries start 16dp below the heading, so `des` must be laid out first. All four
        // entries share the top and bottom taken from `select`'s measured height.
        val top = des.bottom + 16.dp
        val bottom = top + select.measuredHeight
        val left = 28.dp
        val right = left + select.measuredWidth
        select.layout(left, top, right, bottom)
        // For example, `select` spans 28–140dp, so `learning` spans 198–310dp from the left.
        val left2 = right + 58.dp
        val right2 = left2 + learning.measuredWidth
        learning.layout(left2, top, right2, bottom)
        // Mirrors the left pair from the right edge: with width W, `recommend` spans W−140dp to
        // W−28dp, and `paper` spans W−310dp to W−198dp. The two pairs stay apart only while W is
        // at least 620dp; at 664dp there is a 44dp gap.
        val right3 = measuredWidth - 28.dp
        val left3 = right3 - recommend.measuredWidth
        recommend.layout(left3, top, right3, bottom)
        val right4 = left3 - 58.dp
        val left4 = right4 - paper.measuredWidth
        paper.layout(left4, top, right4, bottom)
    }

    /**
     * A ViewGroup skips `onDraw` by default, so the background is painted here. Doing it before
     * `super.dispatchDraw` keeps the children drawn over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // The path is reset on every draw so the rectangles do not pile up across frames and it
        // follows the current size.
        path.reset()
        path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
