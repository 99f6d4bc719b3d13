/*
 * Builds a fixed-size printable page showing up to two content items. Each item gets a side column
 * with info, star and reason, a problem section and an answer section with up to three stacked
 * pictures each, and a corner code image; a page row sits at the bottom. setInfo fills the
 * children and records how many pictures each section uses. onMeasure then sizes the page from
 * paperWidth and paperHeight and caps each picture's height from those counts. onLayout places
 * every child at hard-coded offsets, and dispatchDraw paints divider lines beneath the children,
 * so paperWidth, paperHeight and setInfo must be set before measuring.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.core.extension.setQr
import com.welvalor.wrongbook.core.print.bean.VipPaper
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class PaperMultipleView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Used as the measured size and as the reference for right-edge and footer placement; both
     * stay 0 until set, which gives the view an empty measured size.
     */
    var paperHeight = 0
    var paperWidth = 0

    private val logo by lazy {
        createLogo(context)
    }

    private val hint by lazy {
        createHint(context)
    }

    private val hint2 by lazy {
        createHint2(context)
    }

    private val problemTitle by lazy {
        createProblemTitle(context)
    }

    private val answerTitle by lazy {
        createAnswerTitle(context)
    }

    private val info by lazy {
        createInfo(context)
    }

    private val star by lazy {
        createStar(context)
    }

    private val reason by lazy {
        createReason(context)
    }

    private val problem by lazy {
        createProblem(context)
    }

    /**
     * Number of problem pictures (0 to 3) that setInfo assigned for the first item; onMeasure
     * divides the section's height budget by it and skips the split when it is 0, leaving the
     * pictures' previous maxSelfHeight in place.
     */
    private var problemPictureOneSize = 0
    private val problemPictureOne by lazy {
        createProblemPictureOne(context)
    }

    private val problemPictureOne2 by lazy {
        createProblemPictureOne2(context)
    }

    private val problemPictureOne3 by lazy {
        createProblemPictureOne3(context)
    }

    private val answer by lazy {
        createAnswer(context)
    }

    /**
     * Same count for the first item's answer pictures; answerPictureTwoSize and
     * problemPictureTwoSize play this role for the second item.
     */
    private var answerPictureOneSize = 0
    private val answerPictureOne by lazy {
        createAnswerPictureOne(context)
    }

    private val answerPictureOne2 by lazy {
        createAnswerPictureOne2(context)
    }

    private val answerPictureOne3 by lazy {
        createAnswerPictureOne3(context)
    }

    private val qr by lazy {
        createQr(context)
    }

    private val problem2Title by lazy {
        createProblem2Title(context)
    }

    private val answer2Title by lazy {
        createAnswer2Title(context)
    }

    private val info2 by lazy {
        createInfo2(context)
    }

    private val star2 by lazy {
        createStar2(context)
    }

    private val reason2 by lazy {
        createReason2(context)
    }

    private val problem2 by lazy {
        createProblem2(context)
    }

    private var problemPictureTwoSize = 0
    private val problemPictureTwo by lazy {
        createProblemPictureTwo(context)
    }

    private val problemPictureTwo2 by lazy {
        createProblemPictureTwo2(context)
    }

    private val problemPictureTwo3 by lazy {
        createProblemPictureTwo3(context)
    }

    private val answer2 by lazy {
        createAnswer2(context)
    }

    private var answerPictureTwoSize = 0
    private val answerPictureTwo by lazy {
        createAnswerPictureTwo(context)
    }

    private val answerPictureTwo2 by lazy {
        createAnswerPictureTwo2(context)
    }

    private val answerPictureTwo3 by lazy {
        createAnswerPictureTwo3(context)
    }

    private val qr2 by lazy {
        createQr2(context)
    }

    private val pagePrefix by lazy {
        createPagePrefix(context)
    }

    private val page by lazy {
        createPage(context)
    }

    private val pageSuffix by lazy {
        createPageSuffix(context)
    }

    /**
     * Both paints are first touched in dispatchDraw, so they are created on the first draw rather
     * than in the constructor.
     */
    private val dottedLinePaint by lazy {
        createDottedLinePaint()
    }

    private val solidLinePaint by lazy {
        createSolidLinePaint()
    }

    /**
     * Gates the second item's dotted dividers in dispatchDraw; setInfo sets it to false when no
     * second item is given.
     */
    var show = true

    /**
     * Adding every child here forces each lazy view to be created during construction. ViewGroup
     * draws children in the order they are added, so later views paint over earlier ones where
     * they overlap.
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
        addView(problem)
        addView(problemPictureOne)
        addView(problemPictureOne2)
        addView(problemPictureOne3)
        addView(answer)
        addView(answerPictureOne)
        addView(answerPictureOne2)
        addView(answerPictureOne3)
        addView(qr)
        addView(problem2Title)
        addView(answer2Title)
        addView(info2)
        addView(star2)
        addView(reason2)
        addView(problem2)
        addView(problemPictureTwo)
        addView(problemPictureTwo2)
        addView(problemPictureTwo3)
        addView(answer2)
        addView(answerPictureTwo)
        addView(answerPictureTwo2)
        addView(answerPictureTwo3)
        addView(qr2)
        addView(pagePrefix)
        addView(page)
        addView(pageSuffix)
    }

    /**
     * Measures in two passes. The first pass measures all children, giving title and text heights.
     * The second pass turns those heights into a per-picture height cap and measures the pictures
     * again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored for the view's own size, which always equals paperWidth
        // by paperHeight.
        setMeasuredDimension(paperWidth, paperHeight)
        // Widths are fixed before measureChildren runs, so the wrapped text is measured at 444.dp
        // wide and its measuredHeight reflects the line breaks that width causes.
        logo.setLayoutParams(94.dp, WRAP_CONTENT)
        problem.setLayoutParams(444.dp, WRAP_CONTENT)
        answer.setLayoutParams(444.dp, WRAP_CONTENT)
        problem2.setLayoutParams(444.dp, WRAP_CONTENT)
        answer2.setLayoutParams(444.dp, WRAP_CONTENT)
        qr.setLayoutParams(50.dp, 50.dp)
        qr2.setLayoutParams(50.dp, 50.dp)
        // ViewGroup.measureChildren skips GONE children, so a hidden problem or answer text keeps
        // a stale measuredHeight; the else branches below never read it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The pictures of a block share the height left below its title and text
        if (problem.visibility == VISIBLE) {
            // Integer budget, for example 188.dp − 20.dp title − 60.dp text = 108.dp; with two
            // pictures, 108.dp / 2 gives each a maxSelfHeight of 54.dp, and the division truncates
            // any remainder.
            val maxPictureHeight = 188.dp - problemTitle.measuredHeight - problem.measuredHeight
            if (problemPictureOneSize > 0) {
                val maxSelfHeight = maxPictureHeight / problemPictureOneSize
                problemPictureOne.maxSelfHeight = maxSelfHeight
                problemPictureOne2.maxSelfHeight = maxSelfHeight
                problemPictureOne3.maxSelfHeight = maxSelfHeight
            }
        } else {
            // Without text, the budget is 10.dp larger, matching the text-to-picture gap that
            // onLayout also drops in this case.
            val maxPictureHeight = 198.dp - problemTitle.measuredHeight
            if (problemPictureOneSize > 0) {
                val maxSelfHeight = maxPictureHeight / problemPictureOneSize
                problemPictureOne.maxSelfHeight = maxSelfHeight
                problemPictureOne2.maxSelfHeight = maxSelfHeight
                problemPictureOne3.maxSelfHeight = maxSelfHeight
            }
        }
        // measureChild, unlike measureChildren, does not skip GONE views, and it must run after
        // maxSelfHeight is assigned so the new cap takes effect.
        measureChild(problemPictureOne, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureOne2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureOne3, widthMeasureSpec, heightMeasureSpec)
        // The first item's answer section repeats the problem logic: the budget counts from
        // answerTitle and answer, and the divisor is answerPictureOneSize.
        if (answer.visibility == VISIBLE) {
            val maxPictureHeight = 188.dp - answerTitle.measuredHeight - answer.measuredHeight
            if (answerPictureOneSize > 0) {
                val maxSelfHeight = maxPictureHeight / answerPictureOneSize
                answerPictureOne.maxSelfHeight = maxSelfHeight
                answerPictureOne2.maxSelfHeight = maxSelfHeight
                answerPictureOne3.maxSelfHeight = maxSelfHeight
            }
        } else {
            val maxPictureHeight = 198.dp - answerTitle.measuredHeight
            if (answerPictureOneSize > 0) {
                val maxSelfHeight = maxPictureHeight / answerPictureOneSize
                answerPictureOne.maxSelfHeight = maxSelfHeight
                answerPictureOne2.maxSelfHeight = maxSelfHeight
                answerPictureOne3.maxSelfHeight = maxSelfHeight
            }
        }
        measureChild(answerPictureOne, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureOne2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureOne3, widthMeasureSpec, heightMeasureSpec)
        // The second item's sections use the same 188.dp/198.dp rule, with problem2Title, problem2
        // and problemPictureTwoSize.
        if (problem2.visibility == VISIBLE) {
            val maxPictureHeight = 188.dp - problem2Title.measuredHeight - problem2.measuredHeight
            if (problemPictureTwoSize > 0) {
                val maxSelfHeight = maxPictureHeight / problemPictureTwoSize
                problemPictureTwo.maxSelfHeight = maxSelfHeight
                problemPictureTwo2.maxSelfHeight = maxSelfHeight
                problemPictureTwo3.maxSelfHeight = maxSelfHeight
            }
        } else {
            val maxPictureHeight = 198.dp - problem2Title.measuredHeight
            if (problemPictureTwoSize > 0) {
                val maxSelfHeight = maxPictureHeight / problemPictureTwoSize
                problemPictureTwo.maxSelfHeight = maxSelfHeight
                problemPictureTwo2.maxSelfHeight = maxSelfHeight
                problemPictureTwo3.maxSelfHeight = maxSelfHeight
            }
        }
        measureChild(problemPictureTwo, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureTwo2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureTwo3, widthMeasureSpec, heightMeasureSpec)
        if (answer2.visibility == VISIBLE) {
            val maxPictureHeight = 188.dp - answer2Title.measuredHeight - answer2.measuredHeight
            if (answerPictureTwoSize > 0) {
                val maxSelfHeight = maxPictureHeight / answerPictureTwoSize
                answerPictureTwo.maxSelfHeight = maxSelfHeight
                answerPictureTwo2.maxSelfHeight = maxSelfHeight
                answerPictureTwo3.maxSelfHeight = maxSelfHeight
            }
        } else {
            val maxPictureHeight = 198.dp - answer2Title.measuredHeight
            if (answerPictureTwoSize > 0) {
                val maxSelfHeight = maxPictureHeight / answerPictureTwoSize
                answerPictureTwo.maxSelfHeight = maxSelfHeight
                answerPictureTwo2.maxSelfHeight = maxSelfHeight
                answerPictureTwo3.maxSelfHeight = maxSelfHeight
            }
        }
        // The second item's answer pictures are measured last; nothing after this depends on their
        // heights.
        measureChild(answerPictureTwo, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureTwo2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureTwo3, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Places children at absolute offsets from the view's top-left, ignoring l, t, r and b. The
     * first item occupies roughly 52.dp to 508.dp, the second 510.dp to 966.dp, and the page row
     * sits below 968.dp.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = 16.dp
        val bottom1 = top1 + logo.measuredHeight
        val left1 = 54.dp
        val right1 = left1 + logo.measuredWidth
        logo.layout(left1, top1, right1, bottom1)
        // Vertically centres hint in the 52.dp–508.dp band and horizontally centres it in the
        // 54.dp left strip; for a 100.dp-tall hint, top = 52.dp + (456.dp − 100.dp) / 2 = 230.dp.
        val top2 = 52.dp + (508.dp - 52.dp - hint.measuredHeight) / 2
        val bottom2 = top2 + hint.measuredHeight
        val left2 = (54.dp - hint.measuredWidth) / 2
        val right2 = left2 + hint.measuredWidth
        hint.layout(left2, top2, right2, bottom2)
        // Same centring for hint2 in the second item's band, 510.dp–966.dp.
        val top2Hint = 510.dp + (966.dp - 510.dp - hint2.measuredHeight) / 2
        val bottom2Hint = top2Hint + hint2.measuredHeight
        val left2Hint = (54.dp - hint2.measuredWidth) / 2
        val right2Hint = left2Hint + hint2.measuredWidth
        hint2.layout(left2Hint, top2Hint, right2Hint, bottom2Hint)
        val top3 = 62.dp
        val bottom3 = top3 + problemTitle.measuredHeight
        val left3 = 242.dp
        val right3 = left3 + problemTitle.measuredWidth
        problemTitle.layout(left3, top3, right3, bottom3)
        val top4 = 290.dp
        val bottom4 = top4 + answerTitle.measuredHeight
        val left4 = 242.dp
        val right4 = left4 + answerTitle.measuredWidth
        answerTitle.layout(left4, top4, right4, bottom4)
        val top5 = 52.dp
        val bottom5 = top5 + info.measuredHeight
        // Centres info between x = 44.dp and 232.dp; a 100.dp-wide info gets left = 44.dp +
        // (188.dp − 100.dp) / 2 = 88.dp.
        val left5 = 44.dp + (232.dp - 44.dp - info.measuredWidth) / 2
        val right5 = left5 + info.measuredWidth
        info.layout(left5, top5, right5, bottom5)
        // star and reason reuse info's left and right, so they get info's width rather than their
        // own measured width.
        star.layout(left5, bottom5, right5, bottom5 + star.measuredHeight)
        // reason starts 14.dp below star; both follow info's height, so a taller info pushes them
        // down.
        val top6 = bottom5 + star.measuredHeight + 14.dp
        val bottom6 = top6 + reason.measuredHeight
        reason.layout(left5, top6, right5, bottom6)
        // problemTitle.bottom is valid here only because problemTitle was laid out above;
        // reordering these steps would read a stale bottom.
        var top7 = problemTitle.bottom + 10.dp
        if (problem.visibility == VISIBLE) {
            val bottom7 = top7 + problem.measuredHeight
            val left7 = 242.dp
            val right7 = left7 + problem.measuredWidth
            problem.layout(left7, top7, right7, bottom7)
            top7 = bottom7 + 10.dp
        }
        // The three pictures stack with no gap. Unused slots still take their measured height, so
        // an unused slot pushes the slots below it down by that amount.
        val bottom8 = top7 + problemPictureOne.measuredHeight
        val left8 = 242.dp
        val right8 = left8 + problemPictureOne.measuredWidth
        problemPictureOne.layout(left8, top7, right8, bottom8)
        // Each picture's top is the previous picture's bottom.
        val bottom8Two = bottom8 + problemPictureOne2.measuredHeight
        val left8Two = 242.dp
        val right8Two = left8Two + problemPictureOne2.measuredWidth
        problemPictureOne2.layout(left8Two, bottom8, right8Two, bottom8Two)
        val bottom8Three = bottom8Two + problemPictureOne3.measuredHeight
        val left8Three = 242.dp
        val right8Three = left8Three + problemPictureOne3.measuredWidth
        problemPictureOne3.layout(left8Three, bottom8Two, right8Three, bottom8Three)
        // The answer section mirrors the problem section, starting 10.dp below answerTitle, which
        // is laid out at 290.dp.
        var top9 = answerTitle.bottom + 10.dp
        if (answer.visibility == VISIBLE) {
            val bottom9 = top9 + answer.measuredHeight
            val left9 = 242.dp
            val right9 = left9 + answer.measuredWidth
            answer.layout(left9, top9, right9, bottom9)
            top9 = bottom9 + 10.dp
        }
        val bottom10 = top9 + answerPictureOne.measuredHeight
        val left10 = 242.dp
        val right10 = left10 + answerPictureOne.measuredWidth
        answerPictureOne.layout(left10, top9, right10, bottom10)
        val bottom10Two = bottom10 + answerPictureOne2.measuredHeight
        val left10Two = 242.dp
        val right10Two = left10Two + answerPictureOne2.measuredWidth
        answerPictureOne2.layout(left10Two, bottom10, right10Two, bottom10Two)
        val bottom10Three = bottom10Two + answerPictureOne3.measuredHeight
        val left10Three = 242.dp
        val right10Three = left10Three + answerPictureOne3.measuredWidth
        answerPictureOne3.layout(left10Three, bottom10Two, right10Three, bottom10Three)
        // qr is anchored by its bottom-right corner at 506.dp and 26.dp from the right edge, so
        // its measured size grows it up and to the left.
        val bottom11 = 506.dp
        val top11 = bottom11 - qr.measuredHeight
        val right11 = paperWidth - 26.dp
        val left11 = right11 - qr.measuredWidth
        qr.layout(left11, top11, right11, bottom11)
        val top12 = 520.dp
        val bottom12 = top12 + problem2Title.measuredHeight
        val left12 = 242.dp
        val right12 = left12 + problem2Title.measuredWidth
        problem2Title.layout(left12, top12, right12, bottom12)
        val top13 = 748.dp
        val bottom13 = top13 + answer2Title.measuredHeight
        val left13 = 242.dp
        val right13 = left13 + answer2Title.measuredWidth
        answer2Title.layout(left13, top13, right13, bottom13)
        // The second item's side column uses the same centring between 44.dp and 232.dp, starting
        // at 510.dp.
        val top14 = 510.dp
        val bottom14 = top14 + info2.measuredHeight
        val left14 = 44.dp + (232.dp - 44.dp - info2.measuredWidth) / 2
        val right14 = left14 + info2.measuredWidth
        info2.layout(left14, top14, right14, bottom14)
        star2.layout(left14, bottom14, right14, bottom14 + star2.measuredHeight)
        val top15 = bottom14 + star2.measuredHeight + 14.dp
        val bottom15 = top15 + reason2.measuredHeight
        reason2.layout(left14, top15, right14, bottom15)
        // The second item's problem and answer sections follow the same stacking rules as the
        // first item, below problem2Title at 520.dp and answer2Title at 748.dp.
        var top16 = problem2Title.bottom + 10.dp
        if (problem2.visibility == VISIBLE) {
            val bottom16 = top16 + problem2.measuredHeight
            val left16 = 242.dp
            val right16 = left16 + problem2.measuredWidth
            problem2.layout(left16, top16, right16, bottom16)
            top16 = bottom16 + 10.dp
        }
        val bottom17 = top16 + problemPictureTwo.measuredHeight
        val left17 = 242.dp
        val right17 = left17 + problemPictureTwo.measuredWidth
        problemPictureTwo.layout(left17, top16, right17, bottom17)
        val bottom17Two = bottom17 + problemPictureTwo2.measuredHeight
        val left17Two = 242.dp
        val right17Two = left17Two + problemPictureTwo2.measuredWidth
        problemPictureTwo2.layout(left17Two, bottom17, right17Two, bottom17Two)
        val bottom17Three = bottom17Two + problemPictureTwo3.measuredHeight
        val left17Three = 242.dp
        val right17Three = left17Three + problemPictureTwo3.measuredWidth
        problemPictureTwo3.layout(left17Three, bottom17Two, right17Three, bottom17Three)
        var top18 = answer2Title.bottom + 10.dp
        if (answer2.visibility == VISIBLE) {
            val bottom18 = top18 + answer2.measuredHeight
            val left18 = 242.dp
            val right18 = left18 + answer2.measuredWidth
            answer2.layout(left18, top18, right18, bottom18)
            top18 = bottom18 + 10.dp
        }
        val bottom19 = top18 + answerPictureTwo.measuredHeight
        val left19 = 242.dp
        val right19 = left19 + answerPictureTwo.measuredWidth
        answerPictureTwo.layout(left19, top18, right19, bottom19)
        val bottom19Two = bottom19 + answerPictureTwo2.measuredHeight
        val left19Two = 242.dp
        val right19Two = left19Two + answerPictureTwo2.measuredWidth
        answerPictureTwo2.layout(left19Two, bottom19, right19Two, bottom19Two)
        val bottom19Three = bottom19Two + answerPictureTwo3.measuredHeight
        val left19Three = 242.dp
        val right19Three = left19Three + answerPictureTwo3.measuredWidth
        answerPictureTwo3.layout(left19Three, bottom19Two, right19Three, bottom19Three)
        // qr2 uses the same bottom-right anchoring as qr, at 964.dp.
        val bottom20 = 964.dp
        val top20 = bottom20 - qr2.measuredHeight
        val right20 = paperWidth - 26.dp
        val left20 = right20 - qr2.measuredWidth
        qr2.layout(left20, top20, right20, bottom20)
        // Vertically centres the page row in the space between 968.dp and paperHeight; page and
        // pageSuffix reuse pagePrefix's top and bottom, so a taller page or suffix is clipped to
        // that row height.
        val top21 = 968.dp + (paperHeight - 968.dp - pagePrefix.measuredHeight) / 2
        val bottom21 = top21 + pagePrefix.measuredHeight
        val left21 = 320.dp
        val right21 = left21 + pagePrefix.measuredWidth
        pagePrefix.layout(left21, top21, right21, bottom21)
        // page is centred on the full measured width, while pagePrefix and pageSuffix sit 320.dp
        // in from the left and right edges.
        val left22 = (measuredWidth - page.measuredWidth) / 2
        val right22 = left22 + page.measuredWidth
        page.layout(left22, top21, right22, bottom21)
        val right23 = measuredWidth - 320.dp
        val left23 = right23 - pageSuffix.measuredWidth
        pageSuffix.layout(left23, top21, right23, bottom21)
    }

    /**
     * Lines are drawn before super.dispatchDraw, so children paint over them. A null canvas makes
     * every call a no-op.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // A full-height dotted vertical line at 44.dp separates the left strip.
        canvas?.drawLine(44F.dp, 0F, 44F.dp, paperHeight.toFloat(), dottedLinePaint)
        // A dotted vertical line at 232.dp separates the first item's side column from its
        // sections, spanning only that item's band.
        canvas?.drawLine(232F.dp, 50F.dp, 232F.dp, 508F.dp, dottedLinePaint)
        // A dotted horizontal line at 280.dp separates the first item's problem section from its
        // answer section, matching answerTitle's position at 290.dp.
        canvas?.drawLine(232F.dp, 280F.dp, paperWidth - 24F.dp, 280F.dp, dottedLinePaint)
        // The second item's dividers, at 738.dp and along 232.dp from 510.dp to 968.dp, are drawn
        // only when show is true.
        if (show) {
            canvas?.drawLine(232F.dp, 738F.dp, paperWidth - 24F.dp, 738F.dp, dottedLinePaint)
            canvas?.drawLine(232F.dp, 510F.dp, 232F.dp, 968F.dp, dottedLinePaint)
        }
        // Solid rules at 51.dp, 509.dp and 967.dp bound the two item bands and the page row.
        canvas?.drawLine(54F.dp, 51F.dp, paperWidth - 24F.dp, 51F.dp, solidLinePaint)
        canvas?.drawLine(54F.dp, 509F.dp, paperWidth - 24F.dp, 509F.dp, solidLinePaint)
        canvas?.drawLine(54F.dp, 967F.dp, paperWidth - 24F.dp, 967F.dp, solidLinePaint)
        // Calling super last draws the children on top of the lines.
        super.dispatchDraw(canvas)
    }

    /**
     * Fills the first block from one and the second from two. Only the first three pictures of
     * each list are shown, and only they count in the height split in onMeasure.
     */
    fun setInfo(one: VipPaper.Content, two: VipPaper.Content?) {
        // The three side-column views each read the whole item.
        info.setInfo(one)
        star.setInfo(one)
        reason.setInfo(one)
        // A null problem sets the view to GONE, which makes onMeasure use the larger 198.dp budget
        // and onLayout skip the text and its 10.dp gap.
        if (one.problem == null) {
            problem.visibility = GONE
        } else {
            problem.text = one.problem
            problem.visibility = VISIBLE
        }
        if (one.answer == null) {
            answer.visibility = GONE
        } else {
            answer.text = one.answer
            answer.visibility = VISIBLE
        }
        // All six picture views of the first item share its fill value.
        problemPictureOne.fill = one.fill
        problemPictureOne2.fill = one.fill
        problemPictureOne3.fill = one.fill
        answerPictureOne.fill = one.fill
        answerPictureOne2.fill = one.fill
        answerPictureOne3.fill = one.fill
        val problemPicture = one.problemPicture
        // The count is capped at 3 to match the three picture views; onMeasure reads this value to
        // split the height budget.
        problemPictureOneSize = minOf(problemPicture.size, 3)
        if (problemPicture.size > 0) {
            // Slots beyond the list size receive no new path in this call.
            problemPictureOne.setPath(problemPicture[0])
        }
        if (problemPicture.size > 1) {
            problemPictureOne2.setPath(problemPicture[1])
        }
        if (problemPicture.size > 2) {
            problemPictureOne3.setPath(problemPicture[2])
        }
        val answerPicture = one.answerPicture
        answerPictureOneSize = minOf(answerPicture.size, 3)
        if (answerPicture.size > 0) {
            answerPictureOne.setPath(answerPicture[0])
        }
        if (answerPicture.size > 1) {
            answerPictureOne2.setPath(answerPicture[1])
        }
        if (answerPicture.size > 2) {
            answerPictureOne3.setPath(answerPicture[2])
        }
        qr.setQr(one.id)
        // With no second item, show is cleared so dispatchDraw skips that item's dividers. The
        // side column and titles become INVISIBLE, which keeps their space in layout.
        if (two == null) {
            show = false
            info2.visibility = INVISIBLE
            star2.visibility = INVISIBLE
            reason2.visibility = INVISIBLE
            problem2Title.visibility = INVISIBLE
            answer2Title.visibility = INVISIBLE
        } else {
            // The second item is filled by the same steps as the first, using its own text, fill,
            // picture counts and qr2.
            info2.setInfo(two)
            star2.setInfo(two)
            reason2.setInfo(two)
            if (two.problem == null) {
                problem2.visibility = GONE
            } else {
                problem2.text = two.problem
                problem2.visibility = VISIBLE
            }
            if (two.answer == null) {
                answer2.visibility = GONE
            } else {
                answer2.text = two.answer
                answer2.visibility = VISIBLE
            }
            problemPictureTwo.fill = two.fill
            problemPictureTwo2.fill = two.fill
            problemPictureTwo3.fill = two.fill
            answerPictureTwo.fill = two.fill
            answerPictureTwo2.fill = two.fill
            answerPictureTwo3.fill = two.fill
            val problemPicture2 = two.problemPicture
            problemPictureTwoSize = minOf(problemPicture2.size, 3)
            if (problemPicture2.size > 0) {
                problemPictureTwo.setPath(problemPicture2[0])
            }
            if (problemPicture2.size > 1) {
                problemPictureTwo2.setPath(problemPicture2[1])
            }
            if (problemPicture2.size > 2) {
                problemPictureTwo3.setPath(problemPicture2[2])
            }
            val answerPicture2 = two.answerPicture
            answerPictureTwoSize = minOf(answerPicture2.size, 3)
            if (answerPicture2.size > 0) {
                answerPictureTwo.setPath(answerPicture2[0])
            }
            if (answerPicture2.size > 1) {
                answerPictureTwo2.setPath(answerPicture2[1])
            }
            if (answerPicture2.size > 2) {
                answerPictureTwo3.setPath(answerPicture2[2])
            }
            qr2.setQr(two.id)
        }
        // The page number shown in the bottom row comes from the first item.
        page.text = one.page
    }
}
