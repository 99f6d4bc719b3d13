/*
 * Builds a full-screen white consent screen with an icon at the top, a scrollable block of
 * clickable agreement text and permission explanations, and two buttons near the bottom. Every
 * child is a lazy property that is first created when init adds it, and creating scroll in turn
 * creates the text views it stacks. onMeasure gives the icon and buttons fixed sizes, measures all
 * children, then gives the scroll view whatever height is left. onLayout stacks the icon and
 * scroll view from the top and pins both buttons to one row above the bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Extends ViewGroup directly, so every child's position comes only from onLayout below; no layout
 * params place anything on their own.
 */
class WelcomeDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Only its width is fixed (in onMeasure), so its height comes from the image and feeds both
     * the scroll height and the scroll view's top.
     */
    private val hint: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.mipmap.ic_launcher)
        }
    }

    private val hint3: AppCompatTextView by lazy {
        // The consent paragraph is assembled in order: plain lead-in text, three clickable
        // agreement titles separated by "、", then the closing text about accepting the terms and
        // meeting the age requirement.
        val spannableStringBuilder = SpannableStringBuilder()
                .append("感谢您使用巧学宝！\n")
                .append("我们非常重视您的个人信息及隐私保护，为了更")
                .append("\n好地保障您的个人权益，请您使用巧学宝服务之")
                .append("\n前，请务必认真阅读")
        // Each title is its own SpannableString whose span covers 0 until length, so the entire
        // title, and nothing else, reacts to taps.
        val userChargeSpannableString = SpannableString("《用户服务协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A tap opens the matching agreement page in WebActivity, using the context
                    // this container was built with.
                    WebActivity.loadUrl(context, "https://policy.example/user-service.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The paint is changed after the default link styling is applied, so the
                    // settings below replace the default underline and link color.
                    super.updateDrawState(ds)
                    ds.color = -0xfaa003
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableStringBuilder.append(userChargeSpannableString)
        spannableStringBuilder.append("、")
        // The "\n" inside this title is part of the span, so both lines of the wrapped title
        // respond to taps.
        val userPrivateSpannableString = SpannableString("《用户隐私\n协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://policy.example/user-privacy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = -0xfaa003
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableStringBuilder.append(userPrivateSpannableString)
        spannableStringBuilder.append("、")
        val childPrivateSpannableString = SpannableString("《儿童隐私协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://policy.example/child-privacy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = -0xfaa003
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                    ds.isFakeBoldText = true
                }
            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableStringBuilder.append(childPrivateSpannableString)
        spannableStringBuilder.append("的全部条款，同意并接受\n")
                .append("全部条款且年满14周岁后，即可使用我们的产品\n")
                .append("和服务。")
        // Built only after the full text is ready, and assigned as the view's text in one step.
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setLineSpacing(18f.dp, 1f)
            // The 56.dp start padding matches the marginStart used for the permission rows, so the
            // paragraph lines up with them.
            setPadding(56.dp, 0, 0, 0)
            paint.isFakeBoldText = true
            text = spannableStringBuilder
            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private val hint5: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // Inside this apply, compoundDrawablePadding and setCompoundDrawables resolve to the
            // enclosing text view, while this.setBounds targets the drawable.
            CircleDrawable(Color.BLACK).apply {
                compoundDrawablePadding = 18.dp
                // setCompoundDrawables uses the drawable's current bounds, so they must be set
                // first or the bullet would have no size.
                this.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(this, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "手机信息权限"
        }
    }

    /**
     * Each grey description sits under the bold title just before it; the same title and
     * description pair repeats for each permission listed.
     */
    private val hint6: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x99999a)
            text = "用于获取手机IMEI、MAC地址等用于统计软件的稳定性。"
        }
    }

    private val hint7: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            CircleDrawable(Color.BLACK).apply {
                compoundDrawablePadding = 18.dp
                this.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(this, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "手机/电话权限"
        }
    }

    private val hint8: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x99999a)
            text = "用于为了正常识别手机设备、运行商网络和本机手机号，进行手机认证，保证账号安全。"
        }
    }

    private val hint9: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            CircleDrawable(Color.BLACK).apply {
                compoundDrawablePadding = 18.dp
                this.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(this, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "储存权限"
        }
    }

    private val hint10: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x99999a)
            text = "用于拍照之后对图片进行存储。"
        }
    }

    private val hint11: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            CircleDrawable(Color.BLACK).apply {
                compoundDrawablePadding = 18.dp
                this.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(this, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "相机权限"
        }
    }

    private val hint12: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x99999a)
            text = "实现拍照功能。"
        }
    }

    private val hint13: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            CircleDrawable(Color.BLACK).apply {
                compoundDrawablePadding = 18.dp
                this.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(this, null, null, null)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "安装权限"
        }
    }

    private val hint14: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0x99999a)
            text = "用于应用内更新新版本。"
        }
    }

    private val scroll: NestedScrollView by lazy {
        // The vertical order of addView calls is the on-screen order: the paragraph, then
        // alternating permission titles and descriptions.
        val compat = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(hint3)
            (hint3.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 20.dp
                bottomMargin = 10.dp
            }
            addView(hint5)
            (hint5.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // Titles get a 20.dp top margin and descriptions 10.dp, so each description stays
                // closer to its own title than to the previous pair.
                topMargin = 20.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint6)
            (hint6.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 10.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint7)
            (hint7.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 20.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint8)
            (hint8.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 10.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint9)
            (hint9.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 20.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint10)
            (hint10.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 10.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint11)
            (hint11.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 20.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint12)
            (hint12.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 10.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint13)
            (hint13.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 20.dp
                marginStart = 56.dp
                marginEnd = 40.dp
            }
            addView(hint14)
            (hint14.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                topMargin = 10.dp
                marginStart = 56.dp
                marginEnd = 40.dp
                // Only the last row gets a bottom margin, which leaves space after the final
                // description at the end of the scroll.
                bottomMargin = 20.dp
            }
        }
        // NestedScrollView is a FrameLayout, so its child's params are FrameLayout.LayoutParams;
        // the child spans the width and takes only the height its content needs.
        NestedScrollView(context).apply {
            addView(compat)
            (compat.layoutParams as? FrameLayout.LayoutParams)?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Public, unlike the other children, so code outside the container can reach this button and
     * the next one.
     */
    val cancel: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(-0x99999a)
            backgroundPaint.color = -0x333334
            setRadii(14f.dp)
            gravity = Gravity.CENTER
            text = "拒绝使用"
        }
    }

    val sure: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = -0xfaa003
            setRadii(14f.dp)
            gravity = Gravity.CENTER
            text = "同意并开始使用"
        }
    }

    /**
     * Runs after all lazy delegates above have been set up, because property initializers and init
     * blocks run in declaration order; moving init higher would touch the delegates before they
     * exist.
     */
    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of this screen
        // stop here.
        isClickable = true
        setBackgroundColor(Color.WHITE)
        // The order of addView calls is the drawing order, and creating scroll here also creates
        // every text view it holds.
        addView(hint)
        addView(scroll)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are set on every measure pass, before measuring, so the children measure against
        // these values.
        hint.setLayoutParams(220.dp, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(300.dp, 88.dp)
        cancel.setLayoutParams(300.dp, 88.dp)
        // The children have to be measured first because the scroll height below reads the
        // measured heights of hint and cancel.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll view is measured again with a height equal to the total height minus the icon
        // and a button, minus the 100.dp gap above the icon, 20.dp below it, 80.dp below the
        // buttons and 20.dp above them. For example, with a height of 1500, an icon of 220, a
        // button of 88 and gaps adding up to 220, the scroll view gets 972. If the icon or buttons
        // grow past the available space, this value turns negative.
        measureChild(
                scroll.setLayoutParams(
                        720.dp,
                        measuredHeight - hint.measuredHeight - cancel.measuredHeight - 20.dp - 80.dp - 20.dp - 100.dp
                ),
                widthMeasureSpec,
                heightMeasureSpec
        )
    }

    /**
     * Positions use measured sizes only; the l, t, r and b arguments are not read, so children are
     * placed relative to this view's own origin.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val hintBottom = run {
            val top = 100.dp
            val bottom = top + hint.measuredHeight
            // Centres the icon horizontally; for a width of 720 and an icon 220 wide, left is 250.
            val left = (measuredWidth - hint.measuredWidth) / 2
            hint.layout(left, top, left + hint.measuredWidth, bottom)
            bottom
        }
        run {
            // The scroll view starts 20.dp below the icon's bottom, which matches the 20.dp gap
            // taken out of its height in onMeasure.
            val top = hintBottom + 20.dp
            val left = 0
            val bottom = top + scroll.measuredHeight
            val right = left + scroll.measuredWidth
            scroll.layout(left, top, right, bottom)
        }
        // both buttons share the cancel button's vertical position
        val buttonBottom = measuredHeight - 80.dp
        // Both buttons use cancel's measured height, which matches sure's only because onMeasure
        // gives them the same size.
        val buttonTop = buttonBottom - cancel.measuredHeight
        run {
            // cancel is placed 30.dp from the left edge and sure 30.dp from the right edge, so the
            // space between them depends on the container's width.
            val left = 30.dp
            val right = left + cancel.measuredWidth
            cancel.layout(left, buttonTop, right, buttonBottom)
        }
        run {
            val right = measuredWidth - 30.dp
            val left = right - sure.measuredWidth
            sure.layout(left, buttonTop, right, buttonBottom)
        }
    }
}
