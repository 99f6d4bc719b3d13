/*
 * Stacks a row of three tabs (with an optional delete button on the right), a title beside a
 * horizontal list, and then a column of optional content views (text, problem content, up to three
 * pictures and a capture image). onMeasure gives each child fixed or width-derived layout params,
 * measures all children and adds up the heights of the visible ones with fixed gaps. onLayout
 * places the same children top to bottom using the same gaps, so any gap or condition changed in
 * one pass must be changed in the other. The delete button's visibility controls both the tab
 * widths and whether the tab row is left-aligned or centered.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ProblemView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Rounded track drawn behind the tabs; onMeasure sizes it to exactly three tab widths (3 ×
     * 174dp = 522dp, 3 × 218dp = 654dp), so the tabs cover it end to end.
     */
    private val line by lazy { View(context).apply { this.background = RoundRectDrawable(0xffeeeeee.toInt(), 10F.dp) } }
    /**
     * Starts as the selected tab, with white text and its own filled background; the other two
     * tabs start unselected, with grey text and no background.
     */
    val writeLabel by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24F.dp
            )
            this.setTextColor(-1)
            this.gravity = Gravity.CENTER
            this.text = "去手写"
            this.isSelected = true
            this.background = RoundRectDrawable(
                0xff0360fd.toInt(),
                floatArrayOf(10F.dp, 10F.dp, 0F, 0F, 0F, 0F, 10F.dp, 10F.dp)
            )
        }
    }
    val sourceLabel by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24F.dp
            )
            this.setTextColor(0xff666666.toInt())
            this.gravity = Gravity.CENTER
            this.text = "原图"
            this.isSelected = false
            this.background = null
        }
    }
    val identifyLabel by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24F.dp
            )
            this.setTextColor(0xff666666.toInt())
            this.gravity = Gravity.CENTER
            this.text = "识别"
            this.isSelected = false
            this.background = null
        }
    }
    /**
     * Only this view's visibility is read to choose between the narrow and wide tab sizes and
     * between left-aligned and centered tabs.
     */
    val delete by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24F.dp
            )
            this.setTextColor(0xff0360fd.toInt())
            this.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            this.text = "删除该题"
        }
    }
    private val labelTitle by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24F.dp
            )
            this.setTextColor(-0x1000000)
            this.gravity = Gravity.CENTER
            this.text = "原图匹配："
        }
    }
    /**
     * clipToPadding is false, so items can scroll into the 12dp left padding instead of being
     * clipped at it.
     */
    val label by lazy {
        RecyclerView(context).apply {
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.clipToPadding = false
            this.setPadding(12.dp, 12.dp, 0, 0)
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                26F.dp
            )
            this.setTextColor(0xff999999.toInt())
            this.visibility = View.GONE
        }
    }
    /**
     * text, problem, picture2 and picture3 start GONE, while picture and capture start visible, so
     * a new view reserves space only for those two.
     */
    val problem by lazy { ProblemContentView(context).apply { this.visibility = View.GONE } }
    val picture by lazy { PictureView(context) }
    val picture2 by lazy { PictureView(context).apply { this.visibility = View.GONE } }
    val picture3 by lazy { PictureView(context).apply { this.visibility = View.GONE } }
    val capture by lazy {
        MyImageView(context).apply {
            this.setImageResource(R.drawable.ic_core_rephotograph)
        }
    }

    /**
     * Add order sets drawing order: line is added first so the three tabs draw over it.
     */
    init {
        this.setBackgroundColor(-0x1)
        this.addView(line)
        this.addView(writeLabel)
        this.addView(sourceLabel)
        this.addView(identifyLabel)
        this.addView(delete)
        this.addView(labelTitle)
        this.addView(label)
        this.addView(text)
        this.addView(problem)
        this.addView(picture)
        this.addView(picture2)
        this.addView(picture3)
        this.addView(capture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an EXACTLY or AT_MOST spec this is the spec size; only an UNSPECIFIED spec falls
        // back to the suggested minimum width.
        val width = ViewGroup.getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec)
        // Params are reassigned on every pass so that a change to delete's visibility takes effect
        // at the next measure.
        if (this.delete.visibility == View.VISIBLE) {
            this.line.setLayoutParams(522.dp, 52.dp)
            this.writeLabel.setLayoutParams(174.dp, 52.dp)
            this.sourceLabel.setLayoutParams(174.dp, 52.dp)
            this.identifyLabel.setLayoutParams(174.dp, 52.dp)
        } else {
            this.line.setLayoutParams(654.dp, 52.dp)
            this.writeLabel.setLayoutParams(218.dp, 52.dp)
            this.sourceLabel.setLayoutParams(218.dp, 52.dp)
            this.identifyLabel.setLayoutParams(218.dp, 52.dp)
        }
        this.labelTitle.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 76.dp)
        // The list starts at 142dp (see the 154dp - 12dp left edge in onLayout), so this width,
        // width - 142dp, carries it to the right edge. width here is the width this pass
        // resolves.
        this.label.setLayoutParams(width - 154.dp + 12.dp, 76.dp)
        // Leaves 132dp: the left edge is at 46dp in onLayout, so the right margin is 86dp.
        this.text.setLayoutParams(width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.problem.setLayoutParams(width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Fixed width; onLayout centers it horizontally.
        this.capture.setLayoutParams(376.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // measureChildren skips GONE children. A child with a fixed params size is measured at
        // exactly that size whatever the parent spec.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header ends at the list's bottom, 18 + 52 + 12 + 76 = 158dp, so this base leaves
        // 22dp more than the header uses.
        var height = 180.dp
        // Only VISIBLE counts: an INVISIBLE child is measured but adds no height, just as onLayout
        // skips it. Example with only picture (300dp) and capture (100dp) visible: 180 + 20 + 300
        // + 28 + 100 + 10 = 638dp.
        if (this.text.visibility == View.VISIBLE) {
            height += 20.dp + this.text.measuredHeight
        }
        if (this.problem.visibility == View.VISIBLE) {
            height += 20.dp + this.problem.measuredHeight
        }
        if (this.picture.visibility == View.VISIBLE) {
            height += 20.dp + this.picture.measuredHeight
        }
        // The second and third pictures use a 10dp gap, not 20dp, matching picture2T and picture3T
        // in onLayout.
        if (this.picture2.visibility == View.VISIBLE) {
            height += 10.dp + this.picture2.measuredHeight
        }
        if (this.picture3.visibility == View.VISIBLE) {
            height += 10.dp + this.picture3.measuredHeight
        }
        if (this.capture.visibility == View.VISIBLE) {
            height = height + 28.dp + this.capture.measuredHeight
        }
        height += 10.dp
        this.setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val lineT = 18.dp
        val lineB = lineT + this.line.measuredHeight
        // With delete visible the tabs start at 32dp. Otherwise they are centered: for a measured
        // width W the left edge is (W − 654dp) / 2.
        val lineL = if (this.delete.visibility == View.VISIBLE) 32.dp else (this.measuredWidth - this.line.measuredWidth) / 2
        val lineR = lineL + this.line.measuredWidth
        this.line.layout(lineL, lineT, lineR, lineB)
        // labelR accumulates tab widths, so each tab starts where the previous one ended.
        var labelR = lineL + this.writeLabel.measuredWidth
        this.writeLabel.layout(lineL, lineT, labelR, lineB)
        labelR += this.sourceLabel.measuredWidth
        this.sourceLabel.layout(labelR - this.sourceLabel.measuredWidth, lineT, labelR, lineB)
        labelR += this.identifyLabel.measuredWidth
        this.identifyLabel.layout(labelR - this.identifyLabel.measuredWidth, lineT, labelR, lineB)
        if (this.delete.visibility == View.VISIBLE) {
            // Reads line.top, which line.layout above has just set, so this must come after that
            // call. It centers the button vertically on the tab row.
            val deleteT = this.line.top + (this.line.measuredHeight - this.delete.measuredHeight) / 2
            val deleteB = deleteT + this.delete.measuredHeight
            val deleteR = this.measuredWidth - 20.dp
            val deleteL = deleteR - this.delete.measuredWidth
            this.delete.layout(deleteL, deleteT, deleteR, deleteB)
        }
        // The title and the list share the same top, 18 + 52 + 12 = 82dp. The title starts at 30dp
        // and the list at 142dp, so a title wider than 112dp overlaps the list.
        val labelTitleT = this@ProblemView.writeLabel.bottom + 12.dp
        val labelTitleB = labelTitleT + this@ProblemView.labelTitle.measuredHeight
        val labelTitleL = 30.dp
        this.labelTitle.layout(labelTitleL, labelTitleT, labelTitleL + this@ProblemView.labelTitle.measuredWidth, labelTitleB)
        val labelT = this@ProblemView.writeLabel.bottom + 12.dp
        val labelB = labelT + this@ProblemView.label.measuredHeight
        val labelL = 154.dp - 12.dp
        this.label.layout(labelL, labelT, labelL + this@ProblemView.label.measuredWidth, labelB)
        // contentT is the running bottom edge: it starts at the list's bottom and moves past each
        // visible child, so hidden children leave no gap.
        var contentT = this@ProblemView.label.bottom
        if (this@ProblemView.text.visibility == View.VISIBLE) {
            val textT = contentT + 20.dp
            contentT = textT + this@ProblemView.text.measuredHeight
            this.text.layout(46.dp, textT, 46.dp + this@ProblemView.text.measuredWidth, contentT)
        }
        if (this@ProblemView.problem.visibility == View.VISIBLE) {
            val problemT = contentT + 20.dp
            contentT = problemT + this@ProblemView.problem.measuredHeight
            this.problem.layout(46.dp, problemT, 46.dp + this@ProblemView.problem.measuredWidth, contentT)
        }
        if (this@ProblemView.picture.visibility == View.VISIBLE) {
            val pictureT = contentT + 20.dp
            contentT = pictureT + this@ProblemView.picture.measuredHeight
            // Pictures start at x = 0 and use their own measured width, with no side margin.
            this.picture.layout(0, pictureT, 0 + this@ProblemView.picture.measuredWidth, contentT)
        }
        if (this@ProblemView.picture2.visibility == View.VISIBLE) {
            val picture2T = contentT + 10.dp
            contentT = picture2T + this@ProblemView.picture2.measuredHeight
            this.picture2.layout(0, picture2T, 0 + this@ProblemView.picture2.measuredWidth, contentT)
        }
        if (this@ProblemView.picture3.visibility == View.VISIBLE) {
            val picture3T = contentT + 10.dp
            contentT = picture3T + this@ProblemView.picture3.measuredHeight
            this.picture3.layout(0, picture3T, 0 + this@ProblemView.picture3.measuredWidth, contentT)
        }
        if (this@ProblemView.capture.visibility == View.VISIBLE) {
            val captureT = contentT + 28.dp
            val captureB = captureT + this@ProblemView.capture.measuredHeight
            // Centers the fixed 376dp image using this view's measured width.
            val captureL = (this.measuredWidth - this@ProblemView.capture.measuredWidth) / 2
            val captureR = captureL + this@ProblemView.capture.measuredWidth
            this.capture.layout(captureL, captureT, captureR, captureB)
        }
    }
}
