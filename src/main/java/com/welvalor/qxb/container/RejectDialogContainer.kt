/*
 * Builds a white rounded consent panel with a bold heading, a body text with three tappable
 * agreement titles that each open a page through WebActivity, and two buttons. `sure` and `cancel`
 * are public so the host can attach their actions. Children are created lazily, added in init,
 * given fixed dp sizes in onMeasure, and placed in onLayout. The heading and body stack down from
 * the top, `cancel` is pinned near the bottom and `sure` sits above it. The panel's own size comes
 * from the parent's measure spec rather than from its children.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyTextView
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class RejectDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * It has no layout params of its own, so it gets ViewGroup's default wrap-content params and
     * measures to fit its text.
     */
    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "确认授权"
        }
    }

    /**
     * The body is a single spannable text, so the three agreement links are ranges inside it
     * rather than separate views.
     */
    private val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-13158601)
            text = SpannableStringBuilder().apply {
                append("您的信息仅用于为您提供服务，示例应用坚决保障您的隐私信息安全。\n\n")
                append("您选择【同意】即表示您已充分阅读、理解并接受")

                val userAgreement = SpannableString("《用户服务协议》")
                // The span covers the whole bracketed title, and EXCLUSIVE_EXCLUSIVE keeps text
                // appended after it from joining the clickable range.
                userAgreement.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.loadUrl(context, "https://agreement.example/user/service.html")
                    }

                    // super runs first, then the link colour, underline, shadow and bold are
                    // overridden, so all three links look the same.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = -16424963
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                        ds.isFakeBoldText = true
                    }
                }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(userAgreement)

                val privacyPolicy = SpannableString("《用户隐私协议》")
                privacyPolicy.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.loadUrl(context, "https://agreement.example/user/privacy.html")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = -16424963
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                        ds.isFakeBoldText = true
                    }
                }, 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(privacyPolicy)

                append("和")

                val childrenPolicy = SpannableString("《儿童隐私协议》")
                childrenPolicy.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebActivity.loadUrl(context, "https://agreement.example/children/privacy.html")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = -16424963
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                        ds.isFakeBoldText = true
                    }
                }, 0, childrenPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(childrenPolicy)

                append("。\n\n")

                append("如您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。")
            }
            // Without a LinkMovementMethod the TextView does not route taps to the ClickableSpans,
            // and onClick would never fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The background colour and corner radius are set through MyTextView's own paint and setRadii.
     * The 34dp radius is half of the 68dp height set in onMeasure.
     */
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = -14062378
            setRadii(getDp(34f))
            gravity = Gravity.CENTER
            text = "同意并开始使用"
        }
    }

    /**
     * Same size as `sure`, with a border paint added to outline the white background.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-10066330)
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = -10066330
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            setRadii(getDp(34f))
            gravity = Gravity.CENTER
            text = "拒绝使用"
        }
    }

    init {
        // A clickable view consumes touch events, so taps on blank parts of the panel are not
        // passed to views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(20f))
        addView(hint)
        addView(content)
        addView(sure)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sizes the container from the specs first. The child params are then
        // reassigned on every pass before the children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(getDp(440), LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(getDp(400), getDp(68))
        cancel.setLayoutParams(getDp(400), getDp(68))

        // Fixed sizes become exact specs whatever the parent offers. `content`'s 440dp width
        // decides where its lines wrap.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        hint.layout(
            (measuredWidth - hint.measuredWidth) / 2,
            getDp(40),
            (measuredWidth - hint.measuredWidth) / 2 + hint.measuredWidth,
            getDp(40) + hint.measuredHeight
        )

        // It is left-aligned at 40dp instead of centred. It is centred only when the panel is
        // 520dp wide, leaving 40dp on each side.
        content.layout(
            getDp(40),
            getDp(40) + hint.bottom,
            getDp(40) + content.measuredWidth,
            getDp(40) + hint.bottom + content.measuredHeight
        )

        // `cancel` must be laid out before `sure`, because `sure` is positioned from cancel.top.
        // For a 500dp-tall panel, `cancel` spans 388–456dp.
        cancel.layout(
            (measuredWidth - cancel.measuredWidth) / 2,
            measuredHeight - getDp(44) - cancel.measuredHeight,
            (measuredWidth - cancel.measuredWidth) / 2 + cancel.measuredWidth,
            measuredHeight - getDp(44)
        )

        // It sits 38dp above `cancel`. With the 500dp example, `sure` spans 282–350dp.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            cancel.top - getDp(38) - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            cancel.top - getDp(38)
        )
    }

}
