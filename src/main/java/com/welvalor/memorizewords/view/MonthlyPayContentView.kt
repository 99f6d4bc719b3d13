/*
 * Draws a yearly-VIP purchase card: a background image carries the title, a discount badge, the
 * price lines and a pay button, and a consent row with a radio-style selector sits below it.
 * Children are created lazily and added once in init. setInfo fills the price, renewal and
 * discount texts. onMeasure fixes child sizes and sizes the card from the background image.
 * onLayout then places each child relative to the background, the title and the pay button, so the
 * title and pay button must be placed before the price and renewal lines that depend on them.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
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
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.view.BorderTextView

class MonthlyPayContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * A MyImageView, so its height follows the drawable's aspect ratio at the 692dp width set in
     * onMeasure; its measured size fixes this view's width and height and anchors the pay button
     * and the consent row.
     */
    private val backgroundImage by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_pay_vip_info)
        }
    }

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            text = "VIP-连续包年"
        }
    }

    /**
     * Text comes from setInfo; onMeasure fixes its height at 36dp, and onLayout centers it
     * vertically on the title, 32dp in from the background's right edge.
     */
    private val discount by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xffea0000.toInt())
            setPadding(10.dp, 0, 10.dp, 0)

            backgroundPaint.color = Color.TRANSPARENT
            backgroundBorderPaint.color = 0xffea0000.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)

            val r = 8f.dp
            setRadii(floatArrayOf(r, r, r, r, r, r, r, r))

            gravity = Gravity.CENTER
        }
    }

    /**
     * This color is only a fallback, since setInfo covers the whole text with color and size
     * spans.
     */
    private val price by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff462800.toInt())
        }
    }

    private val renewal by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff744508.toInt())
        }
    }

    /**
     * Public, unlike the labels above; nothing in this class sets a click listener or a selected
     * state on it.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button_brown)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * The ClickableSpan covers the whole bracketed title (0 until its own length), so only that
     * part opens the web page through WebActivity.loadUrl; the surrounding text is plain.
     */
    val selectorHint by lazy {
        val spanTest = SpannableStringBuilder().apply {
            append("已阅读并同意")
            append((SpannableString("《自动续费服务条款》").apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.loadUrl(
                            context,
                            "https://agreement.example/renewal-terms.html",
                        )
                    }

                    // Runs after super so the red, bold, non-underlined, shadowless style replaces
                    // the default link look.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = 0xffea0000.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                        ds.isFakeBoldText = true
                    }
                }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
            append("开通后到期前24小时内发起续费，可随时在支付宝关闭续费扣款。")
        }
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff744508.toInt())
            text = spanTest
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    val pay by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_vip_monthly_pay)
        }
    }

    /**
     * Children draw in the order they are added, so the background goes first and the rest draw
     * over it.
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
    }

    /**
     * Example: currentPrice "98", originalPrice "198" gives "¥ 98/每年 原价198元"; the prefix "¥ 98/每年"
     * has length 2+2+3 = 7, index 7 is the space, and the original-price part runs from 8 to the
     * end.
     */
    fun setInfo(currentPrice: String, originalPrice: String, renewalPrice: String, discount: String) {
        val action = "¥ "
        val suffix = "/每年"
        val originalPriceAction = "原价"
        val end = "元"

        val t = "$action$currentPrice$suffix $originalPriceAction$originalPrice$end"
        // Spans of the same kind overlap only at their edges, so each character ends up with one
        // color and one size.
        this.price.text = SpannableString(t).apply {
            setSpan(
                ForegroundColorSpan(0xff462800.toInt()),
                0,
                action.length + currentPrice.length + suffix.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(0xffb07424.toInt()),
                action.length + currentPrice.length + suffix.length,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // With the example, "¥" (index 0) gets 28dp, indices 1 to 7 (the space, "98/每年" and
            // the separating space) get 44dp, and indices 8 onward get 26dp with a strikethrough.
            setSpan(
                AbsoluteSizeSpan(28.dp),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(44.dp),
                1,
                action.length + currentPrice.length + suffix.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(26.dp),
                action.length + currentPrice.length + suffix.length + 1,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StrikethroughSpan(),
                action.length + currentPrice.length + suffix.length + 1,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        renewal.text = "到期自动续费${renewalPrice}元/年，可随时取消"

        // `this.` is required because the parameter named discount shadows the property.
        this.discount.text = "限时${discount}折"
    }

    /**
     * Child sizes are set before measureChildren so each child is measured against them; the card
     * is the background's size plus a 90dp strip below it for the consent row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        backgroundImage.setLayoutParams(692.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        discount.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)

        selector.setLayoutParams(48.dp, 48.dp)
        selectorHint.setLayoutParams(600.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        pay.setLayoutParams(236.dp, 76.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(backgroundImage.measuredWidth, backgroundImage.measuredHeight + 90.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var z = backgroundImage.measuredHeight
        var z2 = backgroundImage.measuredWidth
        backgroundImage.layout(0, 0, z2, z)

        z = 40.dp
        z2 = 30.dp
        title.layout(z2, z, title.measuredWidth + z2, title.measuredHeight + z)

        // Centers the badge on the title's vertical midpoint, using the title's top set just
        // above.
        z = title.top + (title.measuredHeight - discount.measuredHeight) / 2
        z2 = backgroundImage.right - 32.dp
        discount.layout(z2 - discount.measuredWidth, z, z2, z + discount.measuredHeight)

        // Centers the pay button horizontally and puts its bottom 34dp above the background's
        // bottom.
        z = (measuredWidth - pay.measuredWidth) / 2
        z2 = backgroundImage.bottom - 34.dp
        pay.layout(z, z2 - pay.measuredHeight, z + pay.measuredWidth, z2)

        // price and renewal are centered vertically between the title and the pay button
        val renewalHeight = 6.dp
        // z is the top of a slot that holds the renewal line and a 6dp gap above the pay button; h
        // centers the price line between the title's bottom and that slot.
        z = pay.top - renewalHeight - renewal.measuredHeight
        val z3 = price.measuredHeight
        val h = title.bottom + (z - title.bottom - z3) / 2

        z = (measuredWidth - price.measuredWidth) / 2
        price.layout(z, h, z + price.measuredWidth, h + z3)

        // Renewal goes 6dp below the price, horizontally centered like it.
        z = h + z3 + renewalHeight
        z2 = (measuredWidth - renewal.measuredWidth) / 2
        renewal.layout(z2, z, z2 + renewal.measuredWidth, z + renewal.measuredHeight)

        z = 22.dp
        // Starts 34dp below the background; with the 48dp selector the row ends at 82dp, inside
        // the 90dp strip added in onMeasure.
        z2 = backgroundImage.bottom + 34.dp
        selector.layout(z, z2, z + selector.measuredWidth, z2 + selector.measuredHeight)

        // Centers the hint on the selector's vertical midpoint; the hint begins 4dp to the right
        // of the selector.
        z2 = selector.top + (selector.measuredHeight - selectorHint.measuredHeight) / 2

        z = selector.right + 4.dp
        selectorHint.layout(z, z2, z + selectorHint.measuredWidth, z2 + selectorHint.measuredHeight)
    }

}
