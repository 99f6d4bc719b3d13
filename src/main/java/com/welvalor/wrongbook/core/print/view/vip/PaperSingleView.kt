/*
 * Renders one printable page of a question entry as a white ViewGroup whose children sit at fixed
 * dp coordinates instead of being placed from parent constraints. setInfo fills the child views
 * from a VipPaper.Content and records how many problem and answer pictures there are. onMeasure
 * then sizes the page to paperWidth by paperHeight and splits each section's spare height among
 * its pictures. onLayout places everything against the same fixed offsets, and dispatchDraw draws
 * the dividing lines under the children. paperWidth and paperHeight must be set before the first
 * measure pass, and setInfo should run before it too, because onMeasure reads the picture counts
 * setInfo stores.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.extension.setQr
import com.welvalor.wrongbook.core.print.bean.VipPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperSingleView constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val logo: com.welvalor.wrongbook.core.view.ImageView by lazy { createLogo(context) }
    private val hint: AppCompatTextView by lazy { createHint(context) }
    private val hint2: AppCompatTextView by lazy { createHint2(context) }

    private val problemTitle: AppCompatTextView by lazy { createProblemTitle(context) }
    private val answerTitle: AppCompatTextView by lazy { createAnswerTitle(context) }

    private val info: InfoView by lazy { createInfo(context) }
    private val star: StarView by lazy { createStar(context) }
    private val reason: ReasonSingleView by lazy { createReason(context) }
    private val dottedLine: DottedLineView by lazy { createDottedLine(context) }

    private val problem by lazy { createProblem(context) }
    private val problemPicture by lazy { createProblemPicture(context) }
    private val problemPicture2 by lazy { createProblemPicture2(context) }
    private val problemPicture3 by lazy { createProblemPicture3(context) }
    private val answer by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f.dp); setTextColor(0xff333333.toInt()) } }
    private val answerPicture by lazy { ImageView(context) }
    private val answerPicture2 by lazy { ImageView(context) }
    private val answerPicture3 by lazy { ImageView(context) }

    private val qr: AppCompatImageView by lazy { createQr(context) }

    private val pagePrefix by lazy { createPagePrefix(context) }
    private val page by lazy { createPage(context) }
    private val pageSuffix by lazy { createPageSuffix(context) }

    private val dottedLinePaint by lazy { createDottedLinePaint() }
    private val solidLinePaint by lazy { createSolidLinePaint() }

    /**
     * Page size in pixels. onMeasure reports exactly these values whatever the parent asks, so
     * while both are 0 the page measures as 0 by 0. The footer, the QR code and the lines are also
     * placed from them.
     */
    var paperHeight = 0
    var paperWidth = 0

    /**
     * Every lazy child is created here by addView, so none is built on demand later. The add order
     * is also the draw order, so later views paint over earlier ones where they overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are still passed down to the children, but the page's own size comes
        // only from the two fields.
        setMeasuredDimension(paperWidth, paperHeight)
        // These fixed widths are set before measureChildren so that problem and answer text wraps
        // at 444dp, and the measured heights read below reflect that width.
        logo.setLayoutParams(94.dp, WRAP_CONTENT)
        problem.setLayoutParams(444.dp, WRAP_CONTENT)
        answer.setLayoutParams(444.dp, WRAP_CONTENT)
        qr.setLayoutParams(50.dp, 50.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The space left in each section is shared evenly among its pictures
        if (problem.visibility == VISIBLE) {
            // Worked example: a 20dp title, 60dp of problem text and two pictures give (416 - 20 -
            // 60) / 2 = 168dp per picture. When the count is 0 the division is skipped, which
            // avoids dividing by zero.
            var height = 416.dp - problemTitle.measuredHeight - problem.measuredHeight
            if (problemPictureSize > 0) {
                height /= problemPictureSize
                problemPicture.setMaxSelfHeight(height)
                problemPicture2.setMaxSelfHeight(height)
                problemPicture3.setMaxSelfHeight(height)
            }
        } else {
            // Without problem text the budget is 10dp larger, matching the 10dp gap that onLayout
            // adds only after visible problem text.
            var height = 426.dp - problemTitle.measuredHeight
            if (problemPictureSize > 0) {
                height /= problemPictureSize
                problemPicture.setMaxSelfHeight(height)
                problemPicture2.setMaxSelfHeight(height)
                problemPicture3.setMaxSelfHeight(height)
            }
        }
        // The pictures were already measured once in measureChildren. Measuring them again here
        // lets the max heights just set take effect.
        measureChild(problemPicture, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPicture2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPicture3, widthMeasureSpec, heightMeasureSpec)
        // The answer section is budgeted exactly like the problem section, with its own title,
        // text and picture count.
        if (answer.visibility == VISIBLE) {
            var height = 416.dp - answerTitle.measuredHeight - answer.measuredHeight
            if (answerPictureSize > 0) {
                height /= answerPictureSize
                answerPicture.setMaxSelfHeight(height)
                answerPicture2.setMaxSelfHeight(height)
                answerPicture3.setMaxSelfHeight(height)
            }
        } else {
            var height = 426.dp - answerTitle.measuredHeight
            if (answerPictureSize > 0) {
                height /= answerPictureSize
                answerPicture.setMaxSelfHeight(height)
                answerPicture2.setMaxSelfHeight(height)
                answerPicture3.setMaxSelfHeight(height)
            }
        }
        measureChild(answerPicture, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPicture2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPicture3, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The incoming bounds are shadowed and ignored. Every position below is an absolute dp
        // offset inside this view, lined up with the lines drawn in dispatchDraw.
        var l = 54.dp
        var t = 16.dp
        var r = l + logo.measuredWidth
        var b = t + logo.measuredHeight
        logo.layout(l, t, r, b)

        // hint is centred vertically between 52dp and 508dp and horizontally within the 54dp left
        // strip. For a 100dp-tall hint, t = 52 + (456 - 100) / 2 = 230dp.
        t = 52.dp + (508.dp - 52.dp - hint.measuredHeight) / 2
        b = t + hint.measuredHeight
        l = (54.dp - hint.measuredWidth) / 2
        r = l + hint.measuredWidth
        hint.layout(l, t, r, b)

        // hint2 is centred the same way in the lower band between 510dp and 966dp.
        t = 510.dp + (966.dp - 510.dp - hint2.measuredHeight) / 2
        b = t + hint2.measuredHeight
        l = (54.dp - hint2.measuredWidth) / 2
        r = l + hint2.measuredWidth
        hint2.layout(l, t, r, b)

        t = 62.dp
        b = t + problemTitle.measuredHeight
        l = 242.dp
        r = l + problemTitle.measuredWidth
        problemTitle.layout(l, t, r, b)

        t = 520.dp
        b = t + answerTitle.measuredHeight
        l = 242.dp
        r = l + answerTitle.measuredWidth
        answerTitle.layout(l, t, r, b)

        // Left column: info, star, reason and dotted line stacked, centred between 44dp and 232dp
        var rt = 52.dp
        var rb = rt + info.measuredHeight
        // Worked example: a 150dp-wide info gives lt = 44 + (188 - 150) / 2 = 63dp. star, reason
        // and dottedLine reuse lt and rr, so each is laid out at info's width whatever its own
        // measured width.
        val lt = 44.dp + (232.dp - 44.dp - info.measuredWidth) / 2
        val rr = lt + info.measuredWidth
        info.layout(lt, rt, rr, rb)

        rt = rb
        rb = rt + star.measuredHeight
        star.layout(lt, rt, rr, rb)
        rt = rb + 14.dp

        rb = rt + reason.measuredHeight
        reason.layout(lt, rt, rr, rb)
        rt = rb + 14.dp

        rb = rt + dottedLine.measuredHeight
        dottedLine.layout(lt, rt, rr, rb)
        // This reads problemTitle's bottom from the layout call made above, so that call must come
        // first.
        t = problemTitle.bottom + 10.dp
        if (problem.visibility == VISIBLE) {
            b = t + problem.measuredHeight
            l = 242.dp
            r = l + problem.measuredWidth
            problem.layout(l, t, r, b)
            t = b + 10.dp
        }
        // The three pictures are stacked with no gap. A picture that measures 0 tall takes no
        // space, so fewer pictures simply end the stack earlier.
        b = t + problemPicture.measuredHeight
        l = 242.dp
        r = l + problemPicture.measuredWidth
        problemPicture.layout(l, t, r, b)
        t = b
        b = t + problemPicture2.measuredHeight
        l = 242.dp
        r = l + problemPicture2.measuredWidth
        problemPicture2.layout(l, t, r, b)
        t = b
        b = t + problemPicture3.measuredHeight
        l = 242.dp
        r = l + problemPicture3.measuredWidth
        problemPicture3.layout(l, t, r, b)
        // The answer section follows the same steps as the problem section, starting under
        // answerTitle at 520dp.
        t = answerTitle.bottom + 10.dp
        if (answer.visibility == VISIBLE) {
            b = t + answer.measuredHeight
            l = 242.dp
            r = l + answer.measuredWidth
            answer.layout(l, t, r, b)
            t = b + 10.dp
        }
        b = t + answerPicture.measuredHeight
        l = 242.dp
        r = l + answerPicture.measuredWidth
        answerPicture.layout(l, t, r, b)
        t = b
        b = t + answerPicture2.measuredHeight
        l = 242.dp
        r = l + answerPicture2.measuredWidth
        answerPicture2.layout(l, t, r, b)
        t = b
        b = t + answerPicture3.measuredHeight
        l = 242.dp
        r = l + answerPicture3.measuredWidth
        answerPicture3.layout(l, t, r, b)
        // qr sits at the bottom right of the content area. Its bottom is at 964dp, just above the
        // 967dp line, and its right edge is 26dp in from paperWidth.
        b = 964.dp
        t = b - qr.measuredHeight
        r = paperWidth - 26.dp
        l = r - qr.measuredWidth
        qr.layout(l, t, r, b)

        // The footer row is centred in the band between 968dp and paperHeight. page is centred on
        // the full width, pagePrefix starts 320dp from the left, and pageSuffix ends 320dp from
        // the right, all sharing the top and bottom taken from pagePrefix.
        t = 968.dp + (paperHeight - 968.dp - pagePrefix.measuredHeight) / 2
        b = t + pagePrefix.measuredHeight
        l = 320.dp
        r = l + pagePrefix.measuredWidth
        pagePrefix.layout(l, t, r, b)
        l = (measuredWidth - page.measuredWidth) / 2
        r = l + page.measuredWidth
        page.layout(l, t, r, b)
        r = measuredWidth - 320.dp
        l = r - pageSuffix.measuredWidth
        pageSuffix.layout(l, t, r, b)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The lines are drawn before super.dispatchDraw, so the children paint on top of them. The
        // 44dp and 232dp verticals use dottedLinePaint. The solid rules at 51dp, 509dp and 967dp
        // end 24dp before the right edge, and the 509dp one starts at 232dp, so it crosses only
        // the right-hand column.
        canvas?.drawLine(44f.dp, 0f, 44f.dp, paperHeight.toFloat(), dottedLinePaint)
        canvas?.drawLine(232f.dp, 50f.dp, 232f.dp, 968f.dp, dottedLinePaint)
        canvas?.drawLine(54f.dp, 51f.dp, paperWidth - 24f.dp, 51f.dp, solidLinePaint)
        canvas?.drawLine(232f.dp, 509f.dp, paperWidth - 24f.dp, 509f.dp, solidLinePaint)
        canvas?.drawLine(54f.dp, 967f.dp, paperWidth - 24f.dp, 967f.dp, solidLinePaint)
        super.dispatchDraw(canvas)
    }

    /**
     * Picture counts, each from 0 to 3, written by setInfo and read in onMeasure to split the
     * section heights.
     */
    private var problemPictureSize = 0
    private var answerPictureSize = 0

    fun setInfo(content: VipPaper.Content) {
        info.setInfo(content)
        star.setInfo(content)
        reason.setInfo(content)
        // A null problem hides the text view with GONE. That switches onMeasure to the 426dp
        // budget and makes onLayout start the pictures directly under the title.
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

        // Each of the six picture views receives the same fill value from the content.
        problemPicture.setFill(content.fill)
        problemPicture2.setFill(content.fill)
        problemPicture3.setFill(content.fill)
        answerPicture.setFill(content.fill)
        answerPicture2.setFill(content.fill)
        answerPicture3.setFill(content.fill)

        val problemPicture = content.problemPicture
        problemPictureSize = minOf(problemPicture.size, 3)
        // Only the first three paths are shown, one per view. Any beyond that are ignored, and
        // they do not count in problemPictureSize.
        if (problemPicture.size > 0)
            this.problemPicture.setPath(problemPicture[0])
        if (problemPicture.size > 1)
            problemPicture2.setPath(problemPicture[1])
        if (problemPicture.size > 2)
            problemPicture3.setPath(problemPicture[2])

        val answerPicture = content.answerPicture
        answerPictureSize = minOf(answerPicture.size, 3)
        if (answerPicture.size > 0)
            this.answerPicture.setPath(answerPicture[0])
        if (answerPicture.size > 1)
            answerPicture2.setPath(answerPicture[1])
        if (answerPicture.size > 2)
            answerPicture3.setPath(answerPicture[2])
        // qr is built from content.id, and the page text goes into the centred footer view.
        this.qr.setQr(content.id)
        page.text = content.page
    }
}
