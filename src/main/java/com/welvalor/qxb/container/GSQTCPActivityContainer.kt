/*
 * Builds a grey page in code with a white header band behind a status-bar spacer, a centred title
 * and a back arrow. Below the band sit two tappable text tiles, each showing a square drawable
 * above two lines of text. `onMeasure` measures the children, then sizes the header band from the
 * status bar, title and gaps. `onLayout` places the header row first and then puts both tiles at
 * the same height, 170 below the band and mirrored 90 in from each side.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class GSQTCPActivityContainer : ViewGroup {

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle("公司其他产品") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }

    /**
     * The band sits under the header so the white header stands out against the grey page
     * background.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val ctb by lazy {
        AppCompatTextView(context).apply {
            text = "点击下载\n巧学错题本"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(0xFF333333.toInt())
            10.getDp.apply {
                setPadding(this, this, this, this)
            }
            // `setCompoundDrawables` draws with the drawable's own bounds, so `setBounds` must run
            // first to get a 174×174 icon. If the resource is missing, the tile shows text only.
            ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_main_mine_gsqtcp_ctb,
                    null
            )?.apply {
                compoundDrawablePadding = 24.getDp
                setBounds(0, 0.getDp, 174.getDp, 174.getDp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val bdc by lazy {
        AppCompatTextView(context).apply {
            text = "点击下载\n巧学背单词"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(0xFF333333.toInt())
            10.getDp.apply {
                setPadding(this, this, this, this)
            }
            ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_main_mine_gsqtcp_bdc,
                    null
            )?.apply {
                compoundDrawablePadding = 24.getDp
                setBounds(0, 0.getDp, 174.getDp, 174.getDp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    init {
        setBackgroundColor(0xFFEEEEEE.toInt())

        // `titleBackground` is added first so it draws beneath the status bar, back arrow and
        // title.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(ctb)
        addView(bdc)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp, 46.getDp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Band height is the status bar plus the title plus the 24 gaps above and below it. With a
        // status bar of 50 and a title of 40, it is 50+40+24+24 = 138, which ends exactly 24 below
        // the title's bottom.
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.getDp + 24.getDp).run {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var y = statusBar.bottom + 24.getDp
        val titleTop = y
        y += title.measuredHeight
        title.layout((measuredWidth - title.measuredWidth) / 2, titleTop, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, y)

        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.getDp, backTop, 38.getDp + back.measuredWidth, backTop + back.measuredHeight)

        // The band is laid out after the title but starts at the top, so it spans from the status
        // bar down to the title's bottom gap.
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)

        // Both tiles take their top from the band's bottom, so a taller status bar pushes them
        // down together.
        y = titleBackground.bottom + 170.getDp
        val ctbTop = y
        ctb.layout(90.getDp, ctbTop, 90.getDp + ctb.measuredWidth, ctbTop + ctb.measuredHeight)

        y = titleBackground.bottom + 170.getDp
        val bdcTop = y
        // The tile is right-aligned by subtracting its measured width, so with a width of 1080 and
        // a tile width of 300, its left edge is 1080−90−300 = 690.
        bdc.layout(measuredWidth - 90.getDp - bdc.measuredWidth, bdcTop, measuredWidth - 90.getDp, bdcTop + bdc.measuredHeight)
    }

}
