/*
 * Shows a white 142 dp tall card. An icon sits on the left, a bold title with a description below
 * it sits beside the icon, a video image sits on the right, and a 1 dp divider runs along the
 * bottom. All children are created lazily when init adds them. onMeasure takes the width from the
 * parent spec with a fixed height, gives the images and divider fixed sizes, and then measures
 * every child. onLayout centers the icon and video vertically, centers the title and description
 * as one block with a 16 dp gap between them, and puts the divider on the bottom edge.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.common.SIZE_TITLE
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemTutorialView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The icon image depends on reviewMode as read on first access. Later changes to reviewMode do
     * not swap the image.
     */
    val icon: AppCompatImageView by lazy {
        val view = AppCompatImageView(context)
        if (reviewMode) {
            view.setImageResource(R.mipmap.ic_main_home_driving_tutorial)
        } else {
            view.setImageResource(R.mipmap.ic_main_home_tutorial)
        }
        view
    }
    private val title: AppCompatTextView by lazy {
        val view = AppCompatTextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
        view.setTextColor(Color.BLACK)
        view.text = "新手指南"
        view.setFontBold()
        view
    }
    private val des: AppCompatTextView by lazy {
        val view = AppCompatTextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
        view.setTextColor(-6513765)
        view.text = "30 秒带你了解巧学宝"
        view
    }
    private val video: AppCompatImageView by lazy {
        val view = AppCompatImageView(context)
        view.setImageResource(R.mipmap.ic_main_home_tutorial_video)
        view
    }
    private val line: View by lazy {
        val view = View(context)
        view.setBackgroundColor(-1250068)
        view
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(title)
        addView(des)
        addView(video)
        addView(line)
    }

    /**
     * The width follows the spec: the given size for EXACTLY or AT_MOST, otherwise the minimum.
     * The height is always 142 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(142)
        )
        icon.setLayoutParams(getDp(136), getDp(122))
        video.setLayoutParams(getDp(58), getDp(58))
        // The divider is 720 dp wide whatever width this view measures to.
        line.setLayoutParams(getDp(720), getDp(1))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val ct = (measuredHeight - icon.measuredHeight) / 2
        val cb = ct + icon.measuredHeight
        val cl = getDp(30)
        val cr = cl + icon.measuredWidth
        icon.layout(cl, ct, cr, cb)

        // Centers title, gap and description as one block. Example: height 142, title 40,
        // description 30 gives (142 - 40 - 30 - 16) / 2 = 28, so the block spans 28 to 114.
        val tt = (measuredHeight - title.measuredHeight - des.measuredHeight - getDp(16)) / 2
        val tb = tt + title.measuredHeight
        // The text column starts 36 dp right of the icon's right edge, so the icon must be laid
        // out first.
        val tl = icon.right + getDp(36)
        val tr = tl + title.measuredWidth
        title.layout(tl, tt, tr, tb)

        val dt = tb + getDp(16)
        val db = dt + des.measuredHeight
        val dl = icon.right + getDp(36)
        val dr = dl + des.measuredWidth
        des.layout(dl, dt, dr, db)

        val rt = (measuredHeight - video.measuredHeight) / 2
        val rb = rt + video.measuredHeight
        // The video is right-aligned with a 64 dp margin and vertically centered on its own.
        val rr = measuredWidth - getDp(64)
        val rl = rr - video.measuredWidth
        video.layout(rl, rt, rr, rb)

        line.layout(0, measuredHeight - line.measuredHeight, line.measuredWidth, measuredHeight)
    }
}
