/*
 * Builds a full-screen white welcome panel that asks the user to accept the app's agreements
 * before use. It shows a centred image at the top, a scrollable block of consent text and
 * permission explanations, and a row of two buttons at the bottom. Every child view is lazy, but
 * adding them in init forces each initializer to run, so all are created during construction.
 * onMeasure fixes the sizes of the image and buttons, measures them, and only then gives the
 * scroll area whatever height is left. onLayout places the four children using the same fixed
 * offsets that the height calculation subtracts, so the two methods must change together.
 */
package com.welvalor.wrongbook.main.welcome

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
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.core.web.html.WebActivity
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Top image. Its width is fixed in onMeasure and its height follows the drawable.
     */
    private val hint: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_welcome)
        }
    }

    /**
     * Lead consent paragraph with three inline agreement links. It is bold overall through the
     * paint flag, and the links keep that bold look through their own draw state.
     */
    private val hint3: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff373737.toInt())
            setLineSpacing(20f.dp, 1f)
            paint.isFakeBoldText = true
            val text = SpannableStringBuilder()
            text.append("感谢您下载并使用巧学宝！我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，在您使用巧学错题本APP服务之前，请务必认真阅读")
            val user = SpannableString("《用户服务协议》")
            // Each link span covers its whole bracketed title. Because the span is set on the
            // SpannableString before appending, it travels into the builder at the appended
            // offsets. Clicking it opens the matching page through WebActivity.
            user.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(
                        context,
                        "https://legal.example/agreement/user.html"
                    )
                }

                // Recolours the link text blue, removes the default underline and shadow, and
                // keeps it bold to match the surrounding paragraph. The other two spans repeat
                // exactly this styling.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(user)
            val privacy = SpannableString("《用户隐私协议》")
            privacy.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(
                        context,
                        "https://legal.example/agreement/privacy.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(privacy)
            text.append("和")
            val child = SpannableString("《儿童隐私协议》")
            child.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(
                        context,
                        "https://legal.example/agreement/children.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#189CFE")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, child.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(child)
            text.append("的全部内容。以便您了解我们如何收集、使用、储存个人信息的情况，以保障您的合法权益。某些产品功能可能会申请一下权限（未得到您的授权，这些权限不会默认开启）：\n")
            setText(text)
            // Without LinkMovementMethod the TextView would not forward taps to the
            // ClickableSpans, so the links would draw but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The ten views from here to hint14 alternate as title and description pairs, one pair per
     * permission. Titles use 24 dp text in darker grey and descriptions use 22 dp text in lighter
     * grey.
     */
    private val hint5: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            text = "1、手机信息权限"
        }
    }

    private val hint6: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff989898.toInt())
            text = "用于获取手机IMEI、MAC地址等用于统计软件的稳定性。"
        }
    }

    private val hint7: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            text = "2、手机/电话权限"
        }
    }

    private val hint8: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff989898.toInt())
            text = "用于为了正常识别手机设备、运行商网络和本机手机号，进行手机认证，保证账号安全。"
        }
    }

    private val hint9: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            text = "3、储存权限"
        }
    }

    private val hint10: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff989898.toInt())
            text = "用于从相册上传作业图片进行批改。"
        }
    }

    private val hint11: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            text = "4、相机权限"
        }
    }

    private val hint12: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff989898.toInt())
            text = "实现拍照功能。"
        }
    }

    private val hint13: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            text = "5、安装权限"
        }
    }

    private val hint14: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff989898.toInt())
            text = "用于应用内更新新版本。"
        }
    }

    /**
     * Stacks the consent paragraph and the permission pairs in a vertical LinearLayoutCompat and
     * wraps that in a NestedScrollView. The lazy's value is therefore the scroll view, not the
     * linear layout. Accessing it also creates hint3 through hint14.
     */
    private val scroll: NestedScrollView by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(hint3)
            addView(hint5)
            addView(hint6)
            addView(hint7)
            addView(hint8)
            addView(hint9)
            addView(hint10)
            addView(hint11)
            addView(hint12)
            addView(hint13)
            addView(hint14)
            (hint3.layoutParams as? LinearLayoutCompat.LayoutParams)?.topMargin = 20.dp
            (hint5.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint6.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint7.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 20.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint8.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint9.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 20.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint10.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint11.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 20.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint12.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint13.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 20.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
            (hint14.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 10.dp
                marginStart = 20.dp
                marginEnd = 20.dp
            }
        }.let {
            NestedScrollView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                addView(it)
                (it.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Decline button with a white fill and a grey outline. Its radius is half of the 92 dp height
     * assigned in onMeasure. It is public so code outside the class can reach it.
     */
    val cancel: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff666666.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff666666.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 46f.dp
            gravity = Gravity.CENTER
            text = "拒绝使用"
        }
    }

    /**
     * Accept button, filled blue with white text and the same radius as cancel. It is also public.
     */
    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            radii = 46f.dp
            gravity = Gravity.CENTER
            text = "同意并开始使用"
        }
    }

    init {
        // Marking the panel clickable makes it consume touches, so taps on blank areas do not
        // reach views behind it. The add order below is also the drawing order.
        isClickable = true
        setBackgroundColor(0xffffffff.toInt())
        addView(hint)
        addView(scroll)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure records this view's own size from the incoming specs. The scroll height
        // calculation below reads that size through measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        hint.setLayoutParams(220.dp, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(320.dp, 92.dp)
        cancel.setLayoutParams(320.dp, 92.dp)
        // This first pass measures all children, including scroll with whatever params it had.
        // That gives hint and cancel real measured heights before the scroll height is derived.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Scroll gets the height left after the 100 dp top offset, the image, a 20 dp gap, another
        // 20 dp gap, the cancel button and the 116 dp bottom offset. For example, with dp taken as
        // 1 px, a measured height of 1334, an image of 200 and a button of 92, scroll gets 1334 -
        // 200 - 92 - 256 = 786.
        scroll.setLayoutParams(
            640.dp,
            measuredHeight - hint.measuredHeight - cancel.measuredHeight - 20.dp - 116.dp - 20.dp - 100.dp
        )
        // Re-measuring only scroll applies its new height. The other children keep their
        // measurements from the first pass.
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These vertical offsets must stay in step with the constants subtracted in onMeasure: 100
        // dp above the image, 20 dp below it, and 116 dp under the buttons.
        val hintTop = 100.dp
        val hintBottom = hintTop + hint.measuredHeight
        // Centres the image horizontally. With a width of 750 and an image of 220, start is (750 -
        // 220) / 2 = 265.
        val hintStart = (measuredWidth - hint.measuredWidth) / 2
        val hintEnd = hintStart + hint.measuredWidth
        hint.layout(hintStart, hintTop, hintEnd, hintBottom)
        val scrollTop = hintBottom + 20.dp
        val scrollBottom = scrollTop + scroll.measuredHeight
        // Scroll sits at a fixed 40 dp start inset with its 640 dp width, so it is centred only
        // when the panel is 720 dp wide.
        val scrollStart = 40.dp
        val scrollEnd = scrollStart + scroll.measuredWidth
        scroll.layout(scrollStart, scrollTop, scrollEnd, scrollBottom)
        // The buttons are anchored from the bottom edge. The 20 dp gap above them exists only
        // because onMeasure sized scroll to leave it.
        val cancelBottom = measuredHeight - 116.dp
        val cancelTop = cancelBottom - cancel.measuredHeight
        // Cancel is inset 26 dp from the start edge, and sure mirrors it 26 dp from the end edge.
        val cancelStart = 26.dp
        val cancelEnd = cancelStart + cancel.measuredWidth
        cancel.layout(cancelStart, cancelTop, cancelEnd, cancelBottom)
        // The confirm button shares the row of the cancel button
        val sureEnd = measuredWidth - 26.dp
        val sureStart = sureEnd - sure.measuredWidth
        sure.layout(sureStart, cancelTop, sureEnd, cancelBottom)
    }

}
