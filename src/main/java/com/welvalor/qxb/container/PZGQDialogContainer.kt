/*
 * Builds a fixed dialog card with a title, a close icon, two option images, a "不再显示" toggle-style
 * text and two rounded buttons. All of them are created lazily and forced into existence by the
 * addView calls in init. onMeasure gives most children fixed dp sizes, then derives the card's own
 * height by summing child heights and fixed gaps. onLayout stacks the children top to bottom with
 * the same gaps, so a gap changed in one method must be changed in the other. Width is whatever
 * the parent's spec allows.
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
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class PZGQDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            // The 10dp padding sits inside the 48dp square set in onMeasure, leaving a 28dp area
            // for the icon.
            getDp(10).also { setPadding(it, it, it, it) }
        }
    }

    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "正在使用【普通模式】处理试卷"
        }
    }

    val pt by lazy {
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_core_dialog_pzgq_pt)
        }
    }

    val gq by lazy {
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_core_dialog_pzgq_gq)
        }
    }

    val bzxs by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            getDp(10).also { setPadding(it, it, it, it) }
            text = "不再显示"
            // If getDrawable returns null, the text shows without an icon. setCompoundDrawables
            // uses the bounds exactly as set, so the 26dp bounds are required or the drawable
            // would have empty bounds.
            ResourcesCompat.getDrawable(resources, R.drawable.selector_blue_rect, null)?.also { dr ->
                compoundDrawablePadding = getDp(12)
                dr.setBounds(0, 0, getDp(26), getDp(26))
                setCompoundDrawables(dr, null, null, null)
            }
        }
    }

    val bqhgq by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xFF134AFD.toInt(), getDp(10f))
            text = "切换至高清模式"
        }
    }

    val bjxpt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xFFE3E3E3.toInt(), getDp(10f))
            text = "继续用普通模式"
        }
    }

    /**
     * Children draw in the order they are added, so close, added last, draws above any sibling it
     * overlaps.
     */
    init {
        background = RoundRectDrawable(Color.WHITE, getDp(36f))
        addView(text)
        addView(pt)
        addView(gq)
        addView(bzxs)
        addView(bqhgq)
        addView(bjxpt)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureChild receives the view returned by setLayoutParams, now carrying the new size.
        measureChild(close.setLayoutParams(getDp(48), getDp(48)), widthMeasureSpec, heightMeasureSpec)
        // The width is fixed at 508dp regardless of the parent. If the card is narrower, the
        // centered left edge in onLayout goes negative and the image extends past both sides.
        measureChild(pt.setLayoutParams(getDp(508), ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)
        measureChild(gq.setLayoutParams(getDp(508), ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)

        measureChild(bqhgq.setLayoutParams(getDp(314), getDp(80)), widthMeasureSpec, heightMeasureSpec)
        measureChild(bjxpt.setLayoutParams(getDp(314), getDp(80)), widthMeasureSpec, heightMeasureSpec)
        // This measures every child again, including text and bzxs, which keep the default
        // WRAP_CONTENT params from addView.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // In dp units, with images of 200, bzxs of 50 and the 80dp buttons, the height is
        // 134+200+20+200+18+50+28+80+32+80+36 = 878.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(134) + pt.measuredHeight + getDp(20) + gq.measuredHeight + getDp(
                18
            ) + bzxs.measuredHeight +
                    getDp(28) + bqhgq.measuredHeight + getDp(32) + bjxpt.measuredHeight + getDp(
                36
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Despite the names, left is the title's top (72dp), top is its bottom edge and right is
        // its left edge.
        val left = getDp(72)
        val top = text.measuredHeight + left
        val right = (measuredWidth - text.measuredWidth) / 2
        text.layout(right, left, right + text.measuredWidth, top)

        val xt_t = getDp(22)
        val xt_b = xt_t + close.measuredHeight
        // Pins close 30dp from the right edge and 22dp from the top.
        val xt_r = measuredWidth - getDp(30)
        val xt_l = xt_r - close.measuredWidth
        close.layout(xt_l, xt_t, xt_r, xt_b)

        // The 134dp offset must match the first term of the height sum in onMeasure.
        val pt_t = getDp(134)
        val pt_b = pt_t + pt.measuredHeight
        val pt_l = (measuredWidth - pt.measuredWidth) / 2
        val pt_r = pt_l + pt.measuredWidth
        pt.layout(pt_l, pt_t, pt_r, pt_b)

        // The 20dp gap here, and the 18, 28 and 32dp gaps below, repeat the spacing summed in
        // onMeasure.
        val gq_t = pt_b + getDp(20)
        val gq_b = gq_t + gq.measuredHeight
        val gq_l = (measuredWidth - gq.measuredWidth) / 2
        val gq_r = gq_l + gq.measuredWidth
        gq.layout(gq_l, gq_t, gq_r, gq_b)

        val bzxs_t = gq_b + getDp(18)
        val bzxs_b = bzxs_t + bzxs.measuredHeight
        val bzxs_l = (measuredWidth - bzxs.measuredWidth) / 2
        val bzxs_r = bzxs_l + bzxs.measuredWidth
        bzxs.layout(bzxs_l, bzxs_t, bzxs_r, bzxs_b)

        val switchHd_t = bzxs_b + getDp(28)
        val switchHd_b = switchHd_t + bqhgq.measuredHeight
        val switchHd_l = (measuredWidth - bqhgq.measuredWidth) / 2
        val switchHd_r = switchHd_l + bqhgq.measuredWidth
        bqhgq.layout(switchHd_l, switchHd_t, switchHd_r, switchHd_b)

        val bjxpt_t = switchHd_b + getDp(32)
        val bjxpt_b = bjxpt_t + bjxpt.measuredHeight
        val bjxpt_l = (measuredWidth - bjxpt.measuredWidth) / 2
        val bjxpt_r = bjxpt_l + bjxpt.measuredWidth
        bjxpt.layout(bjxpt_l, bjxpt_t, bjxpt_r, bjxpt_b)
    }
}
