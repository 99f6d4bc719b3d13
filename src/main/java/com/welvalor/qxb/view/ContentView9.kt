/*
 * A custom ViewGroup that creates a fixed set of child views in its constructor and positions them
 * by hand. At the top is an image header. A clickable panel overlaps the header by 28dp and holds
 * an announcement row, a subject title, a subject list framed by two thin lines, and a centred
 * arrow with its text label. Below the panel is a stack of optional sections that take part only
 * while VISIBLE. onMeasure gives the children fixed dp sizes, measures them, derives this view's
 * height from the results, and only then measures the panel and framing lines, whose sizes depend
 * on those results. onLayout then places the children top to bottom, each from the edges of the
 * one placed before it, so its steps must stay in order.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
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
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import kotlin.math.max

class ContentView9(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val banner by lazy {
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            setBackgroundColor(Color.parseColor("#fff3f3f3"))
        }
    }

    val banner2 by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_home_driving_banner)
            // INVISIBLE rather than GONE, so measureChildren still measures it at 720.dp by 296.dp
            // even though it is not shown.
            visibility = View.INVISIBLE
        }
    }

    val banner3 by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_book_banner2)
        }
    }

    /**
     * viewpager的指示器
     */
    val indicator by lazy {
        RecyclerView(context).apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            //关闭局部更新动画
            itemAnimator?.changeDuration = 0
        }
    }

    /**
     * Being clickable, it consumes touches inside its bounds, so taps on the panel do not fall
     * through to banner3, which it overlaps.
     */
    private val backgroundView by lazy {
        BackgroundView2(context).apply {
            isClickable = true
        }
    }

    private val announcementIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_announcement)
        }
    }

    /**
     * 公告描述
     */
    val announcementDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)

            val marqueeEnable = true//textView强制autoFocus，否则无法跑马灯
            setMarqueeRepeatLimit(Int.MAX_VALUE)
            isFocusable = marqueeEnable//设置焦点
            ellipsize = if (marqueeEnable) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END//单行才行
            isFocusableInTouchMode = marqueeEnable//焦点触屏
            setSingleLine()//单行(滚动必须是单行)
            setHorizontallyScrolling(true)
            // TextView runs a marquee while the view is selected, even when another view holds
            // focus; the repeat limit of Int.MAX_VALUE keeps the text cycling.
            isSelected = marqueeEnable//是否获取焦点
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#ffececec"))
        }
    }

    private val subjectLeftLine by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    private val subjectRightLine by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val subjectTitle by lazy { ItemSubjectTitleView(context) }

    val rvSubject by lazy {
        SubjectRecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_arrow_blue_down_up)
        }
    }

    val arrowDes by lazy {
        AppCompatTextView(context).apply {
            text = "展开"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.parseColor("#ff989898"))
        }
    }

    /**
     * An empty 100.dp by 60.dp view placed over arrow and arrowDes; because it is added after
     * them, it is drawn on top and is offered touches in that area first.
     */
    val arrowClick by lazy { View(context) }

    val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#ffececec"))
        }
    }

    /**
     * This and the five sections below start GONE: measureChildren skips them, and the height sum
     * and the layout stack ignore them until they are made VISIBLE.
     */
    val advertising by lazy {
        ItemAdvertisingView(context).apply {
            visibility = View.GONE
        }
    }

    val help by lazy {
        ItemHelpView(context).apply {
            visibility = View.GONE
        }
    }

    val tutorial by lazy {
        ItemTutorialView(context).apply {
            visibility = View.GONE
        }
    }

    val statistics by lazy {
        ItemStatisticsView(context).apply {
            visibility = View.GONE
        }
    }

    val paper by lazy {
        ItemPaperView(context).apply {
            visibility = View.GONE
        }
    }

    val zjjl by lazy {
        ItemZJJLView(context).apply {
            visibility = View.GONE
        }
    }

    /**
     * Forces every lazy child into existence. The order here is the drawing order: backgroundView
     * draws over banner3's bottom edge, the announcement, subject and arrow views draw over
     * backgroundView, the two lines draw over rvSubject's sides, and arrowClick draws over arrow
     * and arrowDes.
     */
    init {
        addView(banner)
        addView(banner2)
        addView(banner3)
        addView(indicator)
        addView(backgroundView)
        addView(announcementIcon)
        addView(announcementDes)
        addView(line)
        addView(subjectTitle)
        addView(rvSubject)
        addView(subjectLeftLine)
        addView(subjectRightLine)
        addView(arrow)
        addView(arrowDes)
        addView(arrowClick)
        addView(line2)
        addView(advertising)
        addView(help)
        addView(tutorial)
        addView(statistics)
        addView(paper)
        addView(zjjl)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //720/410
        banner.setLayoutParams(720.dp, 410.dp)
        //720/296
        banner2.setLayoutParams(720.dp, 296.dp)
        // WRAP_CONTENT lets banner3's height follow its drawable; that height drives both the
        // total height and where the panel starts in onLayout.
        banner3.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        //32/30
        announcementIcon.setLayoutParams(32.dp, 30.dp)
        //584
        announcementDes.setLayoutParams(584.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        //720/1
        line.setLayoutParams(720.dp, 1.dp)
        //648
        rvSubject.setLayoutParams(648.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // These 664.dp widths are used to measure the sections' heights. onLayout stretches each
        // section to the view width minus 28.dp per side, which equals 664.dp when this view is
        // 720.dp wide.
        advertising.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        help.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        tutorial.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        statistics.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        paper.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        zjjl.setLayoutParams(664.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        //24/12
        arrow.setLayoutParams(24.dp, 12.dp)
        //100/60
        arrowClick.setLayoutParams(100.dp, 60.dp)
        //720/1
        line2.setLayoutParams(720.dp, 1.dp)

        // measureChildren passes the parent specs to each child that is not GONE, so the fixed
        // sizes above become exact sizes. Hidden sections are not measured here, which is why the
        // sums below check visibility.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var mHeight = banner3.measuredHeight +
                10.dp +
                88.dp +
                line.measuredHeight +
                20.dp +
                subjectTitle.measuredHeight +
                10.dp +
                rvSubject.measuredHeight +
                20.dp +
                arrow.measuredHeight +
                18.dp +
                line2.measuredHeight

        // A section adds its height only while VISIBLE, the same test onLayout uses to decide
        // whether to stack it.
        if (advertising.visibility == View.VISIBLE) mHeight += advertising.measuredHeight
        if (help.visibility == View.VISIBLE) mHeight += help.measuredHeight
        if (tutorial.visibility == View.VISIBLE) mHeight += tutorial.measuredHeight
        if (statistics.visibility == View.VISIBLE) mHeight += statistics.measuredHeight
        if (paper.visibility == View.VISIBLE) mHeight += paper.measuredHeight
        if (zjjl.visibility == View.VISIBLE) mHeight += zjjl.measuredHeight

        // Adds 80.dp in total; continuing the example with no section visible, 920 becomes 1000.
        val view2Height = 20.dp + mHeight + 30.dp + 30.dp

        // getDefaultSize returns the spec size under EXACTLY or AT_MOST and the suggested minimum
        // under UNSPECIFIED. So an EXACTLY 1200 spec yields 1200, while an UNSPECIFIED spec yields
        // 1000.
        val measuredHeight =
            max(
                view2Height,
                View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            )
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            measuredHeight
        )

        // Measured only after setMeasuredDimension because its width needs measuredWidth. Its
        // height is the panel's inner stack: 26.dp top gap, icon, 30.dp, title, 10.dp, list,
        // 20.dp, arrow and a 30.dp bottom gap. These match the offsets onLayout uses inside the
        // panel.
        measureChild(
            backgroundView.setLayoutParams(
                measuredWidth - 28.dp * 2,//减去两边28dp的空白
                26.dp + announcementIcon.measuredHeight +
                        30.dp + subjectTitle.measuredHeight +
                        10.dp + rvSubject.measuredHeight + 20.dp + arrow.measuredHeight +
                        30.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )

        // Both framing lines are 2.dp wide and take rvSubject's height, so they can only be
        // measured after measureChildren has sized the list.
        measureChild(
            subjectLeftLine.setLayoutParams(
                2.dp,
                rvSubject.measuredHeight
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )

        measureChild(
            subjectRightLine.setLayoutParams(
                2.dp,
                rvSubject.measuredHeight
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Positions are computed from this view's own origin at 0,0 and its measuredWidth. Several
     * steps reuse childRight or childBottom left over from the step before, so reordering them
     * changes the result.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop = 0
        var childLeft = 0
        var childBottom = childTop + banner3.measuredHeight
        var childRight = childLeft + banner3.measuredWidth
        banner3.layout(childLeft, childTop, childRight, childBottom)

        // The panel starts 28.dp above banner3's bottom, so it overlaps the image, and is inset
        // 28.dp from the left; a banner3 400 tall gives a panel top of 372.
        childTop = banner3.bottom - 28.dp
        childBottom = childTop + backgroundView.measuredHeight
        childLeft = 28.dp
        childRight = childLeft + backgroundView.measuredWidth
        backgroundView.layout(childLeft, childTop, childRight, childBottom)

        childTop = backgroundView.top + 26.dp
        childBottom = childTop + announcementIcon.measuredHeight
        childLeft = backgroundView.left + 14.dp
        childRight = childLeft + announcementIcon.measuredWidth
        announcementIcon.layout(childLeft, childTop, childRight, childBottom)

        // Centres the text vertically on the icon: an icon of 30 and text of 36 put the text's top
        // 3 above the icon's top. childRight still holds the icon's right edge, so the text starts
        // 14.dp after it.
        childTop = announcementIcon.top +
                (announcementIcon.measuredHeight - announcementDes.measuredHeight) / 2
        childBottom = childTop + announcementDes.measuredHeight
        childLeft = childRight + 14.dp
        childRight = childLeft + announcementDes.measuredWidth
        announcementDes.layout(childLeft, childTop, childRight, childBottom)


        childTop = announcementIcon.bottom + 30.dp
        childBottom = childTop + subjectTitle.measuredHeight
        childLeft = backgroundView.left
        childRight = childLeft + subjectTitle.measuredWidth
        subjectTitle.layout(childLeft, childTop, childRight, childBottom)

        // childBottom still holds the title's bottom. The list sits at a fixed x of 36.dp,
        // measured from this view's left edge rather than from backgroundView's.
        childTop = childBottom + 10.dp
        childBottom = childTop + rvSubject.measuredHeight
        childLeft = 36.dp
        childRight = childLeft + rvSubject.measuredWidth
        rvSubject.layout(childLeft, childTop, childRight, childBottom)


        // The two lines cover rvSubject's left and right edges over its full height, one aligned
        // to each side.
        childTop = rvSubject.top
        childBottom = childTop + subjectLeftLine.measuredHeight
        childLeft = rvSubject.left
        childRight = childLeft + subjectLeftLine.measuredWidth
        subjectLeftLine.layout(childLeft, childTop, childRight, childBottom)


        childTop = rvSubject.top
        childBottom = childTop + subjectRightLine.measuredHeight
        childRight = rvSubject.right
        childLeft = childRight - subjectRightLine.measuredWidth
        subjectRightLine.layout(childLeft, childTop, childRight, childBottom)


        childTop = rvSubject.bottom + 20.dp
        childBottom = childTop + arrow.measuredHeight
        // Centres arrow and arrowDes as one group with a 10.dp gap: width 720, arrow 24 and
        // arrowDes 48 give a start of (720-24-48-10)/2 = 319, so arrowDes begins at 353.
        childLeft =
            (measuredWidth - arrow.measuredWidth - arrowDes.measuredWidth - 10.dp) / 2
        childRight = childLeft + arrow.measuredWidth
        arrow.layout(childLeft, childTop, childRight, childBottom)

        childTop = arrow.top + (arrow.measuredHeight - arrowDes.measuredHeight) / 2
        childBottom = childTop + arrowDes.measuredHeight
        childLeft = childRight + 10.dp
        childRight = childLeft + arrowDes.measuredWidth
        arrowDes.layout(childLeft, childTop, childRight, childBottom)

        // arrowClick is centred on the whole width and on the arrow's vertical centre, so its
        // position does not depend on the label's width.
        childTop = arrow.top + (arrow.measuredHeight - arrowClick.measuredHeight) / 2
        childBottom = childTop + arrowClick.measuredHeight
        childLeft = (measuredWidth - arrowClick.measuredWidth) / 2
        childRight = childLeft + arrowClick.measuredWidth
        arrowClick.layout(childLeft, childTop, childRight, childBottom)

        // Visible sections stack below the panel with 18.dp above each. For example, with a panel
        // bottom of 900 and advertising (200) and paper (150) visible, advertising spans 918 to
        // 1118 and paper spans 1136 to 1286.
        childLeft = 28.dp
        childRight = measuredWidth - 28.dp
        childTop = backgroundView.bottom
        if (advertising.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + advertising.measuredHeight
            advertising.layout(childLeft, childTop, childRight, childBottom)
            childTop = advertising.bottom
        }
        if (help.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + help.measuredHeight
            help.layout(childLeft, childTop, childRight, childBottom)
            childTop = help.bottom
        }
        if (tutorial.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + tutorial.measuredHeight
            tutorial.layout(childLeft, childTop, childRight, childBottom)
            childTop = tutorial.bottom
        }
        if (statistics.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + statistics.measuredHeight
            statistics.layout(childLeft, childTop, childRight, childBottom)
            childTop = statistics.bottom
        }
        if (paper.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + paper.measuredHeight
            paper.layout(childLeft, childTop, childRight, childBottom)
            childTop = paper.bottom
        }
        if (zjjl.visibility == View.VISIBLE) {
            childTop += 18.dp
            childBottom = childTop + zjjl.measuredHeight
            zjjl.layout(childLeft, childTop, childRight, childBottom)
        }
    }
}
