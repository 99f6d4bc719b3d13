/*
 * Builds a fixed-height monthly statistics panel as a custom ViewGroup that measures and positions
 * every child by hand. The constructor's init block creates all lazy children and adds them in a
 * fixed order, and that order sets drawing and touch priority. onMeasure gives each child a size
 * and then measures them. onLayout places each child relative to an earlier one, so reordering its
 * steps breaks the chain of coordinates. The public views are exposed to callers, and the private
 * ones are static decoration.
 */
package com.welvalor.wrongbook.book.statistics.month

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
import com.welvalor.wrongbook.book.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Filled label to the left of date; its visible size is set in onMeasure, and lastClick sits
     * over it as the hit area.
     */
    private val lastDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
            text = "上月"
        }
    }

    /**
     * Transparent View used only as a touch target; it is larger than lastDes and centred over it.
     */
    val lastClick by lazy {
        View(context)
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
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
            setImageResource(R.mipmap.ic_home_trophy)
        }
    }

    /**
     * Starts INVISIBLE, so it is still measured and laid out and keeps its space next to
     * trophyIcon until it is shown.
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
            setImageResource(R.mipmap.ic_home_efforts)
        }
    }

    /**
     * Drawn over effortsIcon; see the add order in init.
     */
    val effortsDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(88f))
            setTextColor(0xFFC21818.toInt())
            text = "0"
        }
    }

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
     * Horizontal strip; with clipToPadding off, items scroll through the 24dp side padding rather
     * than being clipped at it. Setting changeDuration to 0 removes the change animation when an
     * item is rebound.
     */
    val title by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setPadding(getDp(24), 0, getDp(24), 0)
            clipToPadding = false
            itemAnimator?.changeDuration = 0
        }
    }

    /**
     * ViewPager2 keeps an internal RecyclerView as its first child; the safe cast leaves
     * overscroll unchanged if that child is something else.
     */
    val content by lazy {
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Reading each lazy property here creates it at construction. Children added later draw above
     * earlier ones and get touches first, so effortsDes covers effortsIcon, and the click views
     * sit above their labels.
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
     * Height is always getDp(1300) whatever the parent allows, and width comes from the spec.
     * Children without explicit params here keep ViewGroup's default WRAP_CONTENT params from
     * addView.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(1300))
        setLayoutParams(date, getDp(80), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(lastDes, getDp(68), getDp(30))
        setLayoutParams(lastClick, getDp(78), getDp(42))
        setLayoutParams(nextDes, getDp(68), getDp(30))
        setLayoutParams(nextClick, getDp(78), getDp(42))
        // measuredWidth is only valid because setMeasuredDimension ran first; moving this above it
        // would use a stale or zero width.
        setLayoutParams(line, measuredWidth, getDp(4))
        setLayoutParams(trophyIcon, getDp(38), getDp(42))
        setLayoutParams(effortsIcon, getDp(364), getDp(292))
        setLayoutParams(line2, measuredWidth, getDp(4))
        setLayoutParams(title, measuredWidth, getDp(46))
        setLayoutParams(content, measuredWidth, getDp(462))
        // Must come after the setLayoutParams calls, because measureChildren builds each child's
        // spec from its current layout params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Date sits 12dp from the top and is centred horizontally: with width W and date 80dp
        // wide, its left is (W - 80dp) / 2.
        var t = getDp(12)
        var b = t + date.measuredHeight
        var l = (measuredWidth - date.measuredWidth) / 2
        var r = l + date.measuredWidth
        date.layout(l, t, r, b)

        // Vertically centres lastDes on date and puts its right edge 8dp left of date. It uses
        // date.top and date.left, so date must already be laid out.
        t = date.top + (date.measuredHeight - lastDes.measuredHeight) / 2
        b = t + lastDes.measuredHeight
        r = date.left - getDp(8)
        l = r - lastDes.measuredWidth
        lastDes.layout(l, t, r, b)

        t = date.top + (date.measuredHeight - nextDes.measuredHeight) / 2
        b = t + nextDes.measuredHeight
        l = date.right + getDp(8)
        r = l + nextDes.measuredWidth
        nextDes.layout(l, t, r, b)

        // Centring the 78x42 click view over the 68x30 label gives offsets of (68 - 78) / 2 = -5dp
        // horizontally and (30 - 42) / 2 = -6dp vertically, so the touch area extends past the
        // label on every side.
        t = lastDes.top + (lastDes.measuredHeight - lastClick.measuredHeight) / 2
        b = t + lastClick.measuredHeight
        l = lastDes.left + (lastDes.measuredWidth - lastClick.measuredWidth) / 2
        r = l + nextClick.measuredWidth
        lastClick.layout(l, t, r, b)

        t = nextDes.top + (nextDes.measuredHeight - nextClick.measuredHeight) / 2
        b = t + nextClick.measuredHeight
        l = nextDes.left + (nextDes.measuredWidth - nextClick.measuredWidth) / 2
        r = l + nextClick.measuredWidth
        nextClick.layout(l, t, r, b)

        // The divider spans from x = 0 to the full measured width, 24dp under date.
        t = date.bottom + getDp(24)
        b = t + line.measuredHeight
        r = 0 + line.measuredWidth
        line.layout(0, t, r, b)

        t = line.bottom + getDp(34)
        b = t + trophyIcon.measuredHeight
        l = getDp(32)
        r = l + trophyIcon.measuredWidth
        trophyIcon.layout(l, t, r, b)

        t = trophyIcon.top + (trophyIcon.measuredHeight - trophyDes.measuredHeight) / 2
        b = t + trophyDes.measuredHeight
        // r still holds trophyIcon's right edge from the step above, so trophyDes starts 12dp to
        // its right; this depends on that step running first.
        l = r + getDp(12)
        r = l + trophyDes.measuredWidth
        trophyDes.layout(l, t, r, b)

        // Positioned from line rather than from the trophy row, so a taller trophyDes does not
        // move the icon.
        t = line.bottom + getDp(130)
        b = t + effortsIcon.measuredHeight
        l = (measuredWidth - effortsIcon.measuredWidth) / 2
        r = l + effortsIcon.measuredWidth
        effortsIcon.layout(l, t, r, b)

        // Overlays the number 36dp below the icon's top, centred on the panel width, which is the
        // same centre the icon uses.
        t = effortsIcon.top + getDp(36)
        b = t + effortsDes.measuredHeight
        l = (measuredWidth - effortsDes.measuredWidth) / 2
        r = l + effortsDes.measuredWidth
        effortsDes.layout(l, t, r, b)

        // All three counters share one top and one bottom, both taken from add's height. add's
        // left edge and drill's right edge are each inset 106dp, and review is centred.
        var adsT = effortsIcon.bottom + getDp(58)
        var adsB = adsT + add.measuredHeight
        var adsL = getDp(106)
        var adsR = adsL + add.measuredWidth
        add.layout(adsL, adsT, adsR, adsB)

        adsL = (measuredWidth - review.measuredWidth) / 2
        adsR = adsL + review.measuredWidth
        review.layout(adsL, adsT, adsR, adsB)

        adsR = measuredWidth - getDp(106)
        adsL = adsR - drill.measuredWidth
        drill.layout(adsL, adsT, adsR, adsB)

        // Each caption is centred under its counter, and all three share the row 30dp below
        // add.bottom.
        adsT = add.bottom + getDp(30)
        adsB = adsT + addDes.measuredHeight
        adsL = add.left + (add.measuredWidth - addDes.measuredWidth) / 2
        adsR = adsL + addDes.measuredWidth
        addDes.layout(adsL, adsT, adsR, adsB)

        adsL = review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2
        adsR = adsL + reviewDes.measuredWidth
        reviewDes.layout(adsL, adsT, adsR, adsB)

        adsL = drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2
        adsR = adsL + drillDes.measuredWidth
        drillDes.layout(adsL, adsT, adsR, adsB)

        // addDes.bottom stands in for the whole caption row, because all three captions share
        // adsT.
        t = addDes.bottom + getDp(36)
        b = t + line2.measuredHeight
        r = 0 + line2.measuredWidth
        line2.layout(0, t, r, b)

        t = line2.bottom + getDp(38)
        b = t + title.measuredHeight
        // Full width, taken from line2's measured width, which onMeasure set to the panel width.
        r = 0 + line2.measuredWidth
        title.layout(0, t, r, b)

        // content is anchored to the bottom of the fixed panel height, measuredHeight -
        // getDp(462), and does not depend on where title ends.
        l = 0
        b = measuredHeight
        t = b - content.measuredHeight
        r = 0 + line2.measuredWidth
        content.layout(l, t, r, b)
    }
}
