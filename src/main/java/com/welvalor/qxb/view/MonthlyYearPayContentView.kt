/*
 * Builds a fixed-layout pay option card: a background picture, a title, a discount badge, price
 * and renewal lines, a pay image, and below the picture a selectable row with terms text. Every
 * child is created lazily and added in init. onMeasure sizes the card from the background picture
 * plus a 90dp strip. onLayout places each child by hand, relative to the picture and to children
 * it has already positioned. setInfo fills in the price, renewal and discount texts.
 */
package com.welvalor.qxb.view

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import android.content.Context

class MonthlyYearPayContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    //背景
    private val backgroundImage by lazy {
        // MyImageView makes the height follow the drawable's aspect ratio at the 692dp width set
        // in onMeasure, and that height drives the size of the whole card.
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_pay_vip_info)
        }
    }

    //VIP连续包年 标签
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            text = "VIP-连续包年"
            // Starts INVISIBLE but is still measured and laid out, so the badge and the price
            // block keep their positions; callers can show it through this public property.
            visibility = INVISIBLE
        }
    }

    //限时折扣 标签
    private val discount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xffea0000.toInt())
            setPadding(getDp(10), 0, getDp(10), 0)
            // Fill colour 0 is fully transparent, so only the red border and the text show.
            backgroundPaint.color = 0
            backgroundBorderPaint.color = 0xffea0000.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            // All eight radius values are the same 8dp, giving equally rounded corners.
            getDp(8f).let { i ->
                setRadii(floatArrayOf(
                    i, i, i, i, i, i, i, i
                ))
            }
            gravity = Gravity.CENTER
        }
    }

    //¥ 现价/每年 原价
    private val price by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff462800.toInt())
        }
    }

    //到期自动续费价格
    private val renewal by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xff744508.toInt())
        }
    }

    //选择按钮
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radiobutton_brown)
            setPadding(getDp(10))
        }
    }

    //选择提示文字
    val selectorHint by lazy {
        val text = SpannableStringBuilder().apply {
            append("已阅读并同意")

            SpannableString("《自动续费服务条款》").apply {
                // The span covers the whole bracketed title and opens the terms page in
                // WebActivity when tapped.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.loadUrl(context, "https://terms.example/renewal-agreement.html")
                    }

                    // Drawn red and fake-bold with no underline or shadow, so the link stands out
                    // from the brown body text.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = 0xffea0000.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                        ds.isFakeBoldText = true
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.apply {
                append(this)
            }

            append("开通后到期前24小时内发起续费，可随时在支付宝关闭续费扣款。")
        }
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff744508.toInt())
            setText(text)
            // Without LinkMovementMethod the ClickableSpan gets no touches and the terms link
            // would not open.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //支付
    val pay by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_vip_monthly_year_pay)
            // Starts INVISIBLE, but its measured height still decides where the price block is
            // centred in onLayout.
            visibility = INVISIBLE
        }
    }

    init {
        // Added first so the background draws beneath every other child.
        addView(backgroundImage)
        addView(title)
        addView(renewal)
        addView(discount)
        addView(price)
        addView(selector)
        addView(selectorHint)
        addView(this.pay)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Params are reassigned on each measure, before measureChildren, because measureChildren
        // builds each child's spec from them; title, price and renewal keep the default
        // wrap-content params from addView.
        backgroundImage.setLayoutParams(getDp(692), LayoutParams.WRAP_CONTENT)
        discount.setLayoutParams(LayoutParams.WRAP_CONTENT, getDp(36))
        selector.setLayoutParams(getDp(48), getDp(48))
        selectorHint.setLayoutParams(getDp(600), LayoutParams.WRAP_CONTENT)
        pay.setLayoutParams(getDp(236), getDp(76))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The parent's specs are not used for this view's own size: width is the picture's width,
        // and height adds a 90dp strip below it for the selector row.
        setMeasuredDimension(backgroundImage.measuredWidth, backgroundImage.measuredHeight + getDp(90))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var bottom = 0 + backgroundImage.measuredHeight
        var right = 0 + backgroundImage.measuredWidth
        backgroundImage.layout(0, 0, right, bottom)

        var top = getDp(40)
        bottom = top + title.measuredHeight
        val left = getDp(30)
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centres the badge vertically on the title row and aligns its right edge 32dp inside the
        // picture's right edge.
        top = title.top + (title.measuredHeight - discount.measuredHeight) / 2
        bottom = top + discount.measuredHeight
        right = backgroundImage.right - getDp(32)
        val left2 = right - discount.measuredWidth
        discount.layout(left2, top, right, bottom)

        // The pay image sits 34dp above the picture's bottom, horizontally centred, and must be
        // placed before the price block because that block centres against pay.top.
        bottom = backgroundImage.bottom - getDp(34)
        top = bottom - pay.measuredHeight
        val left3 = (measuredWidth - pay.measuredWidth) / 2
        right = left3 + pay.measuredWidth
        pay.layout(left3, top, right, bottom)

        // Centres price and renewal, with their 6dp gap, between the title's bottom and the pay
        // image's top; e.g. title bottom 80, pay top 400, heights 60 and 30, gap 6 give 80 +
        // (400-80-60-30-6)/2 = 192.
        top = title.bottom + (pay.top - title.bottom - price.measuredHeight - renewal.measuredHeight - getDp(6)) / 2
        bottom = top + price.measuredHeight
        // Each line is centred on its own width.
        val priceLeft = (measuredWidth - price.measuredWidth) / 2
        right = priceLeft + price.measuredWidth
        price.layout(priceLeft, top, right, bottom)

        top = bottom + getDp(6)
        bottom = top + renewal.measuredHeight
        val left4 = (measuredWidth - renewal.measuredWidth) / 2
        renewal.layout(left4, top, left4 + renewal.measuredWidth, bottom)

        // The selector row starts 34dp below the picture, inside the 90dp strip added in
        // onMeasure.
        top = backgroundImage.bottom + getDp(34)
        bottom = top + selector.measuredHeight
        val left5 = getDp(22)
        right = left5 + selector.measuredWidth
        selector.layout(left5, top, right, bottom)

        top = selector.top + (selector.measuredHeight - selectorHint.measuredHeight) / 2
        bottom = top + selectorHint.measuredHeight
        // right still holds the selector's right edge here, so the hint begins 4dp after it and is
        // vertically centred on the selector.
        val left6 = right + getDp(4)
        right = left6 + selectorHint.measuredWidth
        selectorHint.layout(left6, top, right, bottom)
    }

    /**
     * Only sets texts; new text triggers a new layout pass, so the centred lines and the badge
     * width are recomputed.
     */
    fun setInfo(currentPrice: String, originalPrice: String, renewalPrice: String, discount: String) {
        "¥ $currentPrice/每年 原价${originalPrice}元".also { text ->
            this.price.text = SpannableString(text).apply {
                // Offsets assume the fixed prefix "¥ " (2 chars) and "/每年 " (4 chars); with
                // currentPrice "198" (n=3), the first colour covers indices 0..7, the second
                // starts at 8, the 44dp size covers 1..8, and the tail from 9 is "原价…元".
                setSpan(ForegroundColorSpan(0xff462800.toInt()), 0, currentPrice.length + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(0xffb07424.toInt()), currentPrice.length + 5, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(getDp(28)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(getDp(44)), 1, currentPrice.length + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(getDp(26)), currentPrice.length + 6, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Strikes through only the original-price tail.
                setSpan(StrikethroughSpan(), currentPrice.length + 6, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        renewal.text = "到期自动续费${renewalPrice}元/年，可随时取消"
        this.discount.text = "限时${discount}折"
    }
}
