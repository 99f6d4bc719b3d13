/*
 * Builds a home-screen container that stacks a full-size scroll view under a header row: an avatar
 * and grade label on the left, and scan, notice, contact and help entries packed from right to
 * left. The child views are lazy, but init touches every one of them, so all are created during
 * construction. onMeasure gives them fixed dp sizes before measuring, and onLayout then positions
 * each header view relative to grade's box, carrying horizontal offsets through a shared left
 * variable.
 */
package com.welvalor.wrongbook.main.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.home.view.ScrollView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * 首页滑动布局
 */
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * 滑动视图
     */
    val scroll: ScrollView by lazy { ScrollView(context) }

    /**
     * 头像
     */
    val avatar: AppCompatImageView by lazy { AppCompatImageView(context) }

    /**
     * 年级
     */
    val grade: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            // The arrow sits at the end of the text, 8dp after it. Its bounds are set to 28x16dp
            // because setCompoundDrawables draws with the drawable's current bounds. A missing
            // resource leaves the label plain.
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_arrow, null).apply {
                if (this != null) {
                    compoundDrawablePadding = 8.dp
                    setBounds(0, 0.dp, 28.dp, 16.dp)
                    setCompoundDrawables(null, null, this, null)
                }
            }
        }
    }

    /**
     * 扫描
     */
    val scan: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The 44dp icon is attached on the left side, and the text is pushed to the bottom and
            // centered horizontally.
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_scan, null).apply {
                if (this != null) {
                    setBounds(0, 0.dp, 44.dp, 44.dp)
                    setCompoundDrawables(this, null, null, null)
                }
            }
        }
    }

    /**
     * 通知
     */
    val notice: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_notice, null).apply {
                if (this != null) {
                    setBounds(0, 0.dp, 44.dp, 44.dp)
                    setCompoundDrawables(this, null, null, null)
                }
            }
            // Starts GONE, so measureChildren skips it and onLayout positions neither it nor
            // noticePoint.
            visibility = GONE
        }
    }

    /**
     * 客服
     */
    val contact: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_contact, null).apply {
                if (this != null) {
                    setBounds(0, 0.dp, 44.dp, 44.dp)
                    setCompoundDrawables(this, null, null, null)
                }
            }
            // reviewMode is read once, when init first touches this lazy view. Changing it later
            // does not hide the view again.
            if (reviewMode) {
                visibility = GONE
            }
        }
    }

    /**
     * 帮助
     */
    val help: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
            if (reviewMode) {
                visibility = GONE
            }
        }
    }

    /**
     * 通知红点
     */
    val noticePoint: View by lazy {
        View(context).apply {
            // Red fill for the 16dp badge. The 8dp value is half of that side.
            background = RoundRectDrawable(Color.RED, 8f.dp)
        }
    }

    init {
        setBackgroundColor(0xfff0f0f0.toInt())
        // Children are drawn in the order they are added, so scroll, added first, paints beneath
        // the header views.
        addView(scroll)
        addView(avatar)
        addView(grade)
        addView(scan)
        addView(notice)
        addView(contact)
        addView(help)
        addView(noticePoint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fixes this container's measuredWidth and measuredHeight, and the scroll
        // view's size below depends on them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        avatar.setLayoutParams(62.dp, 62.dp)
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so grade's width follows its text and
        // arrow.
        grade.setLayoutParams(-2, 62.dp)
        scan.setLayoutParams(64.dp, 72.dp)
        notice.setLayoutParams(64.dp, 72.dp)
        contact.setLayoutParams(64.dp, 72.dp)
        help.setLayoutParams(64.dp, 72.dp)
        noticePoint.setLayoutParams(16.dp, 16.dp)

        scroll.setLayoutParams(measuredWidth, measuredHeight)

        // Measures each child that is not GONE against the parent specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The header row begins 80dp from the top. left, right and bottom are reused as a cursor
        // for every child.
        var top = 80.dp
        var left = 0
        var right = 0
        var bottom = 0

        bottom = top + grade.measuredHeight
        // Grade starts after the 28dp margin, the 62dp avatar and a 20dp gap, which puts its left
        // edge at 110dp.
        left = 28.dp + avatar.measuredWidth + 20.dp
        right = left + grade.measuredWidth
        grade.layout(left, top, right, bottom)

        // Centers avatar on grade's height. Both are 62dp, so the offset is 0.
        top = grade.top + (grade.measuredHeight - avatar.measuredHeight) / 2
        bottom = top + avatar.measuredHeight
        left = 28.dp
        right = left + avatar.measuredWidth
        avatar.layout(left, top, right, bottom)

        // A 72dp entry against the 62dp row gives (62 - 72) / 2 = -5dp, so each entry overhangs
        // the row by 5dp at the top and bottom.
        top = grade.top + (grade.measuredHeight - scan.measuredHeight) / 2
        bottom = top + scan.measuredHeight
        right = measuredWidth - 34.dp
        left = right - scan.measuredWidth
        scan.layout(left, top, right, bottom)

        // When notice is hidden, left still holds scan's left edge, so contact moves into notice's
        // slot instead of leaving a gap.
        if (notice.visibility == View.VISIBLE) {
            top = grade.top + (grade.measuredHeight - notice.measuredHeight) / 2
            bottom = top + notice.measuredHeight
            right = left - 24.dp
            left = right - notice.measuredWidth
            notice.layout(left, top, right, bottom)
        }

        top = grade.top + (grade.measuredHeight - contact.measuredHeight) / 2
        bottom = top + contact.measuredHeight
        // Each right edge is the previous entry's left edge minus 24dp. If scan spans W-98dp to
        // W-34dp and notice is hidden, contact's right edge lands at W-122dp.
        right = left - 24.dp
        left = right - contact.measuredWidth
        contact.layout(left, top, right, bottom)

        top = grade.top + (grade.measuredHeight - help.measuredHeight) / 2
        bottom = top + help.measuredHeight
        right = left - 24.dp
        left = right - help.measuredWidth
        help.layout(left, top, right, bottom)

        if (notice.visibility == View.VISIBLE) {
            // The 16dp dot sits 4dp below notice's top and 24dp in from notice's right, so its
            // right edge is at notice.right - 8dp, over the icon's top-right corner.
            top = notice.top + 4.dp
            bottom = top + noticePoint.measuredHeight
            left = notice.right - 24.dp
            right = left + noticePoint.measuredWidth
            noticePoint.layout(left, top, right, bottom)
        }

        // Scroll fills the container from the origin at the size assigned in onMeasure. It is laid
        // out last but still drawn first.
        bottom = 0 + scroll.measuredHeight
        right = 0 + scroll.measuredWidth
        scroll.layout(0, 0, right, bottom)
    }
}
