/*
 * Shows a problem image with text laid over it at positions given in the problem's data. setInfo
 * (or setJsonInfo, which parses JSON first) stores the problem, loads the image into child 0 and
 * appends one text view per content entry. onMeasure takes the width from the spec and the height
 * from the image. onLayout puts the image at the top left, then places each text view by scaling
 * its points from the source image width to this view's width. Child index + 1 must match content
 * index, so children should only be added through setInfo.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.evrorel.extension.setLayoutParams

class ProblemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    var problem: Problem? = null
    /**
     * Added first in init, so the image is always child 0 and is kept when setInfo clears the text
     * views.
     */
    val background_2: MyImageView by lazy { MyImageView(context) }

    init {
        addView(background_2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Fixes the image to the full view width with wrap height, so the loaded image's scaled
        // height decides this view's height.
        background_2.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only the image sets the height; text views placed lower than the image fall outside the
        // view's bounds.
        setMeasuredDimension(width, background_2.measuredHeight)
        Log.i("xulindev", "ProblemContentView onMeasure: measuredHeight ${background_2.measuredHeight}")
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 0
        var right = 0
        var bottom = 0
        var left = 0

        bottom = top + background_2.measuredHeight
        right = left + background_2.measuredWidth
        background_2.layout(left, top, right, bottom)
        Log.i("xulindev", "ProblemContentView onLayout: ${background_2.measuredHeight}")
        problem?.contents?.run {
            forEachIndexed { index, content ->
                // Child 0 is the background image, text views follow in content order
                val contentView = this@ProblemContentView[index + 1]
                // Centres the text vertically between the y of points[0] and points[2]. Example:
                // urlWidth 1000, measuredWidth 500, y values 100 and 200 scale to 50 and 100; a
                // text 30 px high gets top 50 + (50 - 30) / 2 = 60. Each content needs at least
                // three points, each with at least two values.
                val topContent =
                    getDp2(content.points[0][1]) + (getDp2(content.points[2][1]) - getDp2(
                        content.points[0][1]
                    ) - contentView.measuredHeight) / 2
                val height = contentView.measuredHeight
                bottom = topContent + height
                // Only the x of the first point is used; the text keeps its own measured width.
                left = getDp2(content.points[0][0])
                val width = contentView.measuredWidth
                right = left + width
                contentView.layout(left, topContent, right, bottom)
            }
        }
    }

    fun setInfo(problem: Problem) {
        Log.i("xulindev", "setInfo: width ${problem.urlWidth} height ${problem.urlHeight} url ${problem.url}")
        this.problem = problem
        // The text views of an earlier problem go, so children 1..n are this problem's contents.
        removeViews(1, childCount - 1)
        Glide.with(this).load(problem.url).into(background_2)
        problem.contents?.run {
            forEach {
                val textView = AppCompatTextView(context).apply {
                    // The font size is used as raw pixels and is not scaled like the positions.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it.font.toFloat())
                    setTextColor(Color.BLACK)
                    text = it.transcription
                }
                addView(textView)
            }
        }
        // Measure and layout must run again so the new text views are sized and placed.
        requestLayout()
        invalidate()
    }

    fun setJsonInfo(json: String) {
        try {
            // Any exception is caught and dropped, so JSON that fails to parse leaves the current
            // content as it was.
            val problem = GsonUtils.fromJson<Problem>(json, object : TypeToken<Problem>() {}.type)
            setInfo(problem)
        } catch (e: Exception) {
        }
    }

    // Scales a coordinate from the source image's width to this view's measured width
    private fun getDp2(dp: Int) = (dp * 1f * measuredWidth / (problem?.urlWidth ?: 0)).toInt()

    /**
     * urlWidth is the width that all points are scaled against in getDp2.
     */
    class Problem(
        val contents: List<Content>?,
        val url: String,
        val urlHeight: Int,
        val urlWidth: Int
    ) {
        data class Content(
            val font: Int,
            val points: List<List<Int>>,
            val transcription: String
        )
    }
}
