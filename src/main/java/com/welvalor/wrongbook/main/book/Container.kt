/*
 * Builds a header screen in code: a full-size scroll view sits underneath a row holding an avatar,
 * a grade label, up to four icon buttons and a small badge dot. Every child is created through its
 * lazy property and added in init. onMeasure then assigns fixed sizes before measuring the
 * children. onLayout positions the grade label first because every other row item is vertically
 * centred on it, then chains the buttons leftward from the right edge, so each button's position
 * depends on the one laid out before it.
 */
package com.welvalor.wrongbook.main.book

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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.book.view.ScrollView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val avatar by lazy {
        AppCompatImageView(context)
    }

    val grade by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.BLACK)
            // The arrow needs explicit bounds because setCompoundDrawables draws each drawable at
            // the bounds it already has; it sits right of the text, getDp(8) away.
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_arrow, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, getDp(0), getDp(28), getDp(16))
                setCompoundDrawables(null, null, it, null)
            }
        }
    }

    val scan by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_scan, null)?.let {
                it.setBounds(0, getDp(0), getDp(44), getDp(44))
                setCompoundDrawables(it, null, null, null)
            }
        }
    }

    val notice by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_notice, null)?.let {
                it.setBounds(0, getDp(0), getDp(44), getDp(44))
                setCompoundDrawables(it, null, null, null)
            }
            // Notice starts gone, and onLayout only places it and the badge dot while it is
            // visible, so showing it pushes contact and help further left on the next layout pass.
            isGone = true
        }
    }

    val contact by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_core_home_contact, null)?.let {
                it.setBounds(0, getDp(0), getDp(44), getDp(44))
                setCompoundDrawables(it, null, null, null)
            }
            // reviewMode is read once, when init first touches this property, so a later change
            // has no effect on contact or help here.
            if (reviewMode) {
                isGone = true
            }
        }
    }

    /**
     * Unlike the other three buttons, help gets no compound drawable.
     */
    val help by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(Color.BLACK)
            if (reviewMode) {
                isGone = true
            }
        }
    }

    val noticePoint by lazy {
        View(context).apply {
            background = RoundRectDrawable(-0x10000, getDp(8f))
        }
    }

    val scroll by lazy {
        ScrollView(context)
    }

    /**
     * addView order sets drawing order: scroll is added first so it is drawn beneath the header,
     * and noticePoint last so it draws over notice. Touching each lazy property here also creates
     * every child during construction.
     */
    init {
        setBackgroundColor(-0xf0f10)
        addView(scroll)
        addView(avatar)
        addView(grade)
        addView(scan)
        addView(notice)
        addView(contact)
        addView(help)
        addView(noticePoint)
    }

    /**
     * Layout params are reassigned from fixed getDp sizes on every pass. Scroll copies the
     * container's measured width and height, so super.onMeasure must run first to set them.
     * measureChildren then skips children that are gone.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        avatar.setLayoutParams(getDp(62), getDp(62))
        grade.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(62))
        scan.setLayoutParams(getDp(64), getDp(72))
        notice.setLayoutParams(getDp(64), getDp(72))
        contact.setLayoutParams(getDp(64), getDp(72))
        help.setLayoutParams(getDp(64), getDp(72))
        noticePoint.setLayoutParams(getDp(16), getDp(16))
        scroll.setLayoutParams(measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = getDp(80)
        val bottom1 = top1 + grade.measuredHeight
        // Grade starts after a getDp(28) margin, the avatar's width and a getDp(20) gap; with a
        // getDp(62) avatar its left edge is getDp(110).
        val left1 = getDp(28) + avatar.measuredWidth + getDp(20)
        val right1 = left1 + grade.measuredWidth
        grade.layout(left1, top1, right1, bottom1)

        // Each row item is centred on grade: top = grade.top + (grade height - own height) / 2.
        // With grade at getDp(80) and getDp(62) tall, the avatar's top equals getDp(80), and a
        // getDp(72) button gets top getDp(75).
        val top0 = grade.top + (grade.measuredHeight - avatar.measuredHeight) / 2
        val bottom0 = top0 + avatar.measuredHeight
        val left0 = getDp(28)
        val right0 = left0 + avatar.measuredWidth
        avatar.layout(left0, top0, right0, bottom0)

        // Buttons are placed right to left, starting from the scan button
        val top4 = grade.top + (grade.measuredHeight - scan.measuredHeight) / 2
        val bottom4 = top4 + scan.measuredHeight
        val right4 = measuredWidth - getDp(34)
        var left4 = right4 - scan.measuredWidth
        scan.layout(left4, top4, right4, bottom4)

        if (notice.isVisible) {
            val top5 = grade.top + (grade.measuredHeight - notice.measuredHeight) / 2
            val bottom5 = top5 + notice.measuredHeight
            val right5 = left4 - getDp(24)
            val left5 = right5 - notice.measuredWidth
            // Moving left4 to notice's left edge chains contact after notice when notice is shown,
            // or directly after scan when it is gone.
            left4 = left5
            notice.layout(left5, top5, right5, bottom5)
        }

        val top2 = grade.top + (grade.measuredHeight - contact.measuredHeight) / 2
        val bottom2 = top2 + contact.measuredHeight
        val right2 = left4 - getDp(24)
        val left2 = right2 - contact.measuredWidth
        contact.layout(left2, top2, right2, bottom2)

        val top3 = grade.top + (grade.measuredHeight - help.measuredHeight) / 2
        val bottom3 = top3 + help.measuredHeight
        // Help is chained to contact's computed left edge whether or not contact is shown.
        val right3 = left2 - getDp(24)
        val left3 = right3 - help.measuredWidth
        help.layout(left3, top3, right3, bottom3)

        if (notice.isVisible) {
            // The badge overlaps notice's upper right corner: getDp(4) below its top, with its
            // left edge getDp(24) inside notice's right edge, so a getDp(16) dot ends getDp(8)
            // inside.
            val top8 = notice.top + getDp(4)
            val bottom8 = top8 + noticePoint.measuredHeight
            val left8 = notice.right - getDp(24)
            val right8 = left8 + noticePoint.measuredWidth
            noticePoint.layout(left8, top8, right8, bottom8)
        }

        // Scroll spans from the origin to its measured size, which onMeasure set to the
        // container's full size.
        val bottom9 = 0 + scroll.measuredHeight
        val right9 = 0 + scroll.measuredWidth
        scroll.layout(0, 0, right9, bottom9)
    }
}
