/*
 * Builds a screen in code: a pull-to-refresh area fills the whole view, and a row of header
 * controls is drawn over it near the top. Every child is created lazily, but init adds them all,
 * so each exists from construction on. onMeasure gives the children fixed sizes and measures them,
 * and it sizes the top background from the grade text's measured height, so that text must be
 * measured first. onLayout puts the avatar at the left and chains the scan, contact, help and
 * notice icons leftwards from the right edge, each centred vertically on the avatar.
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
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.statusBarHeight
import com.welvalor.qxb.view.MySwipeRefreshLayout6
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class WrongBookFragmentContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Starts fully transparent (alpha 0), so it shows only once its alpha is raised.
     */
    val topBackground by lazy { View(context).apply {
        setBackgroundColor(0xff3477fb.toInt())
        alpha = 0f
    } }
    val swipeRefreshLayout by lazy { MySwipeRefreshLayout6(context) }
    val avatar by lazy { AppCompatImageView(context) }
    val grade by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-16777216)
            ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_down_black, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0.dp, 28.dp, 16.dp)
                setCompoundDrawables(null, null, it, null)
            }
            // INVISIBLE rather than GONE, so grade is still measured and still takes its space in
            // the row.
            visibility = View.INVISIBLE
        }
    }
    val scan by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.icon_scan_white)
        setPadding(10.dp, 10.dp, 10.dp, 10.dp)
    } }
    val notice by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_home_notice)
        setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        // Starts GONE; onLayout places notice and noticePoint only while notice is VISIBLE.
        visibility = View.GONE
    } }
    val contact by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_home_contact)
        setPadding(10.dp, 10.dp, 10.dp, 10.dp)
    } }
    val help by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_home_help)
        setPadding(10.dp, 10.dp, 10.dp, 10.dp)
    } }
    val noticePoint by lazy { View(context).apply {
        background = RoundRectDrawable(-0x10000, 8f.dp)
    } }
    /**
     * Children are drawn in the order they are added, so the refresh layout is drawn first and
     * lies beneath the header, and topBackground is drawn under the controls.
     */
    init {
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(swipeRefreshLayout)
        addView(topBackground)
        addView(avatar)
        addView(grade)
        addView(scan)
        addView(notice)
        addView(contact)
        addView(help)
        addView(noticePoint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        avatar.setLayoutParams(62.dp, 62.dp)
        grade.setLayoutParams(LayoutParams.WRAP_CONTENT, 62.dp)
        scan.setLayoutParams(60.dp, 60.dp)
        notice.setLayoutParams(60.dp, 60.dp)
        contact.setLayoutParams(108.dp, 60.dp)
        help.setLayoutParams(108.dp, 60.dp)
        noticePoint.setLayoutParams(16.dp, 16.dp)
        // Uses the container's own size, which super.onMeasure has just set, so the refresh layout
        // covers the whole view.
        swipeRefreshLayout.setLayoutParams(measuredWidth, measuredHeight)
        // ViewGroup.measureChildren skips GONE children, so a hidden notice keeps its old measured
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height follows grade's measured height, so this must come after measureChildren. If
        // grade measures 62.dp, the background is 80 + 62 + 20 = 162 dp tall and a fixed 720 dp
        // wide.
        topBackground.setLayoutParams(720.dp, 80.dp + grade.measuredHeight + 20.dp).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Offset by the status bar height so the header row starts below the status bar.
        val avatarTop = statusBarHeight + 20.dp
        val avatarLeft = 28.dp
        val avatarRight = avatarLeft + avatar.measuredWidth
        avatar.layout(avatarLeft, avatarTop, avatarRight, avatarTop + avatar.measuredHeight)

        val gradeTop = avatar.top + (avatar.measuredHeight - grade.measuredHeight) / 2
        val gradeLeft = avatarRight + 20.dp
        grade.layout(gradeLeft, gradeTop, gradeLeft + grade.measuredWidth, gradeTop + grade.measuredHeight)

        // Centres on the avatar. For a 62.dp avatar and a 60.dp icon the offset is (62 − 60) / 2 =
        // 1.dp below the avatar's top.
        val scanTop = avatar.top + (avatar.measuredHeight - scan.measuredHeight) / 2
        // Icons are placed from right to left. Each one's right edge is the previous icon's left
        // edge minus a 6.dp gap, so this order of steps is needed.
        val scanRight = measuredWidth - 28.dp
        val scanLeft = scanRight - scan.measuredWidth
        scan.layout(scanLeft, scanTop, scanRight, scanTop + scan.measuredHeight)

        val contactTop = avatar.top + (avatar.measuredHeight - contact.measuredHeight) / 2
        val contactRight = scanLeft - 6.dp
        val contactLeft = contactRight - contact.measuredWidth
        contact.layout(contactLeft, contactTop, contactRight, contactTop + contact.measuredHeight)

        val helpTop = avatar.top + (avatar.measuredHeight - help.measuredHeight) / 2
        val helpRight = contactLeft - 6.dp
        val helpLeft = helpRight - help.measuredWidth
        help.layout(helpLeft, helpTop, helpRight, helpTop + help.measuredHeight)

        if (notice.visibility == View.VISIBLE) {
            val noticeTop = avatar.top + (avatar.measuredHeight - notice.measuredHeight) / 2
            val noticeRight = helpLeft - 6.dp
            val noticeLeft = noticeRight - notice.measuredWidth
            notice.layout(noticeLeft, noticeTop, noticeRight, noticeTop + notice.measuredHeight)
        }
        if (notice.visibility == View.VISIBLE) {
            // Puts the 16.dp dot 4.dp below the notice icon's top, with its left edge 24.dp in
            // from the icon's right edge, which leaves 8.dp to that edge.
            val pointTop = notice.top + 4.dp
            val pointLeft = notice.right - 24.dp
            noticePoint.layout(pointLeft, pointTop, pointLeft + noticePoint.measuredWidth, pointTop + noticePoint.measuredHeight)
        }

        // Both full layers start at the origin. Their drawing order comes from the order they were
        // added, not from the order they are laid out.
        swipeRefreshLayout.layout(0, 0, 0 + swipeRefreshLayout.measuredWidth, 0 + swipeRefreshLayout.measuredHeight)

        topBackground.layout(0, 0, 0 + topBackground.measuredWidth, 0 + topBackground.measuredHeight)
    }
}
