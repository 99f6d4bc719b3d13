/*
 * Builds a payment dialog body entirely in code. Every child view is created lazily, added once in
 * init, sized in onMeasure and placed at absolute offsets in onLayout. The top band holds a notice
 * and four feature labels. The white lower panel holds the price block, a column of four option
 * rows with a badge, a centered row view, an action button, two payment choices and three footer
 * links. Callers reach children through the public properties, fill in prices through setPrice and
 * switch row highlighting through setVipState.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ImageView3
import com.welvalor.qxb.view.ItemYHMView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.PayTypeView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * onLayout reads only this view's measuredWidth and measuredHeight and ignores the l, t, r, b
 * arguments, so every position is relative to the container's own top-left corner.
 */
class PayDialogContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No layout params are set on this view, so it keeps the wrap-content defaults that addView
     * assigns, and its size comes entirely from measuring.
     */
    val topBackground by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xFFF5D19D.toInt(), floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F))
        }
    }
    val bottomBackground by lazy { View(context).apply { background = RoundRectDrawable(Color.WHITE, floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F)) } }
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            setPadding(10.dp)
        }
    }
    val vipts by lazy {
        AppCompatTextView(context).apply {
            text = "该功能仅限会员使用，激活会员将不受限"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            // setCompoundDrawables uses the bounds already on the drawable, so setBounds must come
            // first to give the icon its 32.dp size. If the lookup yields null, the label shows no
            // icon and keeps its default drawable padding.
            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_vip_selected, null)?.let {
                compoundDrawablePadding = 12.dp
                it.setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(it, null, null, null)
            }
        }
    }
    /**
     * The four feature labels share one style and differ only in text and icon. onLayout places
     * them in a single row with 42.dp gaps, so longer text pushes the later labels toward the
     * right edge.
     */
    val qcsy by lazy {
        AppCompatTextView(context).apply {
            text = "去除水印"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF935C16.toInt())
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.ic_pay_dialog_vip_qcsy, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0.dp, 24.dp, 24.dp)
                setCompoundDrawables(it, null, null, null)
            }
        }
    }
    val gqsj by lazy {
        AppCompatTextView(context).apply {
            text = "高清试卷"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF935C16.toInt())
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.ic_pay_dialog_vip_gqsj, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0.dp, 24.dp, 24.dp)
                setCompoundDrawables(it, null, null, null)
            }
        }
    }
    val dcxz by lazy {
        AppCompatTextView(context).apply {
            text = "导出无限制"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF935C16.toInt())
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.ic_pay_dialog_vip_dcxz, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0.dp, 24.dp, 24.dp)
                setCompoundDrawables(it, null, null, null)
            }
        }
    }
    val hlkj by lazy {
        AppCompatTextView(context).apply {
            text = "海量空间"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF935C16.toInt())
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.ic_pay_dialog_vip_hlkj, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0.dp, 24.dp, 24.dp)
                setCompoundDrawables(it, null, null, null)
            }
        }
    }
    /**
     * Inside apply, text = ... sets the TextView's own text. The apply receiver is searched before
     * this class's property of the same name.
     */
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "正在使用【普通模式】处理试卷"
        }
    }
    val vip by lazy { MyImageView(context).apply { setBackgroundResource(R.drawable.ic_pay_dialog_vip) } }
    /**
     * Starts empty. Its spanned price text comes from setPrice, and its measured height feeds the
     * vertical centering of the price block in onLayout.
     */
    val vipjg by lazy { AppCompatTextView(context) }
    val vipyh by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(Color.WHITE)
            setPadding(10.dp, 0, 10.dp, 0)
            gravity = Gravity.CENTER
        }
    }
    /**
     * Only setPrice writes this label, and only when given non-empty content.
     */
    val vipbyts by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF666666.toInt())
        }
    }

    /**
     * Switches one option row between a highlighted look (accent text, light fill, orange border)
     * and a plain look (black text, with fill and border in the same grey). It only assigns
     * colors, so keeping exactly one row highlighted is up to the caller. For example, calling
     * setVipState(true, vip2) and then setVipState(false, vip1) moves the highlight from the first
     * row to the second.
     */
    fun setVipState(state: Boolean, view: BorderTextView) {
        if (state) {
            view.setTextColor(0xFF935C16.toInt())
            view.backgroundPaint.color = 0xFFFEECD3.toInt()
            view.backgroundBorderPaint.color = 0xFFECA346.toInt()
        } else {
            view.setTextColor(Color.BLACK)
            view.backgroundPaint.color = 0xFFE3E3E3.toInt()
            view.backgroundBorderPaint.color = 0xFFE3E3E3.toInt()
        }
    }

    /**
     * vip1 starts highlighted while vip2 to vip4 start plain. Its 642.dp by 70.dp size is assigned
     * in onMeasure, not here.
     */
    val vip1: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(10F.dp)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            setVipState(true, this)
        }
    }
    val vip2: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(10F.dp)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            setVipState(false, this)
        }
    }
    val vip3: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(10F.dp)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            setVipState(false, this)
        }
    }
    val vip4: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(10F.dp)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            setVipState(false, this)
        }
    }
    /**
     * onLayout pins this badge's bottom-right corner 6.dp right of and 6.dp below vip1's top-right
     * corner. The badge therefore overlaps that corner and rises above the row.
     */
    val yhxz by lazy { ImageView3(context).apply { setBackgroundResource(R.drawable.ic_pay_dialog_vip_yhxz) } }
    val payzfb by lazy {
        PayTypeView(context).apply {
            content.text = "支付宝"
            ResourcesCompat.getDrawable(content.resources, R.drawable.ic_pay_dialog_vip_zfb, null)?.let {
                content.compoundDrawablePadding = 10.dp
                it.setBounds(0, 0, 30.dp, 30.dp)
                content.setCompoundDrawables(it, null, null, null)
            }
            isSelected = true
        }
    }
    /**
     * INVISIBLE rather than GONE: measureChildren still measures it and onLayout still places it
     * at 440.dp, so showing it later needs no layout change. While invisible it draws nothing and
     * gets no touches.
     */
    val paywx by lazy {
        PayTypeView(context).apply {
            content.text = "微信支付"
            ResourcesCompat.getDrawable(content.resources, R.drawable.ic_camera_import_pct_wx, null)?.let {
                content.compoundDrawablePadding = 10.dp
                it.setBounds(0, 0, 30.dp, 30.dp)
                content.setCompoundDrawables(it, null, null, null)
            }
            visibility = INVISIBLE
        }
    }
    val yhm by lazy { ItemYHMView(context) }
    val ljjh by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40F.dp)
            setTextColor(0xFF77480D.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xFFF5C281.toInt(), 44F.dp)
            text = "立即激活"
        }
    }
    val yhxy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF666666.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "用户协议"
        }
    }
    val yszc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF666666.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "隐私政策"
        }
    }
    val zdxf by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF666666.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "自动续费协议"
        }
    }

    /**
     * Adding order sets drawing order. The two backgrounds go first so all content paints over
     * them, and close goes last so it draws above everything. Every lazy property is touched here,
     * so each child exists once construction finishes.
     */
    init {
        addView(topBackground)
        addView(bottomBackground)

        addView(vipts)
        addView(qcsy)
        addView(gqsj)
        addView(dcxz)
        addView(hlkj)

        addView(text)
        addView(vip)
        addView(vipjg)
        addView(vipyh)
        addView(vipbyts)

        addView(vip1)
        addView(vip2)
        addView(vip3)
        addView(vip4)
        addView(yhxz)

        addView(paywx)
        addView(payzfb)
        addView(yhxy)
        addView(yhm)
        addView(ljjh)
        addView(yszc)
        addView(zdxf)

        addView(close)

        // Gives vipjg the text ¥0.0 and vipyh 已优惠¥0.0, so both have content to measure before a
        // caller sets prices. The empty content leaves vipbyts blank.
        setPrice(0F, 0F, "")
    }

    /**
     * The container takes its own size from the parent's specs through super.onMeasure, and
     * children do not affect it. Nine children then get fixed or partly fixed layout params and
     * are measured. measureChildren finally measures every child that is not GONE: this sizes the
     * rest with wrap-content defaults and measures those nine again with the params just set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChild(close.setLayoutParams(48.dp, 48.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(vip.setLayoutParams(174.dp, ViewGroup.LayoutParams.WRAP_CONTENT), widthMeasureSpec, heightMeasureSpec)
        measureChild(vipyh.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 42.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(vip1.setLayoutParams(642.dp, 70.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(vip2.setLayoutParams(642.dp, 70.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(vip3.setLayoutParams(642.dp, 70.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(vip4.setLayoutParams(642.dp, 70.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(yhxz.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 42.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(ljjh.setLayoutParams(314.dp, 80.dp), widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Works down the panel: each row is positioned from the bottom of the one above, so a taller
     * child pushes everything below it down. The exception is the footer links, which are anchored
     * to the bottom edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // by holds the top of the white panel and is the origin for the close button and the price
        // block.
        var by = 0
        topBackground.layout(0, 0, topBackground.measuredWidth, topBackground.measuredHeight)
        vipts.layout(34.dp, topBackground.top + 34.dp, 34.dp + vipts.measuredWidth, topBackground.top + 34.dp + vipts.measuredHeight)
        qcsy.layout(34.dp, vipts.bottom + 26.dp, 34.dp + qcsy.measuredWidth, vipts.bottom + 26.dp + qcsy.measuredHeight)
        gqsj.layout(
            qcsy.right + 42.dp, vipts.bottom + 26.dp,
            qcsy.right + 42.dp + gqsj.measuredWidth, vipts.bottom + 26.dp + gqsj.measuredHeight
        )
        dcxz.layout(
            gqsj.right + 42.dp, vipts.bottom + 26.dp,
            gqsj.right + 42.dp + dcxz.measuredWidth, vipts.bottom + 26.dp + dcxz.measuredHeight
        )
        hlkj.layout(
            dcxz.right + 42.dp, vipts.bottom + 26.dp,
            dcxz.right + 42.dp + hlkj.measuredWidth, vipts.bottom + 26.dp + hlkj.measuredHeight
        )

        // The panel starts at 158.dp. It is drawn after topBackground, so wherever the band
        // extends below 158.dp the panel covers it.
        bottomBackground.layout(0, 158.dp, bottomBackground.measuredWidth, 158.dp + bottomBackground.measuredHeight)
        by += bottomBackground.top
        // close sits 30.dp in from the right edge and 22.dp below the panel top. With its 48.dp
        // square size from onMeasure, its left edge lands at measuredWidth - 30.dp - 48.dp.
        close.layout(measuredWidth - 30.dp - close.measuredWidth, by + 22.dp, measuredWidth - 30.dp, by + 22.dp + close.measuredHeight)
        vip.layout(34.dp, by + 72.dp, 34.dp + vip.measuredWidth, by + 72.dp + vip.measuredHeight)

        // The price line, a 20.dp gap and vipbyts form one block centered on vip. Example: with
        // vip 200 px tall, vipjg 60 px, vipbyts 40 px and a 20 px gap, (200 - 60 - 40 - 20) / 2 =
        // 40. So vipjg's top is 40 px below vip's top, and the note ends 40 px above vip's bottom.
        // A block taller than vip gives a negative offset and rises above vip, and integer
        // division drops an odd pixel.
        vipjg.layout(
            vip.right + 30.dp,
            vip.top + (vip.measuredHeight - vipjg.measuredHeight - vipbyts.measuredHeight - 20.dp) / 2,
            vip.right + 30.dp + vipjg.measuredWidth,
            vip.top + (vip.measuredHeight - vipjg.measuredHeight - vipbyts.measuredHeight - 20.dp) / 2 + vipjg.measuredHeight
        )
        vipbyts.layout(
            vip.right + 30.dp,
            vipjg.bottom + 20.dp,
            vip.right + 30.dp + vipbyts.measuredWidth,
            vipjg.bottom + 20.dp + vipbyts.measuredHeight
        )
        // vipyh is centered on vipjg's height, 20.dp to its right. Because vipjg's width follows
        // the price text, a longer price moves the discount tag further right.
        vipyh.layout(
            vipjg.right + 20.dp,
            vipjg.top + (vipjg.measuredHeight - vipyh.measuredHeight) / 2,
            vipjg.right + 20.dp + vipyh.measuredWidth,
            vipjg.top + (vipjg.measuredHeight - vipyh.measuredHeight) / 2 + vipyh.measuredHeight
        )

        // The four rows stack at x = 38.dp with 40.dp between them. Each top follows the previous
        // row's bottom, so the 70.dp heights set in onMeasure fix the column's spacing.
        vip1.layout(38.dp, vip.bottom + 48.dp, 38.dp + vip1.measuredWidth, vip.bottom + 48.dp + vip1.measuredHeight)
        vip2.layout(38.dp, vip1.bottom + 40.dp, 38.dp + vip2.measuredWidth, vip1.bottom + 40.dp + vip2.measuredHeight)
        vip3.layout(38.dp, vip2.bottom + 40.dp, 38.dp + vip3.measuredWidth, vip2.bottom + 40.dp + vip3.measuredHeight)
        vip4.layout(38.dp, vip3.bottom + 40.dp, 38.dp + vip4.measuredWidth, vip3.bottom + 40.dp + vip4.measuredHeight)
        // Badge sitting over the top-right corner of the first option
        yhxz.layout(
            vip1.right + 6.dp - yhxz.measuredWidth, vip1.top + 6.dp - yhxz.measuredHeight,
            vip1.right + 6.dp, vip1.top + 6.dp
        )

        // yhm and ljjh are centered horizontally with (measuredWidth - child width) / 2. For
        // example, a 314 px wide button in a 1000 px container starts at 343.
        yhm.layout(
            (measuredWidth - yhm.measuredWidth) / 2, vip4.bottom + 20.dp,
            (measuredWidth - yhm.measuredWidth) / 2 + yhm.measuredWidth, vip4.bottom + 20.dp + yhm.measuredHeight
        )
        ljjh.layout(
            (measuredWidth - ljjh.measuredWidth) / 2, yhm.bottom + 20.dp,
            (measuredWidth - ljjh.measuredWidth) / 2 + ljjh.measuredWidth, yhm.bottom + 20.dp + ljjh.measuredHeight
        )

        // The two payment choices share one row 40.dp under ljjh at fixed x offsets of 90.dp and
        // 440.dp. They are not centered, so their spacing does not follow the container width.
        payzfb.layout(
            90.dp, ljjh.bottom + 40.dp,
            90.dp + payzfb.measuredWidth, ljjh.bottom + 40.dp + payzfb.measuredHeight
        )
        paywx.layout(
            440.dp, ljjh.bottom + 40.dp,
            440.dp + paywx.measuredWidth, ljjh.bottom + 40.dp + paywx.measuredHeight
        )

        // The three footer links sit 28.dp above the bottom edge: yhxy 42.dp from the left, yszc
        // centered and zdxf 42.dp from the right. Their placement does not depend on the rows
        // above.
        yhxy.layout(
            42.dp, measuredHeight - 28.dp - yhxy.measuredHeight,
            42.dp + yhxy.measuredWidth, measuredHeight - 28.dp
        )
        yszc.layout(
            (measuredWidth - yszc.measuredWidth) / 2,
            measuredHeight - 28.dp - yszc.measuredHeight,
            (measuredWidth - yszc.measuredWidth) / 2 + yszc.measuredWidth,
            measuredHeight - 28.dp
        )
        zdxf.layout(
            measuredWidth - 42.dp - zdxf.measuredWidth,
            measuredHeight - 28.dp - zdxf.measuredHeight,
            measuredWidth - 42.dp,
            measuredHeight - 28.dp
        )
    }

    /**
     * Rebuilds vipjg as ¥ at size 26.dp followed by the amount at 46.dp, both in the accent color,
     * so the symbol renders smaller than the number. AbsoluteSizeSpan with a single int argument
     * takes pixel sizes. Floats print through Kotlin's string conversion, so setPrice(19.9F, 10F,
     * "") shows ¥19.9 and 已优惠¥10.0.
     */
    fun setPrice(jg: Float, yh: Float, content: String) {
        vipjg.text = SpannableStringBuilder().apply {
            // Inside run, append resolves to the outer SpannableStringBuilder because
            // SpannableString has no append. this is the span-carrying string, and the builder
            // keeps its spans on the appended range.
            SpannableString("¥").run {
                setSpan(ForegroundColorSpan(0xFF935C16.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(26.dp), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(this)
            }
            SpannableString("$jg").run {
                setSpan(ForegroundColorSpan(0xFF935C16.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(46.dp), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(this)
            }
        }

        vipyh.text = "已优惠¥${yh}"
        // A new rounded background is created on every call.
        vipyh.background = RoundRectDrawable(0xFFE9580B.toInt(), 8F.dp)

        // Empty content leaves vipbyts as it was, so passing an empty string keeps the previous
        // note rather than clearing it.
        content.takeIf { it.isNotEmpty() }?.let { vipbyts.text = it }
    }
}
