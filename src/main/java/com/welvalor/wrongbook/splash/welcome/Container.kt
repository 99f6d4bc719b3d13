/*
 * Draws a white rounded consent card: a title, an agreement paragraph with three tappable document
 * links that open in WebActivity, and agree and decline buttons. All four children are lazy, but
 * init forces them by adding each one. onMeasure sets fixed dp sizes on the text and the buttons
 * before measuring; the title keeps the default wrap_content params. onLayout stacks the title and
 * text down from the top and the buttons up from the bottom. sure and cancel are public so the
 * owner can attach their click handlers.
 */
package com.welvalor.wrongbook.splash.welcome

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

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "感谢您的下载和使用"
        }
    }

    /**
     * Each link is its own SpannableString with a span over 0..length of that piece, so the
     * offsets stay local and remain correct after appending.
     */
    private val content by lazy {
        val spannable = SpannableStringBuilder()
        spannable.append("我们非常注重您的个人信息和隐私保护，为了更好地保障您的权益，在使用产品前，请认真阅读")
        val user = SpannableString("《用户服务协议》")
        user.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.loadUrl(context, "https://legal.example/terms/user-agreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The hex literal is a Long in Kotlin, so toInt() turns it into the ARGB Int; it
                // is the same blue as the agree button.
                ds.color = 0xFF296CD6.toInt()
                // The super call applies the theme's link colour and underline; the lines after it
                // override both.
                ds.isUnderlineText = false
                ds.clearShadowLayer()
                ds.isFakeBoldText = true
            }
        }, 0, user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(user)

        val userPrivacy = SpannableString("《用户隐私协议》")
        userPrivacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.loadUrl(context, "https://legal.example/terms/user-privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xFF296CD6.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
                ds.isFakeBoldText = true
            }
        }, 0, userPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(userPrivacy)

        spannable.append("和")

        val childPrivacy = SpannableString("《儿童隐私协议》")
        childPrivacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.loadUrl(context, "https://legal.example/terms/child-privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xFF296CD6.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
                ds.isFakeBoldText = true
            }
        }, 0, childPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append(childPrivacy)

        spannable.append("的全部内容，同意并接受全部条款且已年满14周岁后，即可使用我们的产品和服务。")

        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = spannable
            setLineSpacing(20f.dp, 1f)
            // Without LinkMovementMethod, taps on the ClickableSpans are never delivered to
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Public so the owning dialog can set the agree click handling.
     */
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(38f.dp)
            gravity = Gravity.CENTER
            text = "同意并使用"
        }
    }

    /**
     * Public for the same reason; outlined instead of filled, with a grey border.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF666666.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(38f.dp)
            gravity = Gravity.CENTER
            text = "暂不使用"
        }
    }

    init {
        // Makes taps on the card's empty areas stop at this view rather than reaching whatever
        // lies behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        // Touching each lazy here creates all four children; the order of addView is also the
        // drawing order.
        addView(hint)
        addView(content)
        addView(sure)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes this card's own size from the parent's specs; the children are sized only after.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Params are reapplied on every measure pass: the text is 532dp wide with wrapped height,
        // and both buttons are 520×76dp.
        content.setLayoutParams(532.dp, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(520.dp, 76.dp)
        cancel.setLayoutParams(520.dp, 76.dp)

        // Measures each child against its params within the card's specs; the title wraps its
        // text.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Title sits 40dp from the top and is centred; the text starts 40dp under it at a fixed
        // 26dp left edge.
        var top = 40.dp
        var bottom = top + hint.measuredHeight
        var left = (measuredWidth - hint.measuredWidth) / 2
        var right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        top = bottom + 40.dp
        bottom = top + content.measuredHeight
        left = 26.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // Buttons are placed upward from the bottom. For a height of 800dp, cancel spans 680–756dp
        // and sure spans 566–642dp.
        bottom = measuredHeight - 44.dp
        top = bottom - cancel.measuredHeight
        left = (measuredWidth - cancel.measuredWidth) / 2
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)

        // Reads cancel.top, which the layout call above just set, so this block must stay after
        // cancel's layout.
        bottom = cancel.top - 38.dp
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
