/*
 * Renders one printable page with a fixed dp grid: a narrow left margin holding two vertically
 * centred hints, a middle column stacking info, star, reason and a dotted line, and a right column
 * split into a problem section and an answer section above a footer with page labels and a QR
 * code. Callers set paperWidth and paperHeight, then pass a VipPaper.Content to setInfo. setInfo
 * fills the children, hides the problem or answer text when it is null, and records how many
 * pictures each section uses. onMeasure reads those counts to split a fixed height budget among
 * the pictures, onLayout places children at hard-coded offsets, and dispatchDraw draws the
 * dividers beneath them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.extension.setQr
import com.welvalor.qxb.print.bean.VipPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Every child is added once in init and positioned by absolute dp coordinates, so the view does
 * not adapt its layout to the space its parent offers.
 */
class PaperSingleView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Although each child is lazy, init touches all of them through addView, so every child is
     * created when the view is constructed.
     */
    private val logo by lazy { MyImageView(context) }
    private val hint by lazy { AppCompatTextView(context) }
    private val hint2 by lazy { AppCompatTextView(context) }
    private val problemTitle by lazy { AppCompatTextView(context) }
    /**
     * The answer title has fixed text at 12dp in dark grey, unlike problemTitle, which is left
     * unstyled and empty here.
     */
    private val answerTitle by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F.dp);setTextColor(0xFF333333.toInt());text = "正解&分析" } }

    private val info by lazy { InfoView(context) }
    private val star by lazy { StarView(context) }
    private val reason by lazy { ReasonSingleView(context) }
    private val dottedLine by lazy { DottedLineView(context) }
    private val problem by lazy { AppCompatTextView(context) }
    private val problemPicture by lazy { MyImageView7(context) }
    private val problemPicture2 by lazy { MyImageView7(context) }
    private val problemPicture3 by lazy { MyImageView7(context) }
    private val answer by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F.dp);setTextColor(0xFF333333.toInt()) } }
    private val answerPicture by lazy { MyImageView7(context) }
    private val answerPicture2 by lazy { MyImageView7(context) }
    private val answerPicture3 by lazy { MyImageView7(context) }
    private val qr by lazy { AppCompatImageView(context) }
    private val pagePrefix by lazy { AppCompatTextView(context) }
    private val page by lazy { AppCompatTextView(context) }
    private val pageSuffix by lazy { AppCompatTextView(context) }
    /**
     * paperWidth and paperHeight become the measured size outright, and dispatchDraw and the
     * footer layout also read them, so both must be set before the first measure. They are plain
     * vars, so assigning them does not trigger a new layout pass.
     */
    var paperWidth = 0
    var paperHeight = 0

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(logo)
        addView(hint)
        addView(hint2)
        addView(problemTitle)
        addView(answerTitle)
        addView(info)
        addView(star)
        addView(reason)
        addView(dottedLine)
        addView(problem)
        addView(problemPicture)
        addView(problemPicture2)
        addView(problemPicture3)
        addView(answer)
        addView(answerPicture)
        addView(answerPicture2)
        addView(answerPicture3)
        addView(qr)
        addView(pagePrefix)
        addView(page)
        addView(pageSuffix)
    }

    private val dottedLinePaint by lazy { Paint() }
    private val solidLinePaint by lazy { Paint() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置大小
        setMeasuredDimension(paperWidth, paperHeight)
        // logo
        logo.setLayoutParams(94.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Layout params are reassigned on every measure pass; the 444dp text width fits the right
        // column that starts at 242dp.
        problem.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        answer.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        qr.setLayoutParams(50.dp, 50.dp)
        // This first pass measures every non-GONE child, including the pictures under their
        // previous height caps, so that the title and text heights exist before the picture budget
        // is computed.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (problem.visibility == android.view.View.VISIBLE) {
            // The budget for the problem pictures is what 416dp leaves after the title and text,
            // divided evenly with integer division. Example: with a 20dp title, 100dp of text and
            // two pictures, each picture may be at most 148dp tall.
            val maxHeight = 416.dp - problemTitle.measuredHeight - problem.measuredHeight
            if (problemPictureSize > 0) {
                problemPicture.setMaxSelfHeight(maxHeight / problemPictureSize)
                problemPicture2.setMaxSelfHeight(maxHeight / problemPictureSize)
                problemPicture3.setMaxSelfHeight(maxHeight / problemPictureSize)
            }
        } else {
            // Without problem text, the budget rises to 426dp minus the title. A count of zero
            // leaves the earlier caps untouched.
            val maxHeight = 426.dp - problemTitle.measuredHeight
            if (problemPictureSize > 0) {
                problemPicture.setMaxSelfHeight(maxHeight / problemPictureSize)
                problemPicture2.setMaxSelfHeight(maxHeight / problemPictureSize)
                problemPicture3.setMaxSelfHeight(maxHeight / problemPictureSize)
            }
        }
        // The pictures are measured again so that their new caps take effect before onLayout reads
        // measuredHeight.
        measureChild(problemPicture, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPicture2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPicture3, widthMeasureSpec, heightMeasureSpec)
        if (answer.visibility == android.view.View.VISIBLE) {
            // This mirrors the problem section, using the answer title, answer text and
            // answerPictureSize.
            val maxHeight = 416.dp - answerTitle.measuredHeight - answer.measuredHeight
            if (answerPictureSize > 0) {
                answerPicture.setMaxSelfHeight(maxHeight / answerPictureSize)
                answerPicture2.setMaxSelfHeight(maxHeight / answerPictureSize)
                answerPicture3.setMaxSelfHeight(maxHeight / answerPictureSize)
            }
        } else {
            val maxHeight = 426.dp - answerTitle.measuredHeight
            if (answerPictureSize > 0) {
                answerPicture.setMaxSelfHeight(maxHeight / answerPictureSize)
                answerPicture2.setMaxSelfHeight(maxHeight / answerPictureSize)
                answerPicture3.setMaxSelfHeight(maxHeight / answerPictureSize)
            }
        }
        measureChild(answerPicture, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPicture2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPicture3, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = 16.dp
        logo.layout(54.dp, top, 54.dp + logo.measuredWidth, top + logo.measuredHeight)

        // The hint is centred horizontally in the 54dp margin and vertically between 52dp and
        // 508dp. Example: a hint 100dp tall gets a top of 52 + (456 − 100) / 2 = 230dp.
        val top88 = 52.dp + (508.dp - 52.dp - hint.measuredHeight) / 2
        hint.layout((54.dp - hint.measuredWidth) / 2, top88, (54.dp - hint.measuredWidth) / 2 + hint.measuredWidth, top88 + hint.measuredHeight)
        // The second hint is centred the same way, between 510dp and 966dp, beside the answer
        // section.
        val top88_2 = 510.dp + (966.dp - 510.dp - hint2.measuredHeight) / 2
        hint2.layout((54.dp - hint2.measuredWidth) / 2, top88_2, (54.dp - hint2.measuredWidth) / 2 + hint2.measuredWidth, top88_2 + hint2.measuredHeight)

        val top132 = 62.dp
        // Both titles sit 10dp below the horizontal dividers that dispatchDraw places at 51dp and
        // 509dp.
        problemTitle.layout(242.dp, top132, 242.dp + problemTitle.measuredWidth, top132 + problemTitle.measuredHeight)

        val top180 = 520.dp
        answerTitle.layout(242.dp, top180, 242.dp + answerTitle.measuredWidth, top180 + answerTitle.measuredHeight)

        // star, reason and dotted line share the horizontal bounds of info
        val top196 = 52.dp
        // The middle column runs from 44dp to 232dp. For example, an info 160dp wide gets a left
        // edge of 44 + (188 − 160) / 2 = 58dp.
        info.layout((44.dp + (232.dp - 44.dp - info.measuredWidth) / 2), top196, (44.dp + (232.dp - 44.dp - info.measuredWidth) / 2 + info.measuredWidth), top196 + info.measuredHeight)
        star.layout((44.dp + (232.dp - 44.dp - info.measuredWidth) / 2), top196 + info.measuredHeight, (44.dp + (232.dp - 44.dp - info.measuredWidth) / 2 + info.measuredWidth), top196 + info.measuredHeight + star.measuredHeight)
        // Each gap of 14dp separates star from reason and reason from the dotted line.
        reason.layout((44.dp + (232.dp - 44.dp - info.measuredWidth) / 2), top196 + info.measuredHeight + star.measuredHeight + 14.dp, (44.dp + (232.dp - 44.dp - info.measuredWidth) / 2 + info.measuredWidth), top196 + info.measuredHeight + star.measuredHeight + 14.dp + reason.measuredHeight)
        dottedLine.layout((44.dp + (232.dp - 44.dp - info.measuredWidth) / 2), top196 + info.measuredHeight + star.measuredHeight + 14.dp + reason.measuredHeight+14.dp, (44.dp + (232.dp - 44.dp - info.measuredWidth) / 2 + info.measuredWidth), top196 + info.measuredHeight + star.measuredHeight + 14.dp + reason.measuredHeight+14.dp + dottedLine.measuredHeight);

        // This reads problemTitle.bottom, so problemTitle must be laid out earlier in this method.
        var answerTop = problemTitle.bottom + 10.dp
        if (problem.visibility == android.view.View.VISIBLE) {
            problem.layout(242.dp, answerTop, 242.dp + problem.measuredWidth, answerTop + problem.measuredHeight)
            answerTop += problem.measuredHeight + 10.dp
        }
        // The three pictures are stacked with no gap between them. A picture with zero height adds
        // no offset, so the next one starts at the same top.
        problemPicture.layout(242.dp, answerTop, 242.dp + problemPicture.measuredWidth, answerTop + problemPicture.measuredHeight)
        problemPicture2.layout(242.dp, answerTop + problemPicture.measuredHeight, 242.dp + problemPicture2.measuredWidth, answerTop + problemPicture.measuredHeight + problemPicture2.measuredHeight)
        problemPicture3.layout(242.dp, answerTop + problemPicture.measuredHeight + problemPicture2.measuredHeight, 242.dp + problemPicture3.measuredWidth, answerTop + problemPicture.measuredHeight + problemPicture2.measuredHeight + problemPicture3.measuredHeight)

        // The answer stack follows the same rules and likewise depends on answerTitle being laid
        // out first.
        var answerTop2 = answerTitle.bottom + 10.dp
        if (answer.visibility == android.view.View.VISIBLE) {
            answer.layout(242.dp, answerTop2, 242.dp + answer.measuredWidth, answerTop2 + answer.measuredHeight)
            answerTop2 += answer.measuredHeight + 10.dp
        }
        answerPicture.layout(242.dp, answerTop2, 242.dp + answerPicture.measuredWidth, answerTop2 + answerPicture.measuredHeight)
        answerPicture2.layout(242.dp, answerTop2 + answerPicture.measuredHeight, 242.dp + answerPicture2.measuredWidth, answerTop2 + answerPicture.measuredHeight + answerPicture2.measuredHeight)
        answerPicture3.layout(242.dp, answerTop2 + answerPicture.measuredHeight + answerPicture2.measuredHeight, 242.dp + answerPicture3.measuredWidth, answerTop2 + answerPicture.measuredHeight + answerPicture2.measuredHeight + answerPicture3.measuredHeight)
        // The QR code's bottom edge sits at 964dp, just above the footer divider at 967dp, and its
        // right edge is inset 26dp from paperWidth.
        val bottom = 964.dp
        qr.layout(paperWidth - 26.dp - qr.measuredWidth, bottom - qr.measuredHeight, paperWidth - 26.dp, bottom)

        // page row shares the vertical bounds of pagePrefix
        val top968 =  968.dp + (paperHeight - 968.dp - pagePrefix.measuredHeight) / 2
        // The prefix sits 320dp from the left, page is centred on measuredWidth, and the suffix
        // sits 320dp from the right edge.
        pagePrefix.layout(320.dp, top968, 320.dp + pagePrefix.measuredWidth, top968 + pagePrefix.measuredHeight)
        page.layout(
                (measuredWidth - page.measuredWidth) / 2,
                top968,
                (measuredWidth - page.measuredWidth) / 2 + page.measuredWidth,
                top968 + pagePrefix.measuredHeight
        )
        pageSuffix.layout(
                measuredWidth - 320.dp - pageSuffix.measuredWidth,
                top968,
                measuredWidth - 320.dp,
                top968 + pagePrefix.measuredHeight
        )
    }


    override fun dispatchDraw(canvas: Canvas?) {
        // The lines are drawn before super.dispatchDraw, so the children paint over them. The
        // vertical lines are at 44dp and 232dp; the horizontal ones at 51dp, 509dp and 967dp bound
        // the two sections and the footer.
        canvas?.drawLine(44F.dp, 0F, 44F.dp, paperHeight.toFloat(), dottedLinePaint)
        canvas?.drawLine(232F.dp, 50F.dp, 232F.dp, 968F.dp, dottedLinePaint)
        // The horizontal lines end 24dp short of paperWidth, so they depend on paperWidth being
        // set.
        canvas?.drawLine(54F.dp, 51F.dp, paperWidth - 24F.dp, 51F.dp, solidLinePaint)
        canvas?.drawLine(232F.dp, 509F.dp, paperWidth - 24F.dp, 509F.dp, solidLinePaint)
        canvas?.drawLine(54F.dp, 967F.dp, paperWidth - 24F.dp, 967F.dp, solidLinePaint)
        super.dispatchDraw(canvas)
    }

    /**
     * These counts are written by setInfo and read by onMeasure. They count at most three
     * entries, one for each picture view, so the budget is shared only among shown pictures.
     */
    private var problemPictureSize = 0
    private var answerPictureSize = 0

    /**
     * This only updates children and counts; re-measuring relies on the children's own setters to
     * request a layout.
     */
    fun setInfo(content: VipPaper.Content) {
        info.setInfo(content)
        star.setInfo(content)
        reason.setInfo(content)
        // A null problem sets the text view to GONE, which moves onMeasure and onLayout onto their
        // no-text branches. An empty string stays VISIBLE.
        if (content.problem == null) {
            problem.visibility = android.view.View.GONE
        } else {
            problem.text = content.problem
            problem.visibility = android.view.View.VISIBLE
        }
        if (content.answer == null) {
            answer.visibility = android.view.View.GONE
        } else {
            answer.text = content.answer
            answer.visibility = android.view.View.VISIBLE
        }
        // The same fill value is applied to all six picture views, whether or not a picture is
        // assigned to them.
        problemPicture.setFill(content.fill)
        problemPicture2.setFill(content.fill)
        problemPicture3.setFill(content.fill)
        answerPicture.setFill(content.fill)
        answerPicture2.setFill(content.fill)
        answerPicture3.setFill(content.fill)
        val problems = content.problemPicture
        // The count is stored before the paths are set. It is the number of views that are
        // filled, at most three.
        problemPictureSize = problems.size.coerceAtMost(3)
        // Paths are assigned in order, and any entries beyond the third are ignored.
        if (problems.isNotEmpty()) {
            problemPicture.setPath(problems[0])
        }
        if (problems.size > 1) {
            problemPicture2.setPath(problems[1])
        }
        if (problems.size > 2) {
            problemPicture3.setPath(problems[2])
        }
        val answers = content.answerPicture
        answerPictureSize = answers.size.coerceAtMost(3)
        if (answers.isNotEmpty()) {
            answerPicture.setPath(answers[0])
        }
        if (answers.size > 1) {
            answerPicture2.setPath(answers[1])
        }
        if (answers.size > 2) {
            answerPicture3.setPath(answers[2])
        }
        // The QR code is built from content.id, and the page text fills only the centred footer
        // label; pagePrefix and pageSuffix are not set here.
        qr.setQr(content.id)
        page.text = content.page
    }
}
