/*
 * Builds a fixed-size card for a monthly auto-renewing VIP offer. It has a background image with a
 * title, a discount badge, price and renewal lines and a pay button drawn on top, and an agreement
 * checkbox row below the image. Every child is created lazily and added once in init, which sets
 * drawing order with the background at the bottom. onMeasure pins each child's size and takes the
 * card's size from the background image; onLayout then places each child by hand relative to the
 * background, the title and the pay button. setInfo fills the price, renewal and discount text,
 * while title, pay and paySign start invisible yet are still measured and placed.
 */
package com.welvalor.qxb.view

import android.content.Context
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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class MonthlyMonthPayContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val backgroundImage by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_pay_vip_info)
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            text = "VIP-连续包月"
            visibility = View.INVISIBLE
        }
    }
    /**
     * A fill color of 0 makes the badge body transparent, so only the red 2dp stroke, the rounded
     * corners and the text show.
     */
    private val discount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFFEA0000.toInt())
            setPadding(10.dp, 0, 10.dp, 0)
            backgroundPaint.color = 0
            backgroundBorderPaint.color = 0xFFEA0000.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            val radii = 8f.dp
            setRadii(radii, radii, radii, radii, radii, radii, radii, radii)
            gravity = Gravity.CENTER
        }
    }
    private val price by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF462800.toInt())
        }
    }
    private val renewal by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF744508.toInt())
        }
    }
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radiobutton_brown)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val selectorHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF744508.toInt())

            // The clickable span covers only the bracketed term, from 0 to that SpannableString's
            // own length before it is appended, so the text before and after it ignores taps.
            text = SpannableStringBuilder().apply {
                append("已阅读并同意")

                append(SpannableString("《自动续费服务条款》").apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            WebActivity.loadUrl(context, "https://agreements.example/auto-renewal.html")
                        }

                        // Restyles the link as bold red text with no underline and no shadow,
                        // instead of the default link look.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = 0xFFEA0000.toInt()
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                            ds.isFakeBoldText = true
                        }
                    }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })

                append("开通后到期前24小时内发起续费，可随时在支付宝关闭续费扣款。")
            }
            // Without LinkMovementMethod the ClickableSpan never receives touch events and the
            // term cannot be tapped.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    val pay by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_vip_monthly_month_pay)
            visibility = View.INVISIBLE
        }
    }
    val paySign by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_vip_monthly_month_pay_sign)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Adding in this order draws later children over earlier ones, so every other view sits on top
     * of backgroundImage.
     */
    init {
        addView(backgroundImage)
        addView(title)
        addView(renewal)
        addView(discount)
        addView(price)
        addView(selector)
        addView(selectorHint)
        addView(pay)
        addView(paySign)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reset on every measure pass, so any params a caller sets on these
        // children are overwritten here.
        backgroundImage.setLayoutParams(692.dp, WRAP_CONTENT)
        discount.setLayoutParams(WRAP_CONTENT, 36.dp)
        selector.setLayoutParams(48.dp, 48.dp)
        selectorHint.setLayoutParams(600.dp, WRAP_CONTENT)
        pay.setLayoutParams(436.dp, 74.dp)
        paySign.setLayoutParams(130.dp, 32.dp)

        // Children are measured against this view's own specs, but the final size below ignores
        // those specs and follows the background image.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Extra room below the card for the selector row
        setMeasuredDimension(backgroundImage.measuredWidth, backgroundImage.measuredHeight + 90.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop = 0
        var childLeft = 0
        var childBottom = childTop + backgroundImage.measuredHeight
        var childRight = childLeft + backgroundImage.measuredWidth
        backgroundImage.layout(childLeft, childTop, childRight, childBottom)

        childTop = 40.dp
        childLeft = 30.dp
        childBottom = childTop + title.measuredHeight
        childRight = childLeft + title.measuredWidth
        title.layout(childLeft, childTop, childRight, childBottom)

        // Centers the badge vertically on the title line and right-aligns it 32dp inside the
        // background's right edge.
        childTop = title.top + (title.measuredHeight - discount.measuredHeight) / 2
        childRight = backgroundImage.right - 32.dp
        childBottom = childTop + discount.measuredHeight
        childLeft = childRight - discount.measuredWidth
        discount.layout(childLeft, childTop, childRight, childBottom)

        childBottom = backgroundImage.bottom - 34.dp
        childTop = childBottom - pay.measuredHeight
        // measuredWidth equals the background width, so this centers the pay button on the card.
        childLeft = (measuredWidth - pay.measuredWidth) / 2
        childRight = childLeft + pay.measuredWidth
        pay.layout(childLeft, childTop, childRight, childBottom)

        // paySign starts 14dp above the pay button and ends 12dp past its right edge, so it
        // overhangs the button's top-right corner.
        childTop = pay.top - 14.dp
        childBottom = childTop + paySign.measuredHeight
        childRight = pay.right + 12.dp
        childLeft = childRight - paySign.measuredWidth
        paySign.layout(childLeft, childTop, childRight, childBottom)

        // Centers the price line and the renewal line (6dp apart) as one block between
        // title.bottom and pay.top; for example, title.bottom 100, pay.top 300, heights 60 and 30
        // give 100 + (300-100-60-30-6)/2 = 152.
        childTop = title.bottom + (pay.top - title.bottom - price.measuredHeight - renewal.measuredHeight - 6.dp) / 2
        childBottom = childTop + price.measuredHeight
        childLeft = (measuredWidth - price.measuredWidth) / 2
        childRight = childLeft + price.measuredWidth
        price.layout(childLeft, childTop, childRight, childBottom)

        childTop = childBottom + 6.dp
        childBottom = childTop + renewal.measuredHeight
        childLeft = (measuredWidth - renewal.measuredWidth) / 2
        childRight = childLeft + renewal.measuredWidth
        renewal.layout(childLeft, childTop, childRight, childBottom)

        // The selector row begins 34dp below the image; a 48dp selector ends 82dp below it, inside
        // the 90dp extra height from onMeasure.
        childTop = backgroundImage.bottom + 34.dp
        childBottom = childTop + selector.measuredHeight
        childLeft = 22.dp
        childRight = childLeft + selector.measuredWidth
        selector.layout(childLeft, childTop, childRight, childBottom)

        // Vertically centers the hint on the selector and starts it 4dp to the selector's right.
        childTop = selector.top + (selector.measuredHeight - selectorHint.measuredHeight) / 2
        childBottom = childTop + selectorHint.measuredHeight
        childLeft = childRight + 4.dp
        childRight = childLeft + selectorHint.measuredWidth
        selectorHint.layout(childLeft, childTop, childRight, childBottom)
    }

    /**
     * Span offsets assume the fixed text layout "¥ " + currentPrice + "/每月 原价" + originalPrice +
     * "元"; the offsets are counted from currentPrice.length.
     */
    fun setInfo(currentPrice: String, originalPrice: String, renewalPrice: String, discount: String) {
        price.text = SpannableString("¥ $currentPrice/每月 原价${originalPrice}元").apply {
            // With currentPrice "15", length+5 is 7, so the dark color covers "¥ 15/每月" and the
            // lighter color starts at the following space.
            setSpan(ForegroundColorSpan(0xFF462800.toInt()), 0, currentPrice.length + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(0xFFB07424.toInt()), currentPrice.length + 5, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(AbsoluteSizeSpan(28.dp), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // With "15", the 44dp size runs from index 1 to 8 and covers " 15/每月 ", while the yen
            // sign alone is 28dp.
            setSpan(AbsoluteSizeSpan(44.dp), 1, currentPrice.length + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(26.dp), currentPrice.length + 6, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // From index length+6 to the end, so with "15" only "原价…元" is struck through, shown at
            // 26dp.
            setSpan(StrikethroughSpan(), currentPrice.length + 6, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        renewal.text = "到期自动续费${renewalPrice}元/年，可随时取消"
        // this. is needed because the discount parameter shadows the discount view property.
        this.discount.text = "限时${discount}折"
    }
}
