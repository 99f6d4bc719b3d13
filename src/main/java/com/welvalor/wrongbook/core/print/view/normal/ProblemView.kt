/*
 * Lays out one printed question as a single left-aligned column: a title, optional problem text,
 * up to three problem pictures, optional answer text, up to three answer pictures, then blank
 * space for writing. setInfo fills the children and records the blank height. onMeasure sums child
 * heights with 10 dp gaps, and onLayout places the children top-down under the same gap rules, so
 * the two methods must be changed together.
 */
package com.welvalor.wrongbook.core.print.view.normal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.print.bean.NormalPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ProblemView constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Taken straight from the parent's width spec; children are not sized against it.
     */
    private var selfWidth: Int = 0 //自身的宽度

    private val title by lazy {
        AppCompatTextView(context).apply {
            // The dp value is applied in pixels, so text scales with display density like the
            // picture widths.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
            setTextColor(-0xcccccd)
        }
    }

    private val problem by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
            setTextColor(-0xcccccd)
        }
    }

    /**
     * There are three fixed slots per list, and setInfo fills at most three paths, so any further
     * pictures are not shown.
     */
    private val problemPicture by lazy { ImageView(context) }

    private val problemPicture2 by lazy { ImageView(context) }

    private val problemPicture3 by lazy { ImageView(context) }

    private val answer by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
            setTextColor(-0xcccccd)
        }
    }

    private val answerPicture by lazy { ImageView(context) }

    private val answerPicture2 by lazy { ImageView(context) }

    private val answerPicture3 by lazy { ImageView(context) }

    /**
     * Added only to the measured height, below everything else; onLayout places nothing in this
     * space.
     */
    private var answerEmptyHeight = 0

    /**
     * Adding every child here also forces each lazy property to be created at construction.
     */
    init {
        addView(title)
        addView(problem)
        addView(problemPicture)
        addView(problemPicture2)
        addView(problemPicture3)
        addView(answer)
        addView(answerPicture)
        addView(answerPicture2)
        addView(answerPicture3)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For AT_MOST or EXACTLY this is the spec size; for UNSPECIFIED it is the suggested
        // minimum width.
        selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Text gets the same 642 dp width as ImageView's maximum, so text wraps at the picture
        // width.
        val maxWidth = 642.dp
        problem.setLayoutParams(width = maxWidth, height = LayoutParams.WRAP_CONTENT)
        answer.setLayoutParams(width = maxWidth, height = LayoutParams.WRAP_CONTENT)
        // measureChildren skips GONE children, which keep their old measured height. The isVisible
        // checks below are needed so that a hidden problem or answer adds nothing.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var selfHeight = 0
        // The title and its gap are always counted, even when it has no text.
        selfHeight += title.measuredHeight + 10.dp

        if (problem.isVisible) {
            selfHeight += problem.measuredHeight + 10.dp
        }

        // The pictures count as one block with a single gap after it and none between them. For
        // example, heights 200, 0, 0 add 200 + 10 dp, while all zero adds nothing.
        val problemPictureHeight =
            problemPicture.measuredHeight +
                    problemPicture2.measuredHeight + problemPicture3.measuredHeight
        if (problemPictureHeight > 0) {
            selfHeight += problemPictureHeight + 10.dp
        }

        if (answer.isVisible) {
            selfHeight += answer.measuredHeight + 10.dp
        }
        val answerPictureHeight =
            answerPicture.measuredHeight + answerPicture2.measuredHeight + answerPicture3.measuredHeight
        if (answerPictureHeight > 0) {
            selfHeight += answerPictureHeight + 10.dp
        }

        // No gap is added before the blank space.
        selfHeight += answerEmptyHeight

        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Coordinates are relative to this view, and every child starts at x 0.
        var top = 0
        title.layout(0, top, title.measuredWidth, title.measuredHeight + top)
        top += title.measuredHeight + 10.dp

        if (problem.isVisible) {
            problem.layout(0, top, problem.measuredWidth, problem.measuredHeight + top)
            top += problem.measuredHeight + 10.dp
        }
        // Remembered so that the gap after the pictures matches the problemPictureHeight > 0 check
        // in onMeasure.
        val pictureTop = top
        problemPicture.layout(
            0, top,
            problemPicture.measuredWidth, problemPicture.measuredHeight + top
        )
        top += problemPicture.measuredHeight
        problemPicture2.layout(
            0, top,
            problemPicture2.measuredWidth, problemPicture2.measuredHeight + top
        )
        top += problemPicture2.measuredHeight
        problemPicture3.layout(
            0, top,
            problemPicture3.measuredWidth, problemPicture3.measuredHeight + top
        )
        top += problemPicture3.measuredHeight

        // spacing only when problem pictures take up room
        if (top > pictureTop) {
            top += 10.dp
        }
        if (answer.isVisible) {
            answer.layout(0, top, answer.measuredWidth, answer.measuredHeight + top)
            top += answer.measuredHeight + 10.dp
        }
        // The answer pictures come last, and no gap follows them here; the gap and blank height
        // from onMeasure remain as empty space below.
        answerPicture.layout(
            0, top,
            answerPicture.measuredWidth, answerPicture.measuredHeight + top
        )
        top += answerPicture.measuredHeight
        answerPicture2.layout(
            0, top,
            answerPicture2.measuredWidth, answerPicture2.measuredHeight + top
        )
        top += answerPicture2.measuredHeight
        answerPicture3.layout(
            0, top,
            answerPicture3.measuredWidth, answerPicture3.measuredHeight + top
        )
    }

    /**
     * A null problem or answer sets that text to GONE, so measuring and layout leave it and its
     * gap out.
     */
    fun setInfo(content: NormalPaper.Content) {
        answerEmptyHeight = content.answerEmptyHeight
        title.text = content.title
        if (content.problem == null) {
            problem.visibility = GONE
        } else {
            problem.text = content.problem
            problem.visibility = VISIBLE
        }

        if (content.answer == null) {
            answer.visibility = GONE
        } else {
            answer.text = content.answer
            answer.visibility = VISIBLE
        }

        // All six picture slots share one fill setting from the content.
        problemPicture.fill = content.fill
        problemPicture2.fill = content.fill
        problemPicture3.fill = content.fill
        answerPicture.fill = content.fill
        answerPicture2.fill = content.fill
        answerPicture3.fill = content.fill

        // Slots beyond the size of the list are not touched here.
        val problemPictures = content.problemPicture
        problemPictureSize = problemPictures.size
        if (problemPictures.isNotEmpty()) {
            problemPicture.setPath(problemPictures[0])
        }
        if (problemPictures.size > 1) {
            problemPicture2.setPath(problemPictures[1])
        }
        if (problemPictures.size > 2) {
            problemPicture3.setPath(problemPictures[2])
        }

        val answerPictures = content.answerPicture
        answerPictureSize = answerPictures.size

        if (answerPictures.isNotEmpty()) {
            answerPicture.setPath(answerPictures[0])
        }
        if (answerPictures.size > 1) {
            answerPicture2.setPath(answerPictures[1])
        }
        if (answerPictures.size > 2) {
            answerPicture3.setPath(answerPictures[2])
        }
    }

    private var problemPictureSize = 0
    private var answerPictureSize = 0
}
