/*
 * Builds a login and registration screen as one custom ViewGroup that places every child by hand
 * instead of using layout params. All children are created lazily, and the init block attaches
 * them in a fixed order, which is also their drawing order. onMeasure gives some children fixed
 * sizes and measures them all, then sizes the white title band from the measured status bar and
 * title heights. onLayout stacks the upper children from the top edge, each placed relative to a
 * sibling it has already placed, and anchors the alternate-login group to the bottom edge. Public
 * properties let outside code reach the interactive views, and hintAnimation flashes the hidden
 * warning line.
 */
package com.welvalor.wrongbook.login.sms

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.login.R
import com.welvalor.wrongbook.login.sms.view.ItemContentView
import com.welvalor.wrongbook.login.sms.view.ItemContentView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Top spacer: its measured height pushes the title down and also counts toward the title band
     * height in onMeasure.
     */
    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("登录注册") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val quick by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "一键登录"
            // measureChildren skips GONE children, so while hidden this view keeps its last
            // measured size, which starts at zero, at the right margin.
            visibility = View.GONE
        }
    }

    /**
     * Added first in init so it draws beneath the status bar, back button and title that sit on
     * top of it.
     */
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }

    val phone by lazy { ItemContentView(context) }

    val password by lazy { ItemContentView2(context) }

    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rect_user_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    private val selectorHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "我已阅读并接受"
        }
    }

    val agreement by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "《巧学宝用户服务协议》"
        }
    }

    val privacy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "《巧学宝用户隐私协议》"
        }
    }

    val childPrivacy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "《巧学宝儿童隐私协议》"
        }
    }

    val sure by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            // The 88dp height assigned in onMeasure is twice this radius value.
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "登录/注册"
        }
    }

    private val guideArrow by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.RED)
            text = "请勾选同意用户协议后再点击登录按钮登录"
            // Fully transparent but still measured and laid out, so the button below keeps the
            // same position whether the warning shows or not.
            alpha = 0f
            // If the drawable can't be loaded, the text shows without an icon;
            // setCompoundDrawables uses the bounds as given, so they must be set first.
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_login_guide_arrow, null)
                ?.let {
                    compoundDrawablePadding = 10.dp
                    it.setBounds(0, 0, 24.dp, 24.dp)
                    setCompoundDrawables(it, null, null, null)
                }
        }
    }

    private val otherLoginHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "其他登录方式"
        }
    }

    val wechat by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_login_wechat) } }

    init {
        // Children are never removed, so this order fixes z-order for the life of the view.
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(quick)
        addView(phone)
        addView(password)
        addView(selector)
        addView(selectorHint)
        addView(agreement)
        addView(privacy)
        addView(childPrivacy)
        addView(sure)
        addView(guideArrow)
        addView(otherLoginHint)
        addView(wechat)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's own measured size from the incoming specs; the title band below
        // reads measuredWidth from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are assigned before measureChildren so that measurement sees them.
        back.setLayoutParams(48.dp, 46.dp)
        selector.setLayoutParams(46.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        wechat.setLayoutParams(104.dp, 104.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Must run after measureChildren because it reads measured heights: band height is status
        // bar plus title plus 24dp above and 24dp below the title, matching the gaps onLayout
        // uses.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        )
            .apply { measureChild(this, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child coordinates are relative to this container, so l, t, r and b are not used and
        // layout starts at the origin.
        var left = 0
        var top = 0

        var right: Int
        var bottom: Int

        statusBar
            .apply {
                // Qualified because inside apply a bare measuredWidth would be the status bar's
                // own.
                right = left + this@Container.measuredWidth
                bottom = top + measuredHeight
            }
            .layout(left, top, right, bottom)

        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        // Centres the title horizontally: with a width of 1080 px and a title 200 px wide, left is
        // (1080 - 200) / 2 = 440.
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centres the back button vertically on the title: a 60 px title and a 46 px button give
        // top = title.top + 7.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        top = title.top + (title.measuredHeight - quick.measuredHeight) / 2
        bottom = top + quick.measuredHeight
        // Right-aligned with the same 38dp margin that the back button uses on the left.
        right = measuredWidth - 38.dp
        left = right - quick.measuredWidth
        quick.layout(left, top, right, bottom)

        // Reset because the band starts at the top-left corner; it is laid out after the title row
        // but was added first, so it still draws behind.
        top = 0
        left = 0

        titleBackground
            .apply {
                right = left + measuredWidth
                bottom = top + measuredHeight
            }
            .layout(left, top, right, bottom)

        // Both input rows start at x = 0 and take their own measured width.
        top = titleBackground.bottom + 14.dp
        bottom = top + phone.measuredHeight
        left = 0
        right = left + phone.measuredWidth
        phone.layout(left, top, right, bottom)

        top = phone.bottom + 4.dp
        bottom = top + password.measuredHeight
        left = 0
        right = left + password.measuredWidth
        password.layout(left, top, right, bottom)

        top = password.bottom + 36.dp
        bottom = top + selector.measuredHeight
        left = 66.dp
        right = left + selector.measuredWidth
        selector.layout(left, top, right, bottom)

        // The hint is centred vertically on the checkbox, and the first link follows it with no
        // gap.
        top = selector.top + (selector.measuredHeight - selectorHint.measuredHeight) / 2
        bottom = top + selectorHint.measuredHeight
        left = selector.right + 8.dp
        right = left + selectorHint.measuredWidth
        selectorHint.layout(left, top, right, bottom)

        top = selector.top + (selector.measuredHeight - agreement.measuredHeight) / 2
        bottom = top + agreement.measuredHeight
        left = selectorHint.right
        right = left + agreement.measuredWidth
        agreement.layout(left, top, right, bottom)

        // The second line of links starts under the hint text but at the checkbox's 66dp indent.
        top = selectorHint.bottom
        bottom = top + privacy.measuredHeight
        left = 66.dp
        right = left + privacy.measuredWidth
        privacy.layout(left, top, right, bottom)

        top = selectorHint.bottom
        bottom = top + childPrivacy.measuredHeight
        left = privacy.right
        right = left + childPrivacy.measuredWidth
        childPrivacy.layout(left, top, right, bottom)

        top = childPrivacy.bottom + 30.dp
        bottom = top + guideArrow.measuredHeight
        left = 76.dp
        right = left + guideArrow.measuredWidth
        guideArrow.layout(left, top, right, bottom)

        // Spacing is measured from the warning's bottom, so the button's position depends on the
        // warning's measured height even while it is invisible.
        top = guideArrow.bottom + 68.dp
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)

        // The bottom group is anchored to the container's bottom edge: the icon ends 168dp above
        // it, and the hint ends 64dp above the icon.
        bottom = measuredHeight - 168.dp
        top = bottom - wechat.measuredHeight
        left = (measuredWidth - wechat.measuredWidth) / 2
        right = left + wechat.measuredWidth
        wechat.layout(left, top, right, bottom)

        bottom = wechat.top - 64.dp
        top = bottom - otherLoginHint.measuredHeight
        left = (measuredWidth - otherLoginHint.measuredWidth) / 2
        right = left + otherLoginHint.measuredWidth
        otherLoginHint.layout(left, top, right, bottom)
    }

    // Blinks the agreement hint three times, ending hidden.
    fun hintAnimation() {
        // Seven keyframes make six equal segments of about 500 ms each over 3000 ms; the "alpha"
        // property maps to setAlpha on the view.
        ObjectAnimator.ofFloat(guideArrow, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f)
            .setDuration(3000L).start()
    }

}
