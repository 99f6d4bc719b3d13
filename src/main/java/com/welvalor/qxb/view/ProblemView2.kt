/*
 * Stacks a question card vertically: an optional title, the question as either parsed content or
 * raw text, up to three question images, an optional answer text, up to three answer images, then
 * a blank gap. setInfo fills the children and sets their visibility from a NormalPaper.Content.
 * onMeasure then adds up the heights of the parts that take space, with 10.dp gaps, and onLayout
 * walks the same order, placing each child at the left edge. If the spacing changes in one pass
 * but not the other, the measured height stops matching where the children are placed.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.print.bean.NormalPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ProblemView2(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
            setTextColor(0xFF333333.toInt())
        }
    }

    private val problem by lazy {
        MathCssView(context, null).apply {
            visibility = GONE
        }
    }

    val problemOCR by lazy {
        ProblemContentView(context).apply {
            visibility = GONE
        }
    }

    private val problemPicture by lazy {
        MyImageView8(context)
    }

    private val problemPicture2 by lazy {
        MyImageView8(context)
    }

    private val problemPicture3 by lazy {
        MyImageView8(context)
    }

    private val answer by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp)
            setTextColor(0xFF333333.toInt())
        }
    }

    private val answerPicture by lazy {
        MyImageView8(context)
    }

    private val answerPicture2 by lazy {
        MyImageView8(context)
    }

    private val answerPicture3 by lazy {
        MyImageView8(context)
    }

    /**
     * This block must stay below the lazy declarations, because Kotlin runs property initializers
     * and init blocks in source order, so each delegate has to exist before addView reads it. The
     * vertical order on screen comes from onLayout, not from the order of these calls.
     */
    init {
        addView(title)
        addView(problem)
        addView(problemOCR)
        addView(problemPicture)
        addView(problemPicture2)
        addView(problemPicture3)
        addView(answer)
        addView(answerPicture)
        addView(answerPicture2)
        addView(answerPicture3)
    }

    private var problemPictureSize = 0
    private var answerPictureSize = 0

    private var selfWidth = 0
    private var titleContent = ""
    private var answerEmptyHeight = 0
    /**
     * selfWidth takes the parent's size for AT_MOST and EXACTLY specs. The three text children get
     * a fixed 642.dp width on every pass, so measureChildren measures them at exactly that width
     * and lets their height wrap.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        problem.setLayoutParams(
            642.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        problemOCR.setLayoutParams(
            642.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        answer.setLayoutParams(
            642.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Example, taking 10.dp as 20px: a 40px title, a 200px parsed question, pictures totalling
        // 300px, no answer and an answerEmptyHeight of 100 give 20+40+20 + 200+20 + 300+20 + 100 =
        // 720px.
        var height: Int = 0

        if (title.visibility == VISIBLE) {
            height += 10.dp + title.measuredHeight + 10.dp
        }
        if (problem.visibility == VISIBLE) {
            height += problem.measuredHeight + 10.dp
        }
        if (problemOCR.visibility == VISIBLE) {
            height += problemOCR.measuredHeight + 10.dp
        }

        // The pictures have no visibility check, and their one shared gap is added only when at
        // least one of the three has a non-zero height.
        val problemPicturesHeight =
            problemPicture.measuredHeight + problemPicture2.measuredHeight + problemPicture3.measuredHeight
        if (problemPicturesHeight > 0) {
            height += problemPicturesHeight + 10.dp
        }

        if (answer.visibility == VISIBLE) {
            height += answer.measuredHeight + 10.dp
        }

        val answerPicturesHeight =
            answerPicture.measuredHeight + answerPicture2.measuredHeight + answerPicture3.measuredHeight
        if (answerPicturesHeight > 0) {
            height += answerPicturesHeight + 10.dp
        }


        // answerEmptyHeight is added without dp conversion, as blank space below everything else.
        // onLayout places nothing in it.
        height += answerEmptyHeight

        Log.w("layoutdev", "onMeasure: ProblemView title ${titleContent} titleHeight ${title.measuredHeight} height $height")

        setMeasuredDimension(selfWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is always laid out at 10.dp. When it is hidden, the running top is reset to 0,
        // so the next child starts at the very top, which matches onMeasure adding no title space
        // in that case.
        var top = 10.dp
        title.layout(0, top, 0 + title.measuredWidth, top + title.measuredHeight)
        top += title.measuredHeight
        if (title.visibility == VISIBLE) {
            top += 10.dp
        } else {
            top = 0
        }

        if (problem.visibility == VISIBLE) {
            problem.layout(0, top, 0 + problem.measuredWidth, top + problem.measuredHeight)
            top += problem.measuredHeight + 10.dp
        }

        if (problemOCR.visibility == VISIBLE) {
            problemOCR.layout(0, top, 0 + problemOCR.measuredWidth, top + problemOCR.measuredHeight)
            top += problemOCR.measuredHeight + 10.dp
        }

        // The pictures are stacked with no gap between them. A single 10.dp gap follows the group
        // when it has any height, the same as the sum in onMeasure.
        problemPicture.layout(
            0,
            top,
            0 + problemPicture.measuredWidth,
            top + problemPicture.measuredHeight
        )
        top += problemPicture.measuredHeight

        problemPicture2.layout(
            0,
            top,
            0 + problemPicture2.measuredWidth,
            top + problemPicture2.measuredHeight
        )
        top += problemPicture2.measuredHeight

        problemPicture3.layout(
            0,
            top,
            0 + problemPicture3.measuredWidth,
            top + problemPicture3.measuredHeight
        )
        top += problemPicture3.measuredHeight


        if (problemPicture.measuredHeight + problemPicture2.measuredHeight + problemPicture3.measuredHeight > 0) {
            top += 10.dp
        }
        if (answer.visibility == VISIBLE) {
            answer.layout(0, top, 0 + answer.measuredWidth, top + answer.measuredHeight)
            top += answer.measuredHeight + 10.dp
        }

        answerPicture.layout(
            0,
            top,
            0 + answerPicture.measuredWidth,
            top + answerPicture.measuredHeight
        )
        top += answerPicture.measuredHeight

        answerPicture2.layout(
            0,
            top,
            0 + answerPicture2.measuredWidth,
            top + answerPicture2.measuredHeight
        )
        top += answerPicture2.measuredHeight

        // The 10.dp that onMeasure adds after non-empty answer pictures has no child here, so it
        // stays empty at the bottom together with answerEmptyHeight.
        answerPicture3.layout(
            0,
            top,
            0 + answerPicture3.measuredWidth,
            top + answerPicture3.measuredHeight
        )
    }

    /**
     * The visibilities and answerEmptyHeight set here are read by the next onMeasure. titleContent
     * is only used in the measure log.
     */
    fun setInfo(content: NormalPaper.Content) {
        titleContent = content.title
        answerEmptyHeight = content.answerEmptyHeight

        if (content.title.isEmpty()) {
            title.visibility = GONE
        } else {
            title.text = content.title
            title.visibility = VISIBLE
        }

        // When problem is non-null, problemText is read as JSON into a ProblemContentView.Problem
        // for problemOCR. Any exception during parsing or in problemOCR.setInfo switches to the
        // problem view, which shows problemText as-is, so only one of the two takes space.
        if (content.problem == null) {
            problem.visibility = GONE
            problemOCR.visibility = GONE
        } else {
            try {
                problem.visibility = GONE
                problemOCR.visibility = VISIBLE
                val p: ProblemContentView.Problem =
                    GsonUtils.fromJson<ProblemContentView.Problem>(
                        content.problemText,
                        object :
                            TypeToken<ProblemContentView.Problem?>() {}.type
                    )
                problemOCR.setInfo(p)
            } catch (e: Exception) {
                e.printStackTrace()
                problemOCR.visibility = GONE
                problem.visibility = VISIBLE
                problem.setText2(content.problemText)
            }
        }


        if (content.answer == null) {
            answer.visibility = GONE
        } else {
            answer.text = content.answer
            answer.visibility = VISIBLE
        }

        problemPicture.setFill(content.fill)
        problemPicture2.setFill(content.fill)
        problemPicture3.setFill(content.fill)
        answerPicture.setFill(content.fill)
        answerPicture2.setFill(content.fill)
        answerPicture3.setFill(content.fill)

        // Only the first three paths of each list are used. Picture views past the list's size get
        // no setPath call from this method.
        content.problemPicture.apply {
            problemPictureSize = this.size
            if (size > 0) problemPicture.setPath(get(0))
            if (size > 1) problemPicture2.setPath(get(1))
            if (size > 2) problemPicture3.setPath(get(2))
        }

        content.answerPicture.apply {
            answerPictureSize = this.size
            if (size > 0) answerPicture.setPath(get(0))
            if (size > 1) answerPicture2.setPath(get(1))
            if (size > 2) answerPicture3.setPath(get(2))
        }
    }
}
