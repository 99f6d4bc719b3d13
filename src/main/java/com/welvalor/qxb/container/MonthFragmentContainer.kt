/*
 * A fixed-height custom ViewGroup that builds a monthly summary panel in code: a date header
 * flanked by two labelled buttons with larger invisible tap areas, a trophy line, a large number
 * drawn over an image, three counters with captions, then a horizontal RecyclerView strip and a
 * ViewPager2 at the bottom. Every child is a lazy property that the init block creates by adding
 * it. onMeasure sets each child's size and measures all children. onLayout then places each child
 * from the edges of siblings it has already placed. The non-private views are exposed so callers
 * can set their text, visibility, adapters and click handling.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MonthFragmentContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Gets a fixed 80dp width with wrapped height in onMeasure; its final left, right, top and
     * bottom are the anchors for lastDes and nextDes.
     */
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
        }
    }

    private val lastDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
            text = "上月"
        }
    }

    private val nextDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
            text = "下月"
        }
    }

    /**
     * Plain view with no drawing that acts as a tap target. It is sized 10dp wider and 12dp taller
     * than lastDes and centred on it. Because it is added after lastDes, touch dispatch reaches it
     * first.
     */
    val lastClick by lazy {
        View(context)
    }

    val nextClick by lazy {
        View(context)
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    private val trophyIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_trophy)
        }
    }

    /**
     * Starts INVISIBLE rather than GONE, so it is still measured and laid out. Showing it later
     * does not shift any sibling.
     */
    val trophyDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF666666.toInt())
            text = "您本月的努力值超过0%的家长，继续加油"
            visibility = View.INVISIBLE
        }
    }

    private val effortsIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_efforts)
        }
    }

    /**
     * Centred horizontally and placed 36dp below the top of effortsIcon, so the number sits over
     * the image. It is added after the icon and so is drawn on top of it.
     */
    val effortsDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(88f))
            setTextColor(0xFFC21818.toInt())
            text = "0"
        }
    }

    /**
     * add, review and drill sit in one row; their text is set by callers, and each caption below
     * is centred on its counter.
     */
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
            setTextColor(0xFF000000.toInt())
            text = "0"
        }
    }

    private val addDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            text = "错误录入"
        }
    }

    val review by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
            setTextColor(0xFF000000.toInt())
            text = "0"
        }
    }

    private val reviewDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            text = "错题复习"
        }
    }

    val drill by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
            setTextColor(0xFF000000.toInt())
            text = "0"
        }
    }

    private val drillDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF000000.toInt())
            text = "类似题训练"
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    /**
     * clipToPadding = false lets items scroll into the 24dp side padding instead of being cut at
     * it. A zero change duration makes item changes redraw at once, with no change animation.
     */
    val title by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setPadding(getDp(24), 0, getDp(24), 0)
            clipToPadding = false
            itemAnimator?.changeDuration = 0
        }
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child index 0; the safe cast makes
     * this a no-op if that child is something else, otherwise edge overscroll effects are turned
     * off.
     */
    val content by lazy {
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Referencing each lazy property here forces all views to exist once construction finishes.
     * The add order also sets drawing order, so later children paint over earlier ones and receive
     * touches first.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(lastDes)
        addView(lastClick)
        addView(date)
        addView(nextDes)
        addView(nextClick)
        addView(line)
        addView(trophyIcon)
        addView(trophyDes)
        addView(effortsIcon)
        addView(effortsDes)
        addView(add)
        addView(review)
        addView(drill)
        addView(addDes)
        addView(reviewDes)
        addView(drillDes)
        addView(line2)
        addView(title)
        addView(content)
    }

    /**
     * Height is always 1300dp whatever heightMeasureSpec asks for; only the width follows the
     * parent. Layout params are assigned here because the full-width children need measuredWidth,
     * which is only known after setMeasuredDimension. Children with no params set here keep the
     * wrap-content defaults given by addView.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(1300)
        )
        date.setLayoutParams(getDp(80), ViewGroup.LayoutParams.WRAP_CONTENT)
        lastDes.setLayoutParams(getDp(68), getDp(30))
        // 68 + 10 and 30 + 12 make the tap area 5dp wider than lastDes on each side and 6dp taller
        // at top and bottom once centred.
        lastClick.setLayoutParams(getDp(68 + 10), getDp(30 + 12))
        nextDes.setLayoutParams(getDp(68), getDp(30))
        nextClick.setLayoutParams(getDp(68 + 10), getDp(30 + 12))
        line.setLayoutParams(measuredWidth, getDp(4))
        trophyIcon.setLayoutParams(getDp(38), getDp(42))
        effortsIcon.setLayoutParams(getDp(364), getDp(292))
        line2.setLayoutParams(measuredWidth, getDp(4))
        title.setLayoutParams(measuredWidth, getDp(46))
        content.setLayoutParams(measuredWidth, getDp(462))
        // Children are measured with the parent's original specs, not with the fixed 1300dp
        // height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each statement reads positions of children laid out above it, so the statements must stay in
     * this order or children will be placed from stale coordinates.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centred horizontally: with measuredWidth 1080 and a measured date width of 240, left is
        // (1080 - 240) / 2 = 420 and right is 660.
        date.layout(
            (measuredWidth - date.measuredWidth) / 2,
            getDp(12),
            (measuredWidth - date.measuredWidth) / 2 + date.measuredWidth,
            getDp(12) + date.measuredHeight
        )
        // Right edge is 8dp left of date. It is centred vertically on date by adding half the
        // height difference to date.top.
        lastDes.layout(
            date.left - getDp(8) - lastDes.measuredWidth,
            date.top + (date.measuredHeight - lastDes.measuredHeight) / 2,
            date.left - getDp(8),
            date.top + (date.measuredHeight - lastDes.measuredHeight) / 2 + lastDes.measuredHeight
        )
        nextDes.layout(
            date.right + getDp(8),
            date.top + (date.measuredHeight - nextDes.measuredHeight) / 2,
            date.right + getDp(8) + nextDes.measuredWidth,
            date.top + (date.measuredHeight - nextDes.measuredHeight) / 2 +
                    nextDes.measuredHeight
        )
        // A negative offset centres the larger view over the label: (68dp - 78dp) / 2 = -5dp
        // horizontally and (30dp - 42dp) / 2 = -6dp vertically. The right edge uses nextClick's
        // width, which onMeasure sets to the same 78dp.
        lastClick.layout(
            lastDes.left + (lastDes.measuredWidth - lastClick.measuredWidth) / 2,
            lastDes.top + (lastDes.measuredHeight - lastClick.measuredHeight) / 2,
            lastDes.left + (lastDes.measuredWidth - lastClick.measuredWidth) / 2 + nextClick.measuredWidth,
            lastDes.top + (lastDes.measuredHeight - lastClick.measuredHeight) / 2 + lastClick.measuredHeight
        )
        nextClick.layout(
            nextDes.left + (nextDes.measuredWidth - nextClick.measuredWidth) / 2,
            nextDes.top + (nextDes.measuredHeight - nextClick.measuredHeight) / 2,
            nextDes.left + (nextDes.measuredWidth - nextClick.measuredWidth) / 2 + nextClick.measuredWidth,
            nextDes.top + (nextDes.measuredHeight - nextClick.measuredHeight) / 2 + nextClick.measuredHeight
        )
        // Full-width divider 24dp below the header; the trophy and effort blocks are offset from
        // its bottom.
        line.layout(0, date.bottom + getDp(24), line.measuredWidth, date.bottom + getDp(24) + line.measuredHeight)
        trophyIcon.layout(
            getDp(32),
            line.bottom + getDp(34),
            getDp(32) + trophyIcon.measuredWidth,
            line.bottom + getDp(34) + trophyIcon.measuredHeight
        )
        trophyDes.layout(
            trophyIcon.right + getDp(12),
            trophyIcon.top + (trophyIcon.measuredHeight - trophyDes.measuredHeight) / 2,
            trophyIcon.right + getDp(12) + trophyDes.measuredWidth,
            trophyIcon.top + (trophyIcon.measuredHeight - trophyDes.measuredHeight) / 2 +
                    trophyDes.measuredHeight
        )
        // Starts 130dp below the divider whether or not trophyDes is visible, leaving room for the
        // trophy row above it.
        effortsIcon.layout(
            (measuredWidth - effortsIcon.measuredWidth) / 2,
            line.bottom + getDp(130),
            (measuredWidth - effortsIcon.measuredWidth) / 2 + effortsIcon.measuredWidth,
            line.bottom + getDp(130) + effortsIcon.measuredHeight
        )
        effortsDes.layout(
            (measuredWidth - effortsDes.measuredWidth) / 2,
            effortsIcon.top + getDp(36),
            (measuredWidth - effortsDes.measuredWidth) / 2 + effortsDes.measuredWidth,
            effortsIcon.top + getDp(36) + effortsDes.measuredHeight
        )
        // add is 106dp from the left and drill is 106dp from the right, while review is centred.
        // All three share a top 58dp below effortsIcon. review and drill take their bottom from
        // add's height.
        add.layout(
            getDp(106),
            effortsIcon.bottom + getDp(58),
            getDp(106) + add.measuredWidth,
            effortsIcon.bottom + getDp(58) + add.measuredHeight
        )
        review.layout(
            (measuredWidth - review.measuredWidth) / 2,
            effortsIcon.bottom + getDp(58),
            (measuredWidth - review.measuredWidth) / 2 + review.measuredWidth,
            effortsIcon.bottom + getDp(58) + add.measuredHeight
        )
        drill.layout(
            measuredWidth - getDp(106) - drill.measuredWidth,
            effortsIcon.bottom + getDp(58),
            measuredWidth - getDp(106),
            effortsIcon.bottom + getDp(58) + add.measuredHeight
        )
        addDes.layout(
            add.left + (add.measuredWidth - addDes.measuredWidth) / 2,
            add.bottom + getDp(30),
            add.left + (add.measuredWidth - addDes.measuredWidth) / 2 + addDes.measuredWidth,
            add.bottom + getDp(30) + addDes.measuredHeight
        )
        // Reuses addDes top and bottom so the three captions line up even if their measured
        // heights differ.
        reviewDes.layout(
            review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2,
            addDes.top,
            review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2 + reviewDes.measuredWidth,
            addDes.bottom
        )
        drillDes.layout(
            drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2,
            addDes.top,
            drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2 + drillDes.measuredWidth,
            addDes.bottom
        )
        line2.layout(
            0,
            addDes.bottom + getDp(36),
            line2.measuredWidth,
            addDes.bottom + getDp(36) + line2.measuredHeight
        )
        title.layout(0, line2.bottom + getDp(38), line2.measuredWidth, line2.bottom + getDp(38) + title.measuredHeight)
        // Anchored to the bottom of the fixed 1300dp height rather than below title. Its top is
        // therefore 1300dp - 462dp = 838dp from the top, whatever the rows above occupy.
        content.layout(0, measuredHeight - content.measuredHeight, line2.measuredWidth, measuredHeight)
    }
}
