/*
 * Lays out one question entry card as a custom ViewGroup: it creates its child views lazily, adds
 * them once in init and places them by hand. onMeasure sets each child's size from the parent
 * width and measures the children. It then sums a single-column height along one of two branches:
 * a text branch when content is visible, otherwise a picture branch with up to three stacked
 * pictures. onLayout makes the same visibility choice, so both passes stack the same rows.
 * dispatchDraw paints a white rounded card behind the children.
 */
package com.welvalor.wrongbook.word.restructuring.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ProgressView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.detail.paper.view.ImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * 问题条目布局视图
 */
class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Created in the selected state, so the selector drawable shows its selected look until a
     * caller clears isSelected. The 10dp padding on each side leaves a 26dp image area inside the
     * 46dp box set in onMeasure.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            10.dp.let {
                setPadding(it, it, it, it)
            }
            isSelected = true
        }
    }

    /**
     * Text size is given in pixels from a dp value, so it scales with density. Centered gravity
     * keeps the text in the middle of the 46dp row height set in onMeasure.
     */
    val state by lazy {
        AppCompatTextView(context).apply {
            26f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
        }
    }

    /**
     * onMeasure never sets params for this view, so it keeps the default wrap-content params it
     * got from addView.
     */
    val progress by lazy {
        ProgressView(context).apply {
            progress = 0
        }
    }
    val date by lazy {
        AppCompatTextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF999999.toInt())
        }
    }

    /**
     * backgroundPaint and radii belong to the project's TextView. Both count views are configured
     * identically and are sized 88 by 42dp in onMeasure.
     */
    val rightCount by lazy {
        TextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            backgroundPaint.color = 0xFF838383.toInt()
            radii = 8f.dp
        }
    }
    val errorCount by lazy {
        TextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            backgroundPaint.color = 0xFF838383.toInt()
            radii = 8f.dp
        }
    }
    /**
     * onMeasure gives it the parent width minus 60dp, and onLayout places it 30dp from the left,
     * so text wraps with a 30dp margin on both sides.
     */
    val content by lazy {
        AppCompatTextView(context).apply {
            26f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF999999.toInt())
        }
    }
    val picture by lazy {
        ImageView(context)
    }
    /**
     * Hidden by default. onMeasure only resizes it and adds its height while it is VISIBLE, and
     * changing visibility from GONE requests a new layout pass.
     */
    val picture2 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }
    val picture3 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }
    /**
     * The corner radius of 26dp is half the 52dp height set in onMeasure, so both ends are fully
     * rounded.
     */
    val affiliation by lazy {
        AppCompatTextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), (52f / 2).dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }
    /**
     * Kept to one line with an end ellipsis; onMeasure caps its width at 320dp, so longer text is
     * cut off with an ellipsis.
     */
    val point by lazy {
        AppCompatTextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), (52f / 2).dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val code by lazy {
        AppCompatTextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF999999.toInt())
        }
    }
    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out at 146 by 52dp,
     * right-aligned on the affiliation row.
     */
    val similar by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_core_like_problem_selector)
            visibility = View.INVISIBLE
        }
    }
    /**
     * The bar drawable spans 8dp wide and 24dp tall, from 1dp to 25dp, inside the 42dp height from
     * onMeasure. onLayout puts this view at state's left edge on the same row, drawn above it when
     * visible.
     */
    val similarTitle by lazy {
        AppCompatTextView(context).apply {
            24f.dp.let {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            setTextColor(0xFF296CD6.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER_VERTICAL
            val drawable = RoundRectDrawable(0xFF296CD6.toInt(), 4f.dp)
            compoundDrawablePadding = 10.dp
            drawable.setBounds(0, 1.dp, 8.dp, 25.dp)
            setCompoundDrawables(drawable, null, null, null)
            isClickable = true
            visibility = View.INVISIBLE
        }
    }
    /**
     * The 62dp box with 10dp padding leaves a 42dp image; onLayout centers it vertically on the
     * whole card, not on one row.
     */
    val look by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_problem_look)
            10.dp.let {
                setPadding(it, it, it, it)
            }
        }
    }

    /**
     * White fill used only by dispatchDraw for the card background.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            isDither = true //防抖动
            color = Color.WHITE
        }
    }

    /**
     * Reused on every draw and reset first, so no path is allocated per frame.
     */
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Path.addRoundRect reads these as x/y radius pairs for the four corners, so all eight 10dp
     * values give every corner the same radius.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    /**
     * Add order is the drawing order, so later children paint over earlier ones where they
     * overlap, such as similarTitle over state.
     */
    init {
        addView(selector)
        addView(state)
        addView(progress)
        addView(date)
        addView(rightCount)
        addView(errorCount)
        addView(code)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(affiliation)
        addView(point)
        addView(similar)
        addView(similarTitle)
        addView(look)
    }

    /**
     * Layout params are reapplied on every pass because several sizes follow the current width.
     * For example, a 1000px width at 1px per dp gives content and picture 940px and similarTitle
     * 958px.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For EXACTLY or AT_MOST specs this is the spec size; only an UNSPECIFIED spec falls back
        // to the suggested minimum width.
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        selector.setLayoutParams(46.dp, 46.dp)
        state.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 46.dp)
        rightCount.setLayoutParams(88.dp, 42.dp)
        errorCount.setLayoutParams(88.dp, 42.dp)
        content.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // measureChildren skips GONE children, so hidden pictures only need params once they
        // become visible.
        if (picture2.visibility == VISIBLE) {
            picture2.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == VISIBLE) {
            picture3.setLayoutParams(width - 30.dp - 30.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        affiliation.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp)
        point.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp)
        similar.setLayoutParams(146.dp, 52.dp)
        similarTitle.setLayoutParams(width - 30.dp - 12.dp, 42.dp)
        look.setLayoutParams(62.dp, 62.dp)
        // Must run before the height sums below, which read each child's measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // point is first measured at wrap-content; only then is its natural width known. If it
        // exceeds 320dp, it is measured again at a fixed 320dp so the ellipsis applies.
        if (point.measuredWidth > 320.dp) {
            point.setLayoutParams(320.dp, 52.dp)
            super.measureChild(point, widthMeasureSpec, heightMeasureSpec)
        }
        if (content.visibility == VISIBLE) {
            // Text branch: 14dp top, state row, 10dp gap, content, 20dp bottom. With a 46dp state
            // and 100dp content that is 190dp, and a visible affiliation adds 30dp plus 52dp,
            // giving 272dp.
            var height = 14.dp + state.measuredHeight + 10.dp + content.measuredHeight + 20.dp
            if (affiliation.visibility == VISIBLE) {
                height += 30.dp + affiliation.measuredHeight
            }
            setMeasuredDimension(width, height)
        } else {
            // Picture branch always includes the affiliation row. With a 200dp picture: 14 + 46 +
            // 10 + 200 + 30 + 52 + 20 = 372dp, and each extra visible picture adds a 10dp gap plus
            // its height.
            var height = 14.dp + state.measuredHeight + 10.dp + picture.measuredHeight + 30.dp + affiliation.measuredHeight + 20.dp
            if (picture2.visibility == VISIBLE) {
                height += 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == VISIBLE) {
                height += 10.dp + picture3.measuredHeight
            }
            setMeasuredDimension(width, height)
        }

    }

    /**
     * Each block reads edges of children already laid out above it, such as selector.top or
     * affiliation.right, so the blocks must keep this order.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        selector.let {
            val top = 14.dp
            val bottom = top + it.measuredHeight
            val left = 20.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        state.let {
            // Both views are 46dp tall, so the centering offset is 0 and state sits at 14dp,
            // directly right of the selector.
            val top = selector.top + (selector.measuredHeight - state.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = selector.right
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        progress.let {
            val top = state.top + (state.measuredHeight - progress.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = state.right + 10.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        date.let {
            val top = state.top + (state.measuredHeight - date.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // Right-aligned 28dp from the card's right edge, on the state row.
            val right = measuredWidth - 28.dp
            val left = right - date.measuredWidth
            it.layout(left, top, right, bottom)
        }

        // Same visibility test as onMeasure, so the laid-out rows match the measured height.
        if (content.visibility == VISIBLE) {
            content.let {
                val top = state.bottom + 10.dp
                val bottom = top + it.measuredHeight
                val left = 30.dp
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
            affiliation.let {
                val top = content.bottom + 30.dp
                val bottom = top + it.measuredHeight
                val left = 30.dp
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        } else {
            picture.let {
                val top = state.bottom + 10.dp
                val bottom = top + it.measuredHeight
                val left = 30.dp
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
            // offset ends as the bottom of the last picture placed plus a 30dp gap; with only the
            // first picture it is picture.bottom + 30dp.
            var offset = picture.bottom + 30.dp
            if (picture2.visibility == VISIBLE) {
                picture2.let {
                    val top = picture.bottom + 10.dp
                    val bottom = top + it.measuredHeight
                    val left = 30.dp
                    val right = left + it.measuredWidth
                    it.layout(left, top, right, bottom)
                }
                offset = picture2.bottom + 30.dp
            }
            if (picture3.visibility == VISIBLE) {
                picture3.let {
                    val top = picture2.bottom + 10.dp
                    val bottom = top + it.measuredHeight
                    val left = 30.dp
                    val right = left + it.measuredWidth
                    it.layout(left, top, right, bottom)
                }
                offset = picture3.bottom + 30.dp
            }
            affiliation.let {
                val top = offset
                val bottom = top + it.measuredHeight
                val left = 30.dp
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        }

        point.let {
            // point shares affiliation's row, 26dp to its right; at equal 52dp heights its top
            // equals affiliation.top.
            val top = affiliation.top + (affiliation.measuredHeight - point.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = affiliation.right + 26.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        similar.let {
            val top = affiliation.top + (affiliation.measuredHeight - similar.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 30.dp
            val left = right - similar.measuredWidth
            it.layout(left, top, right, bottom)
        }
        similarTitle.let {
            // Centering the 42dp title on the 46dp state row puts it 2dp below state.top.
            val top = state.top + (state.measuredHeight - similarTitle.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = state.left
            val right = left + similarTitle.measuredWidth
            it.layout(left, top, right, bottom)
        }
        look.let {
            // Uses the whole measured height, so the eye icon stays vertically centered however
            // many rows are shown.
            val top = (measuredHeight - look.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 20.dp
            val left = right - look.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }

    /**
     * Draws the card background before super.dispatchDraw so the children paint on top. The
     * rectangle is inset 12dp left and right and spans the full height; a null canvas draws
     * nothing here.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(//这里是给路径添加圆角矩形
            12f.dp,
            0f,
            measuredWidth - 12f.dp,
            measuredHeight.toFloat(), radii, Path.Direction.CW
        )
        canvas?.drawPath(path, paint)//绘制白色圆角背景

        super.dispatchDraw(canvas)


    }

}
