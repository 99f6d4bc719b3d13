/*
 * A fixed-layout card that stacks a title, a row of three small texts, optional text, problem
 * content and up to three pictures, a capture image, and a bar of three labels at the bottom.
 * Every child is created in the constructor and kept in public properties, so callers set the
 * content and visibility. onMeasure and onLayout walk the optional children in the same order with
 * the same gaps. A GONE child adds no height and no position, so both methods must be changed
 * together when a child or gap is added.
 */
package com.welvalor.qxb.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_26
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.PictureView
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ProblemView(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each child is lazy, but init calls addView on all of them, so every child is built when the
     * view is constructed.
     */
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "错题"
        }
    }
    /**
     * Acts as the background bar behind the three labels; onMeasure sizes it to 654dp by 52dp.
     */
    private val line: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xffeeeeee.toInt(), 10f.dp)
        }
    }
    /**
     * Starts as the only selected label with a filled background, while the other two start
     * unselected with no background; switching between them is left to callers.
     */
    val writeLabel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "去手写"
            isSelected = true
            background = RoundRectDrawable(
                0xff0360fd.toInt(), floatArrayOf(10f.dp, 10f.dp, 0f, 0f, 0f, 0f, 10f.dp, 10f.dp)
            )
        }
    }
    val sourceLabel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            text = "原图"
            isSelected = false
            background = null
        }
    }
    val identifyLabel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            text = "识别"
            isSelected = false
            background = null
        }
    }
    /**
     * This text anchors the row below the title: ddcs and date are centered vertically on its top
     * and height in onLayout.
     */
    val dccs: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xffdc0101.toInt())
        }
    }
    val ddcs: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff39bf10.toInt())
        }
    }
    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
        }
    }
    /**
     * Starts GONE, like problem, picture2 and picture3, so it takes no space until a caller makes
     * it visible.
     */
    val text: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
            visibility = GONE
        }
    }
    val problem: ProblemContentView by lazy {
        ProblemContentView(context).apply {
            visibility = GONE
        }
    }
    val picture: PictureView by lazy {
        PictureView(context)
    }
    val picture2: PictureView by lazy {
        PictureView(context).apply {
            visibility = GONE
        }
    }
    val picture3: PictureView by lazy {
        PictureView(context).apply {
            visibility = GONE
        }
    }
    val capture: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_rephotograph)
        }
    }

    /**
     * Children added later are drawn later, so the three labels, added after line, draw on top of
     * the bar.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(line)
        addView(writeLabel)
        addView(sourceLabel)
        addView(identifyLabel)
        addView(dccs)
        addView(ddcs)
        addView(date)
        addView(text)
        addView(problem)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(capture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The params are set again on every pass, before measureChildren, so the children are
        // measured with them. The three labels at 218dp each add up to 654dp, exactly the width of
        // line.
        line.setLayoutParams(654.dp, 52.dp)
        writeLabel.setLayoutParams(218.dp, 52.dp)
        sourceLabel.setLayoutParams(218.dp, 52.dp)
        identifyLabel.setLayoutParams(218.dp, 52.dp)
        // The width leaves 132dp of margin. For example, a 1080px width at density 1 gives 948px;
        // onLayout places it at 46dp, which leaves 86dp on the right.
        text.setLayoutParams(width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        capture.setLayoutParams(376.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Children given no params here, such as title, dccs and the pictures, keep the default
        // params that addView gave them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The 210dp base covers the fixed rows. Each visible optional child adds its gap plus its
        // measured height. With only picture visible at 300px and density 1, the height is 210 +
        // 20 + 300 + 10 = 540px.
        var height = 210.dp
        text.apply {
            if (visibility == VISIBLE) {
                height += 20.dp + measuredHeight
            }
        }
        problem.apply {
            if (visibility == VISIBLE) {
                height += 20.dp + measuredHeight
            }
        }
        picture.apply {
            if (visibility == VISIBLE) {
                height += 20.dp + measuredHeight
            }
        }
        picture2.apply {
            if (visibility == VISIBLE) {
                height += 10.dp + measuredHeight
            }
        }
        picture3.apply {
            if (visibility == VISIBLE) {
                height += 10.dp + measuredHeight
            }
        }
        capture.apply {
            if (visibility == VISIBLE) {
                height += 28.dp + measuredHeight
            }
        }
        height += 10.dp
        setMeasuredDimension(width, height)
    }

    /**
     * Places the children top to bottom with a running y. Every gap must match the one used in
     * onMeasure, or the children will overflow or underfill the measured height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x: Int
        var y = 30.dp
        title.layout(44.dp, y, 44.dp + title.measuredWidth, (y + title.measuredHeight).also {
            y = it
        })
        // dccs goes 16dp below the title's bottom, and y moves to the bottom of dccs.
        y = dccs.let { dccs ->
            y += 16.dp
            dccs.layout(44.dp, y, 44.dp + dccs.measuredWidth, y + dccs.measuredHeight)
            y + dccs.measuredHeight
        }
        // ddcs starts 62dp right of the end of dccs and is centered vertically on dccs.
        ddcs.let { ddcs ->
            dccs.let { dccs ->
                x = 44.dp + dccs.measuredWidth
                ddcs.layout(
                    x + 62.dp,
                    dccs.top + (dccs.measuredHeight - ddcs.measuredHeight) / 2,
                    x + 62.dp + ddcs.measuredWidth,
                    dccs.top + (dccs.measuredHeight - ddcs.measuredHeight) / 2 + ddcs.measuredHeight
                )
            }
        }
        // date is right-aligned 28dp from the edge. y becomes date's bottom, so the optional
        // content below starts from there.
        date.layout(
            measuredWidth - 28.dp - date.measuredWidth,
            dccs.top + (dccs.measuredHeight - date.measuredHeight) / 2,
            measuredWidth - 28.dp,
            (dccs.top + (dccs.measuredHeight - date.measuredHeight) / 2 + date.measuredHeight).also { y = it }
        )
        // Each visible block adds its gap and moves y to its own bottom; a GONE block is skipped
        // without reserving space.
        text.apply {
            if (visibility == VISIBLE) {
                y += 20.dp
                layout(46.dp, y, 46.dp + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        problem.apply {
            if (visibility == VISIBLE) {
                y += 20.dp
                layout(46.dp, y, 46.dp + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        picture.apply {
            if (visibility == VISIBLE) {
                y += 20.dp
                // Pictures start at the left edge and keep their own measured width.
                layout(0, y, 0 + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        picture2.apply {
            if (visibility == VISIBLE) {
                y += 10.dp
                layout(0, y, 0 + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        picture3.apply {
            if (visibility == VISIBLE) {
                y += 10.dp
                layout(0, y, 0 + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        capture.apply {
            if (visibility == VISIBLE) {
                y += 28.dp
                // capture is centered horizontally using the parent's measured width.
                x = (this@ProblemView.measuredWidth - measuredWidth) / 2
                layout(x, y, x + measuredWidth, (y + measuredHeight).also { y = it })
            }
        }
        // The bar sits 28dp below the last visible block, whichever block that is.
        y += 28.dp
        // The three labels sit side by side on top of the centered rounded line
        line.layout(
            (measuredWidth - line.measuredWidth) / 2,
            y,
            (measuredWidth - line.measuredWidth) / 2 + line.measuredWidth,
            y + line.measuredHeight
        )
        // All three labels take the bar's height, and each starts where the previous one ends. At
        // density 1, the offsets from the bar's left edge are 0, 218 and 436px.
        writeLabel.layout(
            (measuredWidth - line.measuredWidth) / 2,
            y,
            (measuredWidth - line.measuredWidth) / 2 + writeLabel.measuredWidth,
            y + line.measuredHeight
        )
        sourceLabel.layout(
            (measuredWidth - line.measuredWidth) / 2 + writeLabel.measuredWidth,
            y,
            (measuredWidth - line.measuredWidth) / 2 + writeLabel.measuredWidth + sourceLabel.measuredWidth,
            y + line.measuredHeight
        )
        identifyLabel.layout(
            (measuredWidth - line.measuredWidth) / 2 + writeLabel.measuredWidth + sourceLabel.measuredWidth,
            y,
            (measuredWidth - line.measuredWidth) / 2 + writeLabel.measuredWidth + sourceLabel.measuredWidth + identifyLabel.measuredWidth,
            y + line.measuredHeight
        )
    }
}
