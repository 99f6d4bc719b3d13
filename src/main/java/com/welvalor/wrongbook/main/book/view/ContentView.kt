/*
 * Stacks a fixed set of child views: a top image, then a card that holds an announcement ticker, a
 * subject title, a subject list and an expand arrow, then a column of practice, banner and
 * optional item rows. Every child is a lazy val, and init adds them all in a fixed order that also
 * sets their drawing order. onMeasure assigns fixed dp sizes and measures all children. It then
 * sums a column of heights into this view's height and finally sizes the card from the measured
 * heights of the content it frames. onLayout reads those measurements and the bounds of views it
 * has already placed, so it depends on onMeasure having run and on the order of its own steps; the
 * optional rows start GONE and are counted and placed only once made VISIBLE.
 */
package com.welvalor.wrongbook.main.book.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import kotlin.math.max

@SuppressLint("ViewConstructor")
class ContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * The ViewPager2's first child is type-checked for its internal RecyclerView so the overscroll
     * glow can be switched off. The pager starts INVISIBLE, so it still takes part in measuring
     * (onMeasure uses its 392dp height) but is not drawn.
     */
    val banner by lazy {
        ViewPager2(context).also {
            val recyclerView = it.getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = OVER_SCROLL_NEVER
            }
            it.setBackgroundColor(0xfff3f3f3.toInt())
            it.visibility = View.INVISIBLE
        }
    }
    val banner2 by lazy {
        ImageView(context).also {
            it.setImageResource(R.mipmap.bg_main_home_driving_banner)
            it.visibility = View.INVISIBLE
        }
    }
    /**
     * This is the top image onLayout places at the origin; the reviewMode flag picks which of two
     * drawables it shows. Its 382dp height decides where the card starts.
     */
    val banner4 by lazy {
        ImageView(context).also {
            if (reviewMode) {
                it.setImageResource(R.mipmap.bg_main_banner_vest)
            } else {
                it.setImageResource(R.mipmap.bg_main_banner)
            }
        }
    }
    /**
     * Horizontal, non-reversed list; a changeDuration of 0 removes the cross-fade when an item
     * changes, so updates show at once.
     */
    val indicator by lazy {
        RecyclerView(context).also {
            val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            it.layoutManager = layoutManager
            it.itemAnimator?.changeDuration = 0
        }
    }

    /**
     * Card behind the announcement and subject area. Being clickable, it consumes taps inside its
     * bounds, so they do not fall through to banner4 under it. Its size is set in onMeasure, not
     * here.
     */
    private val backgroundView by lazy {
        BackgroundView(context).also {
            it.isClickable = true
        }
    }
    private val announcementIcon by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.mipmap.ic_main_home_announcement)
        }
    }
    /**
     * A TextView only scrolls a MARQUEE ellipsis while it is selected or focused, so isSelected =
     * true starts the ticker. Single line plus horizontal scrolling lets the text run wider than
     * its 584dp box.
     */
    val announcementDes by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(-0x1000000)
            it.setMarqueeRepeatLimit(Int.MAX_VALUE)
            it.isFocusable = true
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isFocusableInTouchMode = true
            it.setSingleLine()
            it.setHorizontallyScrolling(true)
            it.isSelected = true
        }
    }

    val line by lazy { View(context).also { it.setBackgroundColor(0xffececec.toInt()) } }
    val subjectLeftLine by lazy {
        View(context).also {
            it.setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    val subjectRightLine by lazy {
        View(context).also {
            it.setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    val subjectTitle by lazy { ItemSubjectTitleView(context) }
    val subject by lazy {
        RecyclerView(context).also {
            it.overScrollMode = OVER_SCROLL_NEVER
        }
    }
    val arrow by lazy {
        View(context).also {
            it.setBackgroundResource(R.drawable.ic_main_home_subject_arrow_selector)
        }
    }
    val arrowDes by lazy {
        AppCompatTextView(context).also {
            it.text = "展开"
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff296cd6.toInt())
        }
    }
    /**
     * Has no content; onLayout centers its 100x60dp box over arrow and arrowDes.
     */
    val arrowClick by lazy { View(context) }
    val line2 by lazy {
        View(context).also {
            it.setBackgroundColor(0xffececec.toInt())
        }
    }
    val practice by lazy { ItemPracticeView(context) }
    val banner3 by lazy {
        ImageView(context).also {
            it.setImageResource(R.mipmap.bg_main_book_banner)
        }
    }
    /**
     * help, tutorial, recommend, statistics and paper start GONE, and measureChildren skips GONE
     * views. onMeasure and onLayout count and place tutorial, recommend and statistics only when
     * they are VISIBLE.
     */
    val help by lazy {
        ItemHelpView(context).also {
            it.visibility = GONE
        }
    }
    val tutorial by lazy {
        ItemTutorialView(context).also {
            it.visibility = GONE
        }
    }
    val recommend by lazy {
        ItemRecommendView(context).also {
            it.visibility = GONE
        }
    }

    val statistics by lazy {
        ItemStatisticsView(context).also {
            it.visibility = GONE
        }
    }
    val paper by lazy { ItemPaperView(context).also { it.visibility = GONE } }

    /**
     * Adding every child here forces each lazy initializer to run at construction. Later children
     * draw above earlier ones, so backgroundView covers the bottom of banner4, and the
     * announcement, subject and arrow views sit on top of the card.
     */
    init {
        addView(banner)
        addView(banner2)
        addView(banner4)
        addView(indicator)
        addView(backgroundView)
        addView(announcementIcon)
        addView(announcementDes)
        addView(line)
        addView(subjectTitle)
        addView(subject)
        addView(subjectLeftLine)
        addView(subjectRightLine)
        addView(arrow)
        addView(arrowDes)
        addView(arrowClick)
        addView(line2)
        addView(practice)
        addView(banner3)
        addView(help)
        addView(tutorial)
        addView(recommend)
        addView(statistics)
        addView(paper)
    }

    /**
     * Fixed dp sizes are reassigned on every pass. -2 is WRAP_CONTENT, which lets those children
     * pick their own height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        banner.setLayoutParams(720.dp, 392.dp)
        banner2.setLayoutParams(720.dp, 296.dp)
        banner4.setLayoutParams(720.dp, 382.dp)
        announcementIcon.setLayoutParams(32.dp, 30.dp)
        announcementDes.setLayoutParams(584.dp, -2)
        line.setLayoutParams(720.dp, 1.dp)
        subjectLeftLine.setLayoutParams(16.dp, 400.dp)
        subjectRightLine.setLayoutParams(16.dp, 400.dp)
        subject.setLayoutParams(720.dp, -2)
        practice.setLayoutParams(688.dp, -2)
        banner3.setLayoutParams(688.dp, -2)
        help.setLayoutParams(688.dp, -2)
        tutorial.setLayoutParams(688.dp, -2)
        recommend.setLayoutParams(688.dp, -2)
        statistics.setLayoutParams(688.dp, -2)
        paper.setLayoutParams(688.dp, -2)
        arrow.setLayoutParams(24.dp, 12.dp)
        arrowClick.setLayoutParams(100.dp, 60.dp)
        line2.setLayoutParams(720.dp, 1.dp)
        // Measures every non-GONE child against this view's specs. That includes backgroundView
        // with whatever params it already had, so it is measured again at the end.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Starts from banner's 392dp less 56dp plus 88dp. It then adds the announcement-to-arrow
        // section with its 20dp, 10dp and 20dp gaps, the two dividers with their 18dp gaps,
        // banner3 and practice. Visible tutorial, recommend and statistics add only their own
        // heights.
        var measuredHeight = banner.measuredHeight - 56.dp + 88.dp + line.measuredHeight +
                20.dp + subjectTitle.measuredHeight + 10.dp + subject.measuredHeight + 20.dp +
                arrow.measuredHeight + 18.dp + line2.measuredHeight + 18.dp +
                banner3.measuredHeight + 18.dp + practice.measuredHeight
        if (tutorial.visibility == View.VISIBLE) {
            measuredHeight += tutorial.measuredHeight
        }
        if (recommend.visibility == View.VISIBLE) {
            measuredHeight += recommend.measuredHeight
        }
        if (statistics.visibility == View.VISIBLE) {
            measuredHeight += statistics.measuredHeight
        }
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and the suggested minimum
        // for UNSPECIFIED. So the height never falls below the space a bounded parent offers.
        measuredHeight = max(measuredHeight, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            measuredHeight
        )
        // The card is measured last because its width comes from measuredWidth, known only after
        // setMeasuredDimension: 16dp margins on each side give 688dp on a 720dp-wide view. Its
        // height is 26dp, icon, 30dp, title, 10dp, list, 20dp, arrow and 30dp; for example, icon
        // 30, title 40, list 300 and arrow 12 give 498dp. The setLayoutParams result is passed as
        // the child.
        measureChild(
            backgroundView.setLayoutParams(
                measuredWidth - 16.dp * 2,
                26.dp + announcementIcon.measuredHeight + 30.dp + subjectTitle.measuredHeight + 10.dp + subject.measuredHeight + 20.dp + arrow.measuredHeight + 30.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Ignores the given bounds and works in local coordinates, reusing top/left/right/bottom as a
     * cursor. Later blocks read banner4.bottom, backgroundView.top and announcementIcon.bottom, so
     * the blocks must keep their order.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        banner.measuredHeight.also {
            banner.measuredWidth.also {

            }
        }
        banner4.also {
            right = left + it.measuredWidth
            bottom = top + it.measuredHeight
            it.layout(left, top, right, bottom)
            //background card, overlapping the lower 118dp of banner4
            top = it.bottom - 118.dp
            bottom = top + backgroundView.measuredHeight
            left = 16.dp
            right = left + backgroundView.measuredWidth
            backgroundView.layout(left, top, right, bottom)
            //announcement
            top = backgroundView.top + 26.dp
            bottom = top + announcementIcon.measuredHeight
            left = backgroundView.left + 14.dp
            right = left + announcementIcon.measuredWidth
            announcementIcon.layout(left, top, right, bottom)
            // Centers the ticker vertically on the icon. With a 30dp icon and a 34dp text line,
            // top lands 2dp above the icon's top.
            top = announcementIcon.top + (announcementIcon.measuredHeight - announcementDes.measuredHeight) / 2
            bottom = top + announcementDes.measuredHeight
            left = right + 14.dp
            right = left + announcementDes.measuredWidth
            announcementDes.layout(left, top, right, bottom)
            //subject side lines, placed at the subject's top
            top = announcementIcon.bottom + 30.dp + subjectTitle.measuredHeight + 10.dp
            left = 0
            bottom = top + subjectLeftLine.measuredHeight
            right = left + subjectLeftLine.measuredWidth
            subjectLeftLine.layout(left, top, right, bottom)
            top = subjectLeftLine.top
            bottom = top + subjectRightLine.measuredHeight
            right = measuredWidth
            left = right - subjectRightLine.measuredWidth
            subjectRightLine.layout(left, top, right, bottom)
        }
        // The title aligns with the card's left edge, while the list below spans the full width
        // from 0.
        top = announcementIcon.bottom + 30.dp
        bottom = top + subjectTitle.measuredHeight
        left = backgroundView.left
        right = left + subjectTitle.measuredWidth
        subjectTitle.layout(left, top, right, bottom)
        top = bottom + 10.dp
        bottom = top + subject.measuredHeight
        left = 0
        right = left + subject.measuredWidth
        subject.layout(left, top, right, bottom)

        top = subject.bottom + 20.dp
        bottom = top + arrow.measuredHeight
        // Centers the arrow, a 10dp gap and arrowDes as one group. Width 720dp, arrow 24dp and
        // arrowDes 48dp give left = (720 - 24 - 48 - 10) / 2 = 319dp.
        left = (measuredWidth - arrow.measuredWidth - arrowDes.measuredWidth - 10.dp) / 2
        right = left + arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
        top = arrow.top + (arrow.measuredHeight - arrowDes.measuredHeight) / 2
        bottom = top + arrowDes.measuredHeight
        left = right + 10.dp
        right = left + arrowDes.measuredWidth
        arrowDes.layout(left, top, right, bottom)
        // Centered vertically on the arrow, so a 60dp box around the 12dp arrow starts 24dp above
        // it, and horizontally on the view. At 720dp wide it spans 310dp to 410dp, covering the
        // arrow (319 to 343dp) and arrowDes (353 to 401dp).
        top = arrow.top + (arrow.measuredHeight - arrowClick.measuredHeight) / 2
        bottom = top + arrowClick.measuredHeight
        left = (measuredWidth - arrowClick.measuredWidth) / 2
        right = left + arrowClick.measuredWidth
        arrowClick.layout(left, top, right, bottom)

        //bottom
        left = 16.dp
        // Every bottom row is given this 16dp-inset span, whatever its measured width.
        right = measuredWidth - 16.dp
        // Practice is placed from the card's bottom, not from line2. Banner3 and a visible
        // tutorial, recommend and statistics follow, each 18dp apart.
        top = backgroundView.bottom + 18.dp
        bottom = top + practice.measuredHeight
        practice.layout(left, top, right, bottom)
        top = bottom + 18.dp
        bottom = top + banner3.measuredHeight
        banner3.layout(left, top, right, bottom)
        // Each optional row stacks 18dp below the previous bottom only when VISIBLE, so hidden
        // rows leave no gap.
        if (tutorial.visibility == View.VISIBLE) {
            top = bottom + 18.dp
            bottom = top + tutorial.measuredHeight
            tutorial.layout(left, top, right, bottom)
        }
        if (recommend.visibility == View.VISIBLE) {
            top = bottom + 18.dp
            bottom = top + recommend.measuredHeight
            recommend.layout(left, top, right, bottom)
        }
        if (statistics.visibility == View.VISIBLE) {
            top = bottom + 18.dp
            bottom = top + statistics.measuredHeight
            statistics.layout(left, top, right, bottom)
        }
    }
}
