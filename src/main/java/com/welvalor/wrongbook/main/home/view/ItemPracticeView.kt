/*
 * Builds a practice card on a home screen: an announcement row with an icon and a scrolling
 * one-line text, a bold heading, and four image buttons, all placed by hand on a rounded white
 * background. The children are created lazily and added once in init. onMeasure gives them fixed
 * widths and computes the card's height from the same offsets that onLayout uses to stack the
 * rows. The top offset depends on userVip, so both methods have to agree on it. dispatchDraw
 * paints the rounded background before the children draw over it.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPracticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val announcementIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_home_announcement)
        }
    }
    /**
     * Public text view for the announcement, so callers can set its text; it is fixed to 584dp
     * wide in onMeasure and scrolls instead of wrapping.
     */
    val announcementDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff000000.toInt())
            // A TextView marquee only moves while it is single-line, ellipsized as MARQUEE and
            // selected, which is why the block ends with isSelected = true; the repeat limit is
            // set to the largest Int.
            marqueeRepeatLimit = Int.MAX_VALUE
            isFocusable = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isFocusableInTouchMode = true
            setSingleLine()
            setHorizontallyScrolling(true)
            isSelected = true
        }
    }

    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff333333.toInt())
            setFontBold()
            text = "查缺补漏"
        }
    }

    /**
     * Four public image buttons: weaknesses sits alone on the left of the bottom row, and the
     * other three share the right column beside it.
     */
    val weaknesses by lazy { ImageView(context).apply { setImageResource(R.mipmap.btn_main_home_weaknesses) } }
    val problem by lazy { ImageView(context).apply { setImageResource(R.mipmap.btn_main_home_camera_problem) } }
    val paper by lazy { ImageView(context).apply { setImageResource(R.mipmap.btn_main_home_camera_paper) } }
    val ai by lazy { ImageView(context).apply { setImageResource(R.mipmap.btn_main_home_ai) } }
    /**
     * Fill paint for the card background drawn in dispatchDraw; it is never used for the children.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xffffffff.toInt()
        }
    }

    /**
     * The order of addView sets the drawing order of the children, and all of them are drawn after
     * the background fill.
     */
    init {
        addView(announcementIcon)
        addView(announcementDes)
        addView(des)
        addView(weaknesses)
        addView(problem)
        addView(paper)
        addView(ai)
    }

    /**
     * The path is reused and rebuilt on every draw. radii holds an x and a y radius for each of
     * the four corners, so all eight values are needed to round every corner equally.
     */
    private val path = Path()
    private val radius = 10f.dp
    private val radii = floatArrayOf(
        radius, radius, radius, radius, radius, radius, radius, radius
    )

    /**
     * Fixed widths are assigned before measureChildren reads them; heights stay wrap-content so
     * the images and text decide them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        announcementIcon.setLayoutParams(32.dp, 30.dp)
        announcementDes.setLayoutParams(584.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
        weaknesses.setLayoutParams(296.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
        problem.setLayoutParams(296.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
        paper.setLayoutParams(296.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
        ai.setLayoutParams(296.dp, FrameLayout.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            (userVip.takeIf { it }?.let { 26.dp } ?: 88.dp) + 26.dp + 26.dp + 26.dp + announcementIcon.measuredHeight + des.measuredHeight + weaknesses.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This must match the offset in onMeasure, or the bottom row would be clipped or leave a
        // gap.
        val announcementIconTop = if (userVip) 26.dp else 88.dp
        val announcementIconBottom = announcementIconTop + announcementIcon.measuredHeight
        val announcementIconLeft = 14.dp
        val announcementIconRight = announcementIconLeft + announcementIcon.measuredWidth
        announcementIcon.layout(
            announcementIconLeft,
            announcementIconTop,
            announcementIconRight,
            announcementIconBottom
        )

        // Centres the text vertically on the icon, so a taller text line extends above and below
        // the icon rather than pushing the rows down.
        val announcementDesTop =
            announcementIcon.top + (announcementIcon.measuredHeight - announcementDes.measuredHeight) / 2
        val announcementDesBottom = announcementDesTop + announcementDes.measuredHeight
        val announcementDesLeft = announcementIconRight + 14.dp
        val announcementDesRight = announcementDesLeft + announcementDes.measuredWidth
        announcementDes.layout(
            announcementDesLeft,
            announcementDesTop,
            announcementDesRight,
            announcementDesBottom
        )

        val desTop = announcementIcon.bottom + 26.dp
        val desBottom = desTop + des.measuredHeight
        val desLeft = 22.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val coverageTop = des.bottom + 26.dp
        val coverageBottom = coverageTop + weaknesses.measuredHeight
        val coverageLeft = 26.dp
        val coverageRight = coverageLeft + weaknesses.measuredWidth
        weaknesses.layout(coverageLeft, coverageTop, coverageRight, coverageBottom)

        // The three right-hand buttons share one right edge 26dp from the card edge and are
        // aligned to the weaknesses row: problem to its top, paper to its centre, and ai to its
        // bottom.
        val cameraProblemTop = weaknesses.top
        val cameraProblemBottom = cameraProblemTop + problem.measuredHeight
        val cameraProblemRight = measuredWidth - 26.dp
        val cameraProblemLeft = cameraProblemRight - problem.measuredWidth
        problem.layout(cameraProblemLeft, cameraProblemTop, cameraProblemRight, cameraProblemBottom)

        val cameraPaperTop = weaknesses.top + (weaknesses.measuredHeight - paper.measuredHeight) / 2
        val cameraPaperBottom = cameraPaperTop + paper.measuredHeight
        val cameraPaperRight = measuredWidth - 26.dp
        val cameraPaperLeft = cameraPaperRight - paper.measuredWidth
        paper.layout(cameraPaperLeft, cameraPaperTop, cameraPaperRight, cameraPaperBottom)

        val aiBottom = weaknesses.bottom
        val aiTop = aiBottom - ai.measuredHeight
        val aiRight = measuredWidth - 26.dp
        val aiLeft = aiRight - ai.measuredWidth
        ai.layout(aiLeft, aiTop, aiRight, aiBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Rebuilt from the current measured size so the background follows any resize; drawing
        // before super.dispatchDraw keeps it underneath every child.
        path.reset()
        path.addRoundRect(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
