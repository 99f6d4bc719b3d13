/*
 * Builds a fixed-position screen in code: a white header band behind a status bar spacer, a
 * centered title and a back arrow, and below it two text views that each show a large image above
 * their text, side by side. Every child is a lazy property, but the addView calls in init create
 * them all at construction, and their order there is also the drawing order. onMeasure fixes the
 * back arrow's size, measures every child, then sizes the header band from the status bar and
 * title heights. onLayout places each child by hand from measured sizes, and later children read
 * the positions of ones placed earlier.
 */
package com.welvalor.memorizewords.container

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
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class GSQTCPActivityContainer(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * Spacer at the very top; its measured height, whatever its layout params give, pushes the
     * title down and is counted into the header band's height.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("巧学系列产品")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                16.dp,
                8.dp,
                16.dp,
                8.dp
            )
        }
    }

    /**
     * White band drawn behind the status bar, back arrow and title; it is added first in init, so
     * it paints underneath them.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Text view with a 174.dp square image above bottom-centered text; the text size is given in
     * pixels that dp has already converted.
     */
    val qxb by lazy {
        AppCompatTextView(context).apply {
            text = "点击下载\n巧学宝"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(0xFF333333.toInt())
            setPadding(
                10.dp,
                10.dp,
                10.dp,
                10.dp
            )
            // 设置图片

            ResourcesCompat.getDrawable(resources, R.drawable.ic_main_mine_gsqtcp_qxb, null)?.apply {
                //设置图片间隙
                compoundDrawablePadding = 24.dp
                //左上右下
                setBounds(0, 0.dp, 174.dp, 174.dp)
                // Inside the drawable's apply block, compoundDrawablePadding and
                // setCompoundDrawables resolve to the enclosing text view while setBounds hits the
                // drawable; setCompoundDrawables uses the bounds already set, which is why
                // setBounds runs first. If getDrawable returns null the whole block is skipped and
                // only the text shows.
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    /**
     * Built the same way as qxb with a different image and text; onLayout mirrors it against the
     * right edge.
     */
    val ctb by lazy {
        AppCompatTextView(context).apply {
            text = "点击下载\n巧学错题本"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(0xFF333333.toInt())
            setPadding(
                10.dp,
                10.dp,
                10.dp,
                10.dp
            )
            // 设置图片

            ResourcesCompat.getDrawable(resources, R.drawable.ic_main_mine_gsqtcp_ctb, null)?.apply {
                //设置图片间隙
                compoundDrawablePadding = 24.dp
                //左上右下
                setBounds(0, 0.dp, 174.dp, 174.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    /**
     * Each addView reads a lazy property, so all children exist after construction; the add order
     * leaves titleBackground at the back.
     */
    init {
        setBackgroundColor(0xFFEEEEEE.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(qxb)
        addView(ctb)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Set before measureChildren so that measure pass already uses the 48.dp by 46.dp size.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The band's height needs the title and status bar measurements, so it is sized after
        // measureChildren and measured a second time; with statusBar at 60 px, title at 80 px and
        // 24.dp at 72 px, the band is 60 + 80 + 72 + 72 = 284 px tall.
        titleBackground.apply {
            setLayoutParams(
                this@GSQTCPActivityContainer.measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            )
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The left/top/right/bottom parameters are shadowed by locals in each apply block; positions
     * come only from measured sizes and from children placed earlier here, so statusBar and title
     * come before back, and titleBackground before the two image tiles.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.apply {
            layout(0, 0, this@GSQTCPActivityContainer.measuredWidth, measuredHeight)
        }
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            // Centers the title horizontally: a 1080 px wide container and a 300 px title give
            // left 390 and right 690.
            val left = (this@GSQTCPActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centers the arrow vertically on the title row, so it reads title.top; an 80 px title
            // and a 46 px arrow give an offset of 17 px.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        titleBackground.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //巧学宝
        qxb.apply {
            // Both tiles share this top, 170.dp under the header band; qxb keeps a 90.dp left
            // margin and ctb a 90.dp right margin.
            val top = titleBackground.bottom + 170.dp
            val bottom = top + measuredHeight
            val left = 90.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        //错题本
        ctb.apply {
            val top = titleBackground.bottom + 170.dp
            val bottom = top + measuredHeight
            // The right edge is anchored and left is derived from it, so a wider ctb extends
            // leftward.
            val right = this@GSQTCPActivityContainer.measuredWidth - 90.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
