/*
 * A white rounded card that shows a bold title, a consent paragraph with three tappable agreement
 * links, and two buttons. Each child is created lazily and added in init. onMeasure fixes the
 * sizes of the paragraph and buttons before measuring all children. onLayout then places the title
 * and paragraph from the top and the two buttons from the bottom. Sizes are given in px converted
 * with the dp extension. sure and cancel are public so the owner can attach its own click
 * handlers.
 */
package com.welvalor.wrongbook.main.welcome.dialog.reject

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.BorderTextView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.core.web.html.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The title has no explicit layout params, so after addView it gets the ViewGroup default of
     * wrap_content in both directions.
     */
    private val hint by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            it.setTextColor(Color.BLACK)
            it.paint.isFakeBoldText = true
            it.text = "确认授权"
        }
    }

    /**
     * The paragraph is built in one SpannableStringBuilder. Each link gets its own
     * SpannableString, and its span covers that string's full length, so a tap on any character of
     * the bracketed title opens its page.
     */
    private val content by lazy {
        AppCompatTextView(context).also {
            val sb = SpannableStringBuilder()
            sb.append("您的信息仅用于为您提供服务，巧学宝坚决保障您的隐私信息安全。\n\n您选择【同意】即表示您已充分阅读、理解并接受")

            val spannableForOne = SpannableString("《用户服务协议》")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the link, such as the
            // following "和", from joining the clickable range.
            spannableForOne.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://policy.example/agreement/user-service.html")
                }

                // super applies the default link colour and underline first. The overrides then
                // replace the colour, drop the underline and shadow, and fake-bold the link text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, spannableForOne.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(spannableForOne)

            val spannableForTwo = SpannableString("《用户隐私协议》")
            spannableForTwo.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://policy.example/agreement/user-privacy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, spannableForTwo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(spannableForTwo)
            sb.append("和")

            val spannableForThree = SpannableString("《儿童隐私协议》")
            spannableForThree.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://policy.example/agreement/children-privacy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, spannableForThree.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(spannableForThree)
            sb.append("。\n\n")
            sb.append("如您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。")

            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            it.setTextColor(0xFF373737.toInt())
            it.text = sb
            // Without LinkMovementMethod the spans would be drawn but would not receive taps, so
            // onClick would never run.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Public so RejectDialog can attach its click listener.
     */
    val sure by lazy {
        TextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            it.setTextColor(Color.WHITE)
            it.backgroundPaint.color = 0xFF296CD6.toInt()
            it.setRadii(34F.dp)
            it.setGravity(Gravity.CENTER)
            it.text = "同意并开始使用"
        }
    }

    val cancel by lazy {
        BorderTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            it.setTextColor(0xFF666666.toInt())
            it.backgroundPaint.color = Color.WHITE
            it.backgroundBorderPaint.color = 0xFF666666.toInt()
            it.backgroundBorderPaint.strokeWidth = 2F.dp
            it.setBorder(1F.dp)
            it.setRadii(34F.dp)
            it.setGravity(Gravity.CENTER)
            it.text = "拒绝使用"
        }
    }

    /**
     * Being clickable lets the card consume touches on its empty areas instead of passing them to
     * views behind it.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20F.dp)
        addView(hint)
        addView(content)
        addView(sure)
        addView(cancel)
    }

    /**
     * super.onMeasure sets the card's own size from the specs. The layout params are then set on
     * each pass, before measureChildren reads them: the paragraph is 440dp wide with wrapped
     * height, and each button is 400 by 68dp. For example, on a 520dp-wide card the paragraph,
     * placed at 40dp, ends at 480dp. Each button is centred at (520 − 400) / 2 = 60dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(440.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(400.dp, 68.dp)
        cancel.setLayoutParams(400.dp, 68.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Title and text stack from the top; the buttons stack upwards from the bottom.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centred horizontally, 40dp below the card's top.
        hint.let {
            val top = 40.dp
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        // The paragraph must be laid out after the title, because its top is read from
        // hint.bottom.
        content.let {
            val top = hint.bottom + 40.dp
            val bottom = top + it.measuredHeight
            val left = 40.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        // On a 660dp-tall card, cancel ends at 616dp and starts at 548dp.
        cancel.let {
            val bottom = measuredHeight - 44.dp
            val top = bottom - it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        // The sure button sits 38dp above cancel, so it needs cancel laid out first. In the 660dp
        // example it spans 442 to 510dp.
        sure.let {
            val bottom = cancel.top - 38.dp
            val top = bottom - it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
