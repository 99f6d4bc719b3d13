/*
 * Lays out and paints one printable paper page that holds up to two content entries: a top half
 * and a bottom half. Each half has an info, star and reason column on the left, and a problem
 * block, an answer block, up to three pictures per block and a QR code on the right. setInfo fills
 * the child views from a VipPaper.Content pair, switches visibility and stores picture counts.
 * onMeasure then sizes the page to paperWidth by paperHeight and splits each block's leftover
 * height among its pictures, and onLayout places every child at fixed dp coordinates, stacking
 * text and pictures below their titles. dispatchDraw paints dotted and solid ruling lines under
 * the children; paperWidth and paperHeight must be set before the first measure.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.extension.setQr
import com.welvalor.qxb.print.bean.VipPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Children are placed by absolute dp offsets, not by gravity or margins; the only inputs that move
 * them are their own measured sizes, paperWidth, paperHeight and whether the problem and answer
 * text views are VISIBLE.
 */
class PaperMultipleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Every child is declared lazy, but the addView calls in init force each one, so all of them
     * exist once construction ends; child index, and so drawing order, follows the addView
     * sequence.
     */
    private val logo: MyImageView by lazy { MyImageView(context) }

    private val hint: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val hint2: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val problemTitle: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val answerTitle: AppCompatTextView by lazy { AppCompatTextView(context) }

    /**
     * info, star and reason form the left column of the top half; onLayout gives star and reason
     * the same left and right edges as info.
     */
    private val info: InfoView by lazy { InfoView(context) }
    private val star: StarView by lazy { StarView(context) }
    private val reason: ReasonMultipleView by lazy { ReasonMultipleView(context) }
    private val problem: AppCompatTextView by lazy { AppCompatTextView(context) }
    /**
     * The three picture slots for the first problem; setInfo fills them in index order from
     * problemPicture, and onLayout stacks them with no gap between them.
     */
    private val problemPictureOne: MyImageView7 by lazy { MyImageView7(context) }
    private val problemPictureOne2: MyImageView7 by lazy { MyImageView7(context) }
    private val problemPictureOne3: MyImageView7 by lazy { MyImageView7(context) }

    private val answer: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val answerPictureOne: MyImageView7 by lazy { MyImageView7(context) }
    private val answerPictureOne2: MyImageView7 by lazy { MyImageView7(context) }
    private val answerPictureOne3: MyImageView7 by lazy { MyImageView7(context) }

    /**
     * QR view for the first entry, set from its id and pinned to the bottom right corner of the
     * top half.
     */
    private val qr: AppCompatImageView by lazy { AppCompatImageView(context) }

    private val problem2Title: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val answer2Title: AppCompatTextView by lazy { AppCompatTextView(context) }

    /**
     * Bottom-half counterparts of the views above; setInfo switches them between VISIBLE and
     * INVISIBLE depending on whether a second entry is given, so their space stays reserved either
     * way.
     */
    private val info2: InfoView by lazy { InfoView(context) }
    private val star2: StarView by lazy { StarView(context) }
    private val reason2: ReasonMultipleView by lazy { ReasonMultipleView(context) }
    private val problem2: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val problemPictureTwo: MyImageView7 by lazy { MyImageView7(context) }
    private val problemPictureTwo2: MyImageView7 by lazy { MyImageView7(context) }
    private val problemPictureTwo3: MyImageView7 by lazy { MyImageView7(context) }

    private val answer2: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val answerPictureTwo: MyImageView7 by lazy { MyImageView7(context) }
    private val answerPictureTwo2: MyImageView7 by lazy { MyImageView7(context) }
    private val answerPictureTwo3: MyImageView7 by lazy { MyImageView7(context) }

    private val qr2: AppCompatImageView by lazy { AppCompatImageView(context) }

    /**
     * Page number row; in this class only page receives text, and all three views share the
     * vertical position computed from pagePrefix.
     */
    private val pagePrefix: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val page: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val pageSuffix: AppCompatTextView by lazy { AppCompatTextView(context) }

    /**
     * Dashes and gaps are both 4dp long; this paint draws the 44dp margin line, the 232dp column
     * dividers and the problem/answer separators.
     */
    private val dottedLinePaint by lazy {
        Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(4F.dp, 4F.dp), 0F)
        }
    }
    /**
     * Solid black stroke for the three full-width rules at 51dp, 509dp and 967dp.
     */
    private val solidLinePaint by lazy {
        Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
    }

    /**
     * Read only by dispatchDraw to decide whether the bottom half's dividers are painted; setInfo
     * sets it from whether a second entry exists, and assigning it directly does not request a
     * redraw.
     */
    var show: Boolean

    /**
     * Used as the measured height, as the end of the 44dp divider and as the lower bound when
     * centering the page row; while it is 0 the view measures to zero height.
     */
    var paperHeight = 0

    /**
     * Used as the measured width and as the reference for the QR codes' right edge (26dp inside
     * it) and the right end of the rules (24dp inside it).
     */
    var paperWidth = 0

    /**
     * The white background is painted before dispatchDraw, so it lies under both the ruling lines
     * and the children.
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

        // show must be assigned here because the property has no initializer; the bottom half's
        // dividers are drawn until setInfo says otherwise.
        show = true
    }

    /**
     * Measuring runs in two passes: first all children with the incoming specs, then the picture
     * views again once their maximum heights are known, because those limits depend on the
     * measured heights of the title and text views.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are not used for this view's own size; it always reports paperWidth
        // by paperHeight.
        setMeasuredDimension(paperWidth, paperHeight)

        // These layout params must be in place before measureChildren, which builds each child's
        // spec from the parent spec and the child's layout params; the text blocks get a fixed
        // 444dp width so their wrapped height is known.
        logo.setLayoutParams(94.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        problem.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        answer.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        problem2.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        answer2.setLayoutParams(444.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        qr.setLayoutParams(50.dp, 50.dp)
        qr2.setLayoutParams(50.dp, 50.dp)

        // measureChildren skips children marked GONE, so a hidden problem or answer view keeps its
        // old measured size; the visibility checks below avoid reading it in that case.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The space left under the title (and text) is shared evenly by the pictures.
        if (problem.visibility == View.VISIBLE) {
            // With text visible the budget is 188dp rather than 198dp, because onLayout adds a
            // further 10dp gap after the text. Example: a 20dp title, 60dp of text and two
            // pictures give (188 - 20 - 60) / 2 = 54dp per picture; integer division drops any
            // leftover pixel.
            val height = 188.dp - problemTitle.measuredHeight - problem.measuredHeight
            if (problemPictureOneSize > 0) {
                problemPictureOne.setMaxSelfHeight(height / problemPictureOneSize)
                problemPictureOne2.setMaxSelfHeight(height / problemPictureOneSize)
                problemPictureOne3.setMaxSelfHeight(height / problemPictureOneSize)
            }
        } else {
            // Without text the pictures start 10dp under the title, so the slots share 198dp less
            // the title height. With a count of zero no limit is passed, which also avoids
            // dividing by zero.
            val height = 198.dp - problemTitle.measuredHeight
            if (problemPictureOneSize > 0) {
                problemPictureOne.setMaxSelfHeight(height / problemPictureOneSize)
                problemPictureOne2.setMaxSelfHeight(height / problemPictureOneSize)
                problemPictureOne3.setMaxSelfHeight(height / problemPictureOneSize)
            }
        }
        // Measured again after the new limit so that onLayout reads the capped heights; all three
        // slots are measured even when fewer pictures were set.
        measureChild(problemPictureOne, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureOne2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureOne3, widthMeasureSpec, heightMeasureSpec)

        // The answer block follows the same rule, with answerTitle, answer and its own picture
        // count.
        if (answer.visibility == View.VISIBLE) {
            val height = 188.dp - answerTitle.measuredHeight - answer.measuredHeight
            if (answerPictureOneSize > 0) {
                answerPictureOne.setMaxSelfHeight(height / answerPictureOneSize)
                answerPictureOne2.setMaxSelfHeight(height / answerPictureOneSize)
                answerPictureOne3.setMaxSelfHeight(height / answerPictureOneSize)
            }
        } else {
            val height = 198.dp - answerTitle.measuredHeight
            if (answerPictureOneSize > 0) {
                answerPictureOne.setMaxSelfHeight(height / answerPictureOneSize)
                answerPictureOne2.setMaxSelfHeight(height / answerPictureOneSize)
                answerPictureOne3.setMaxSelfHeight(height / answerPictureOneSize)
            }
        }
        measureChild(answerPictureOne, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureOne2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureOne3, widthMeasureSpec, heightMeasureSpec)

        // Same budget rule for the bottom problem block, computed from problemTitle's measured
        // height and problem2's height.
        if (problem2.visibility == View.VISIBLE) {
            val height = 188.dp - problemTitle.measuredHeight - problem2.measuredHeight
            if (problemPictureTwoSize > 0) {
                problemPictureTwo.setMaxSelfHeight(height / problemPictureTwoSize)
                problemPictureTwo2.setMaxSelfHeight(height / problemPictureTwoSize)
                problemPictureTwo3.setMaxSelfHeight(height / problemPictureTwoSize)
            }
        } else {
            val height = 198.dp - problemTitle.measuredHeight
            if (problemPictureTwoSize > 0) {
                problemPictureTwo.setMaxSelfHeight(height / problemPictureTwoSize)
                problemPictureTwo2.setMaxSelfHeight(height / problemPictureTwoSize)
                problemPictureTwo3.setMaxSelfHeight(height / problemPictureTwoSize)
            }
        }
        measureChild(problemPictureTwo, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureTwo2, widthMeasureSpec, heightMeasureSpec)
        measureChild(problemPictureTwo3, widthMeasureSpec, heightMeasureSpec)

        if (answer2.visibility == View.VISIBLE) {
            val height = 188.dp - answerTitle.measuredHeight - answer2.measuredHeight
            if (answerPictureTwoSize > 0) {
                answerPictureTwo.setMaxSelfHeight(height / answerPictureTwoSize)
                answerPictureTwo2.setMaxSelfHeight(height / answerPictureTwoSize)
                answerPictureTwo3.setMaxSelfHeight(height / answerPictureTwoSize)
            }
        } else {
            val height = 198.dp - answerTitle.measuredHeight
            if (answerPictureTwoSize > 0) {
                answerPictureTwo.setMaxSelfHeight(height / answerPictureTwoSize)
                answerPictureTwo2.setMaxSelfHeight(height / answerPictureTwoSize)
                answerPictureTwo3.setMaxSelfHeight(height / answerPictureTwoSize)
            }
        }
        measureChild(answerPictureTwo, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureTwo2, widthMeasureSpec, heightMeasureSpec)
        measureChild(answerPictureTwo3, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Positions are absolute dp values from the page's top-left; the top half spans 52dp to 508dp
     * and the bottom half 510dp to 966dp, matching the lines drawn in dispatchDraw.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        val logoT = 16.dp
        val logoB = logoT + logo.measuredHeight
        val logoL = 54.dp
        val logoR = logoL + logo.measuredWidth
        logo.layout(logoL, logoT, logoR, logoB)

        // Centers hint vertically between 52dp and 508dp and horizontally in the first 54dp.
        // Example: a 100dp tall hint gets top 52 + (456 - 100) / 2 = 230dp; a hint wider than 54dp
        // gets a negative left edge.
        val hintT = 52.dp + (508.dp - 52.dp - hint.measuredHeight) / 2
        val hintB = hintT + hint.measuredHeight
        val hintL = (54.dp - hint.measuredWidth) / 2
        val hintR = hintL + hint.measuredWidth
        hint.layout(hintL, hintT, hintR, hintB)

        val hint2T = 510.dp + (966.dp - 510.dp - hint2.measuredHeight) / 2
        val hint2B = hint2T + hint2.measuredHeight
        val hint2L = (54.dp - hint2.measuredWidth) / 2
        val hint2R = hint2L + hint2.measuredWidth
        hint2.layout(hint2L, hint2T, hint2R, hint2B)

        // Top-half titles sit at x 242dp, 10dp right of the 232dp divider; the answer title at
        // 290dp is 10dp below the dotted separator at 280dp.
        val problemTitleT = 62.dp
        val problemTitleB = problemTitleT + problemTitle.measuredHeight
        val problemTitleL = 242.dp
        val problemTitleR = problemTitleL + problemTitle.measuredWidth
        problemTitle.layout(problemTitleL, problemTitleT, problemTitleR, problemTitleB)

        val answerTitleT = 290.dp
        val answerTitleB = answerTitleT + answerTitle.measuredHeight
        val answerTitleL = 242.dp
        val answerTitleR = answerTitleL + answerTitle.measuredWidth
        answerTitle.layout(answerTitleL, answerTitleT, answerTitleR, answerTitleB)


        val infoT = 52.dp
        val infoB = infoT + info.measuredHeight
        // Centers info horizontally between the dotted lines at 44dp and 232dp.
        val infoL = 44.dp + (232.dp - 44.dp - info.measuredWidth) / 2
        val infoR = infoL + info.measuredWidth
        info.layout(infoL, infoT, infoR, infoB)

        // star and reason reuse info's left and right, so they are laid out at info's width
        // whatever width they measured.
        val starT = infoB
        val starB = starT + star.measuredHeight
        val starL = infoL
        val starR = infoR
        star.layout(starL, starT, starR, starB)

        // reasonT is a var because it is reused below as the running top of the problem column.
        var reasonT = starB + 14.dp
        val reasonB = reasonT + reason.measuredHeight
        val reasonL = starL
        val reasonR = starR
        reason.layout(reasonL, reasonT, reasonR, reasonB)


        // problemTitle.layout has already run, so bottom holds the new value; moving this above
        // the title's layout call would read the previous pass's position.
        reasonT = problemTitle.bottom + 10.dp
        if (problem.visibility == View.VISIBLE) {
            val problemB = reasonT + problem.measuredHeight
            val problemL = 242.dp
            val problemR = problemL + problem.measuredWidth
            problem.layout(problemL, reasonT, problemR, problemB)

            // Advances past the text plus a 10dp gap, the same 10dp that onMeasure accounts for by
            // using 188dp instead of 198dp.
            reasonT += problem.measuredHeight + 10.dp
        }


        // Pictures stack directly, each top being the previous bottom, so a slot whose measured
        // height is 0 takes no space.
        var problemPictureT = reasonT
        var problemPictureB = problemPictureT + problemPictureOne.measuredHeight
        var problemPictureL = 242.dp
        var problemPictureR = problemPictureL + problemPictureOne.measuredWidth
        problemPictureOne.layout(problemPictureL, problemPictureT, problemPictureR, problemPictureB)

        problemPictureT = problemPictureB
        problemPictureB = problemPictureT + problemPictureOne2.measuredHeight
        problemPictureL = 242.dp
        problemPictureR = problemPictureL + problemPictureOne2.measuredWidth
        problemPictureOne2.layout(problemPictureL, problemPictureT, problemPictureR, problemPictureB)

        problemPictureT = problemPictureB
        problemPictureB = problemPictureT + problemPictureOne3.measuredHeight
        problemPictureL = 242.dp
        problemPictureR = problemPictureL + problemPictureOne3.measuredWidth
        problemPictureOne3.layout(problemPictureL, problemPictureT, problemPictureR, problemPictureB)


        // The answer column stacks the same way, starting 10dp below answerTitle.
        var answerT = answerTitle.bottom + 10.dp
        if (answer.visibility == View.VISIBLE) {
            val answerB = answerT + answer.measuredHeight
            val answerL = 242.dp
            val answerR = answerL + answer.measuredWidth
            answer.layout(answerL, answerT, answerR, answerB)

            answerT += answer.measuredHeight + 10.dp
        }


        var answerPictureT = answerT
        var answerPictureB = answerPictureT + answerPictureOne.measuredHeight
        var answerPictureL = 242.dp
        var answerPictureR = answerPictureL + answerPictureOne.measuredWidth
        answerPictureOne.layout(answerPictureL, answerPictureT, answerPictureR, answerPictureB)

        answerPictureT = answerPictureB
        answerPictureB = answerPictureT + answerPictureOne2.measuredHeight
        answerPictureL = 242.dp
        answerPictureR = answerPictureL + answerPictureOne2.measuredWidth
        answerPictureOne2.layout(answerPictureL, answerPictureT, answerPictureR, answerPictureB)

        answerPictureT = answerPictureB
        answerPictureB = answerPictureT + answerPictureOne3.measuredHeight
        answerPictureL = 242.dp
        answerPictureR = answerPictureL + answerPictureOne3.measuredWidth
        answerPictureOne3.layout(
            answerPictureL,
            answerPictureT,
            answerPictureR,
            answerPictureB,
        )


        // The QR bottom at 506dp sits just above the 509dp solid rule. With the 50dp size set in
        // onMeasure, a 600dp paperWidth gives right 574dp, left 524dp and top 456dp.
        val qrB = 506.dp
        val qrT = qrB - qr.measuredHeight
        val qrR = paperWidth - 26.dp
        val qrL = qrR - qr.measuredWidth
        qr.layout(qrL, qrT, qrR, qrB)


        // The bottom half repeats the top half shifted down by 458dp: titles at 520dp and 748dp
        // instead of 62dp and 290dp, info at 510dp instead of 52dp.
        var problem2Title2T = 520.dp
        val problem2TitleB = problem2Title2T + problem2Title.measuredHeight
        val problem2TitleL = 242.dp
        val problem2TitleR = problem2TitleL + problem2Title.measuredWidth
        problem2Title.layout(problem2TitleL, problem2Title2T, problem2TitleR, problem2TitleB)

        val answer2TitleT = 748.dp
        val answer2TitleB = answer2TitleT + answer2Title.measuredHeight
        val answer2TitleL = 242.dp
        val answer2TitleR = answer2TitleL + answer2Title.measuredWidth
        answer2Title.layout(answer2TitleL, answer2TitleT, answer2TitleR, answer2TitleB)


        val info2T = 510.dp
        val info2B = info2T + info2.measuredHeight
        val info2L = 44.dp + (232.dp - 44.dp - info2.measuredWidth) / 2
        val info2R = info2L + info2.measuredWidth
        info2.layout(info2L, info2T, info2R, info2B)

        val star2T = info2B
        val star2B = star2T + star2.measuredHeight
        val star2L = info2L
        val star2R = info2R
        star2.layout(star2L, star2T, star2R, star2B)

        val reason2T = star2B + 14.dp
        val reason2B = reason2T + reason2.measuredHeight
        val reason2L = star2L
        val reason2R = star2R
        reason2.layout(reason2L, reason2T, reason2R, reason2B)


        // problem2Title.bottom is read after its layout call above; problem2Title2T then becomes
        // the running top for problem2 and its pictures.
        problem2Title2T = problem2Title.bottom + 10.dp
        if (problem2.visibility == View.VISIBLE) {
            val problem2B = problem2Title2T + problem2.measuredHeight
            val problem2L = 242.dp
            val problem2R = problem2L + problem2.measuredWidth
            problem2.layout(problem2L, problem2Title2T, problem2R, problem2B)

            problem2Title2T += problem2.measuredHeight + 10.dp
        }


        var problemPicture2T = problem2Title2T
        var problemPicture2B = problemPicture2T + problemPictureTwo.measuredHeight
        var problemPicture2L = 242.dp
        var problemPicture2R = problemPicture2L + problemPictureTwo.measuredWidth
        problemPictureTwo.layout(problemPicture2L, problemPicture2T, problemPicture2R, problemPicture2B)

        problemPicture2T = problemPicture2B
        problemPicture2B = problemPicture2T + problemPictureTwo2.measuredHeight
        problemPicture2L = 242.dp
        problemPicture2R = problemPicture2L + problemPictureTwo2.measuredWidth
        problemPictureTwo2.layout(problemPicture2L, problemPicture2T, problemPicture2R, problemPicture2B)

        problemPicture2T = problemPicture2B
        problemPicture2B = problemPicture2T + problemPictureTwo3.measuredHeight
        problemPicture2L = 242.dp
        problemPicture2R = problemPicture2L + problemPictureTwo3.measuredWidth
        problemPictureTwo3.layout(problemPicture2L, problemPicture2T, problemPicture2R, problemPicture2B)



        var answer2T = answer2Title.bottom + 10.dp
        if (answer2.visibility == View.VISIBLE) {
            val answer2B = answer2T + answer2.measuredHeight
            val answer2L = 242.dp
            val answer2R = answer2L + answer2.measuredWidth
            answer2.layout(answer2L, answer2T, answer2R, answer2B)

            answer2T += answer2.measuredHeight + 10.dp
        }

        var answerPicture2T = answer2T
        var answerPicture2B = answerPicture2T + answerPictureTwo.measuredHeight
        var answerPicture2L = 242.dp
        var answerPicture2R = answerPicture2L + answerPictureTwo.measuredWidth
        answerPictureTwo.layout(answerPicture2L, answerPicture2T, answerPicture2R, answerPicture2B)

        answerPicture2T = answerPicture2B
        answerPicture2B = answerPicture2T + answerPictureTwo2.measuredHeight
        answerPicture2L = 242.dp
        answerPicture2R = answerPicture2L + answerPictureTwo2.measuredWidth
        answerPictureTwo2.layout(answerPicture2L, answerPicture2T, answerPicture2R, answerPicture2B)

        answerPicture2T = answerPicture2B
        answerPicture2B = answerPicture2T + answerPictureTwo3.measuredHeight
        answerPicture2L = 242.dp
        answerPicture2R = answerPicture2L + answerPictureTwo3.measuredWidth
        answerPictureTwo3.layout(answerPicture2L, answerPicture2T, answerPicture2R, answerPicture2B)

        // 964dp is 458dp below the first QR's 506dp, keeping this one just above the 967dp rule.
        val qr2B = 964.dp
        val qr2T = qr2B - qr2.measuredHeight
        val qr2R = paperWidth - 26.dp
        val qr2L = qr2R - qr2.measuredWidth
        qr2.layout(qr2L, qr2T, qr2R, qr2B)


        // All three page views share the top and bottom computed from pagePrefix's height,
        // centered between 968dp and paperHeight. Example: a 1000dp paperHeight and a 20dp prefix
        // give top 968 + (32 - 20) / 2 = 974dp.
        val pageT = 968.dp + (paperHeight - 968.dp - pagePrefix.measuredHeight) / 2
        val pageB = pageT + pagePrefix.measuredHeight
        val pagePrefixL = 320.dp
        val pagePrefixR = pagePrefixL + pagePrefix.measuredWidth
        pagePrefix.layout(pagePrefixL, pageT, pagePrefixR, pageB)

        // measuredWidth equals paperWidth after onMeasure, so page is centered on the paper.
        val pageL = (measuredWidth - page.measuredWidth) / 2
        val pageR = pageL + page.measuredWidth
        page.layout(pageL, pageT, pageR, pageB)

        // pageSuffix is right-aligned 320dp from the right edge, mirroring pagePrefix's 320dp left
        // offset.
        val pageSuffixR = measuredWidth - 320.dp
        val pageSuffixL = pageSuffixR - pageSuffix.measuredWidth
        pageSuffix.layout(pageSuffixL, pageT, pageSuffixR, pageB)
    }

    /**
     * Lines are drawn before super.dispatchDraw, so children paint over them; canvas is nullable
     * in this override, so each call goes through ?.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // Full-height dotted line at 44dp bounding the left margin strip that holds the hints.
        canvas?.drawLine(44F.dp, 0F, 44F.dp, paperHeight.toFloat(), dottedLinePaint)

        // Top half: vertical divider at 232dp from 50dp to 508dp between the info column and the
        // content column, then the horizontal separator at 280dp between problem and answer.
        canvas?.drawLine(232F.dp, 50F.dp, 232F.dp, 508F.dp, dottedLinePaint)
        canvas?.drawLine(232F.dp, 280F.dp, paperWidth - 24F.dp, 280F.dp, dottedLinePaint)

        // The bottom half's dividers are skipped when there is no second entry; the solid rules
        // below are drawn regardless.
        if (show) {
            canvas?.drawLine(232F.dp, 738F.dp, paperWidth - 24F.dp, 738F.dp, dottedLinePaint)
            canvas?.drawLine(232F.dp, 510F.dp, 232F.dp, 968F.dp, dottedLinePaint)
        }

        // Solid rules at 51dp, 509dp and 967dp run from 54dp to 24dp inside the right edge and
        // bound the two halves and the page row.
        canvas?.drawLine(54F.dp, 51F.dp, paperWidth - 24F.dp, 51F.dp, solidLinePaint)
        canvas?.drawLine(54F.dp, 509F.dp, paperWidth - 24F.dp, 509F.dp, solidLinePaint)
        canvas?.drawLine(54F.dp, 967F.dp, paperWidth - 24F.dp, 967F.dp, solidLinePaint)

        super.dispatchDraw(canvas)
    }

    /**
     * These are the picture counts from the last setInfo call, at most three, one per picture view.
     * onMeasure divides the picture budget by them.
     */
    private var problemPictureOneSize = 0

    private var problemPictureTwoSize = 0

    private var answerPictureOneSize = 0

    private var answerPictureTwoSize = 0

    /**
     * one fills the top half, and two, when present, the bottom half. In both halves, null problem
     * or answer text hides that view with GONE, which onMeasure and onLayout both check, so the
     * pictures move up into the freed space and get the larger 198dp budget.
     */
    fun setInfo(one: VipPaper.Content, two: VipPaper.Content?) {
        info.setInfo(one)
        star.setInfo(one)
        reason.setInfo(one)

        if (one.problem == null) {
            problem.visibility = View.GONE
        } else {
            problem.text = one.problem
            problem.visibility = View.VISIBLE
        }
        if (one.answer == null) {
            answer.visibility = View.GONE
        } else {
            answer.text = one.answer
            answer.visibility = View.VISIBLE
        }

        // The same fill value goes to all six picture views of the first entry.
        problemPictureOne.setFill(one.fill)
        problemPictureOne2.setFill(one.fill)
        problemPictureOne3.setFill(one.fill)

        answerPictureOne.setFill(one.fill)
        answerPictureOne2.setFill(one.fill)
        answerPictureOne3.setFill(one.fill)

        // Only the first three entries of each picture list are used; later entries are ignored,
        // and slots beyond the list's size get no path here.
        if (one.problemPicture.size > 0) {
            problemPictureOne.setPath(one.problemPicture[0])
        }
        if (one.problemPicture.size > 1) {
            problemPictureOne2.setPath(one.problemPicture[1])
        }
        if (one.problemPicture.size > 2) {
            problemPictureOne3.setPath(one.problemPicture[2])
        }
        if (one.answerPicture.size > 0) {
            answerPictureOne.setPath(one.answerPicture[0])
        }
        if (one.answerPicture.size > 1) {
            answerPictureOne2.setPath(one.answerPicture[1])
        }
        if (one.answerPicture.size > 2) {
            answerPictureOne3.setPath(one.answerPicture[2])
        }

        // Capped at 3 to match the three slots, so the budget is split by the number of pictures
        // actually placed. Example: five problem pictures give 3, and each slot gets a third of
        // the budget.
        problemPictureOneSize = one.problemPicture.size.coerceAtMost(3)
        answerPictureOneSize = one.answerPicture.size.coerceAtMost(3)

        qr.setQr(one.id)

        // With no second entry the bottom half is hidden with INVISIBLE rather than GONE, so those
        // views are still measured and keep their layout slots; show = false also drops the bottom
        // half's dividers.
        if (two == null) {
            show = false

            info2.visibility = View.INVISIBLE
            star2.visibility = View.INVISIBLE
            reason2.visibility = View.INVISIBLE

            problem2Title.visibility = View.INVISIBLE
            answer2Title.visibility = View.INVISIBLE

            problem2.visibility = View.INVISIBLE
            answer2.visibility = View.INVISIBLE
            setSecondPicturesVisibility(View.INVISIBLE)
        } else {
            // Visibility is restored before the views are refilled, since an earlier call with no
            // second entry may have left them INVISIBLE.
            show = true

            info2.visibility = View.VISIBLE
            star2.visibility = View.VISIBLE
            reason2.visibility = View.VISIBLE

            problem2Title.visibility = View.VISIBLE
            answer2Title.visibility = View.VISIBLE
            setSecondPicturesVisibility(View.VISIBLE)

            info2.setInfo(two)
            star2.setInfo(two)
            reason2.setInfo(two)

            if (two.problem == null) {
                problem2.visibility = View.GONE
            } else {
                problem2.text = two.problem
                problem2.visibility = View.VISIBLE
            }
            if (two.answer == null) {
                answer2.visibility = View.GONE
            } else {
                answer2.text = two.answer
                answer2.visibility = View.VISIBLE
            }

            problemPictureTwo.setFill(two.fill)
            problemPictureTwo2.setFill(two.fill)
            problemPictureTwo3.setFill(two.fill)

            answerPictureTwo.setFill(two.fill)
            answerPictureTwo2.setFill(two.fill)
            answerPictureTwo3.setFill(two.fill)

            if (two.problemPicture.size > 0) {
                problemPictureTwo.setPath(two.problemPicture[0])
            }
            if (two.problemPicture.size > 1) {
                problemPictureTwo2.setPath(two.problemPicture[1])
            }
            if (two.problemPicture.size > 2) {
                problemPictureTwo3.setPath(two.problemPicture[2])
            }
            if (two.answerPicture.size > 0) {
                answerPictureTwo.setPath(two.answerPicture[0])
            }
            if (two.answerPicture.size > 1) {
                answerPictureTwo2.setPath(two.answerPicture[1])
            }
            if (two.answerPicture.size > 2) {
                answerPictureTwo3.setPath(two.answerPicture[2])
            }

            problemPictureTwoSize = two.problemPicture.size.coerceAtMost(3)
            answerPictureTwoSize = two.answerPicture.size.coerceAtMost(3)

            qr2.setQr(two.id)
        }

        // The page number comes from the first entry only, even when a second entry is given.
        page.text = one.page
    }

    /**
     * Bottom-half picture and QR views are switched together; problem2 and answer2 are left out
     * because their visibility also depends on whether their text is null.
     */
    private fun setSecondPicturesVisibility(visibility: Int) {
        problemPictureTwo.visibility = visibility
        problemPictureTwo2.visibility = visibility
        problemPictureTwo3.visibility = visibility
        answerPictureTwo.visibility = visibility
        answerPictureTwo2.visibility = visibility
        answerPictureTwo3.visibility = visibility
        qr2.visibility = visibility
    }
}
