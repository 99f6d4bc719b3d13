/*
 * Builds the quick-login body as a ViewGroup that places each child at absolute positions instead
 * of using a layout manager. Every child is a lazy property, and the init block creates them all
 * by adding them. onMeasure gives four children fixed dp sizes and then measures every child.
 * onLayout stacks the upper group downward from the top, puts two views at fixed dp offsets, and
 * anchors the last two upward from the bottom edge. Two views are public so outside code can reach
 * them, hintAnimation flashes the warning text, and regaining focus after a login closes the
 * hosting LoginActivity.
 */
package com.welvalor.wrongbook.login.quick.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.login.LoginActivity
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class BodyView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Each lazy child is built on first access, and the init block's addView calls are that first
     * access.
     */
    private val qxb by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_login_qxb_text)
        }
    }
    private val phoneHint by lazy {
        AppCompatTextView(context).apply {
            // getDp already returns pixels, so the size is passed as COMPLEX_UNIT_PX to stop the
            // system from scaling it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF666666.toInt())
            text = "本机号码"
        }
    }
    private val phoneHint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF666666.toInt())
            text = "若该手机号未注册，我们将自动为您注册"
        }
    }
    private val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "本机号码一键登录"
            // INVISIBLE still measures and lays out the button, so its slot stays reserved while
            // it cannot be seen.
            visibility = INVISIBLE
        }
    }
    val switch by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xFF202020.toInt())
            backgroundPaint.color = 0xFFE1E1E1.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "切换手机号"
        }
    }
    private val guideArrow by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFFFF0000.toInt())
            text = "请勾选同意用户协议后再点击登录按钮登录"
            // A fully transparent view still takes its space, so the text stays in place until
            // hintAnimation fades it in.
            alpha = 0f
            val drawable =
                ResourcesCompat.getDrawable(resources, R.mipmap.ic_login_guide_arrow, null)
            // If the drawable is missing, the text is shown with no icon and no extra padding.
            if (null != drawable) {
                compoundDrawablePadding = getDp(10)
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first or the icon would be drawn with whatever bounds it already has.
                drawable.setBounds(0, 0, getDp(24), getDp(24))
                setCompoundDrawables(drawable, null, null, null)
            }
        }
    }
    private val otherLoginHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF666666.toInt())
            text = "其他登录方式"
        }
    }
    val wechat by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_login_wechat)
        }
    }

    /**
     * The order of these calls sets child order and drawing order, so later children draw over
     * earlier ones where they overlap.
     */
    init {
        addView(qxb)
        addView(phoneHint)
        addView(phoneHint2)
        addView(sure)
        addView(switch)
        addView(guideArrow)
        addView(otherLoginHint)
        addView(wechat)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent call sets this view's own size from the specs, and the later layout params
        // must be set before measureChildren because it reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children not listed here keep the default params from addView, which are wrap_content in
        // both directions.
        setLayoutParams(qxb, getDp(256), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(sure, getDp(580), getDp(88))
        setLayoutParams(switch, getDp(580), getDp(88))
        setLayoutParams(wechat, getDp(104), getDp(104))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The l, t, r and b arguments are ignored, and every position is relative to this view's
        // own measured size.
        var top = getDp(40)
        var bottom = top + qxb.measuredHeight
        var left = getDp(62)
        var right = left + qxb.measuredWidth
        qxb.layout(left, top, right, bottom)
        // Each upper child starts a fixed gap below the previous child's bottom, so a taller logo
        // pushes the hints and button down.
        top = bottom + getDp(78)
        bottom = top + phoneHint.measuredHeight
        left = (measuredWidth - phoneHint.measuredWidth) / 2
        right = left + phoneHint.measuredWidth
        phoneHint.layout(left, top, right, bottom)
        top = bottom + getDp(90)
        bottom = top + phoneHint2.measuredHeight
        left = (measuredWidth - phoneHint2.measuredWidth) / 2
        right = left + phoneHint2.measuredWidth
        phoneHint2.layout(left, top, right, bottom)
        top = bottom + getDp(72)
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // The switch button uses a fixed top that does not depend on the views stacked above it.
        top = getDp(510)
        bottom = top + switch.measuredHeight
        left = (measuredWidth - switch.measuredWidth) / 2
        right = left + switch.measuredWidth
        switch.layout(left, top, right, bottom)
        top = getDp(788)
        bottom = top + guideArrow.measuredHeight
        left = getDp(56)
        right = left + guideArrow.measuredWidth
        guideArrow.layout(left, top, right, bottom)
        // With a height of 1000 px and getDp(40) equal to 40 px, the wechat bottom lands at 960 px
        // and its top moves up by its own height.
        bottom = measuredHeight - getDp(40)
        top = bottom - wechat.measuredHeight
        left = (measuredWidth - wechat.measuredWidth) / 2
        right = left + wechat.measuredWidth
        wechat.layout(left, top, right, bottom)
        // This reads wechat.top, so wechat must be laid out before this hint is placed.
        bottom = wechat.top - getDp(30)
        top = bottom - otherLoginHint.measuredHeight
        left = (measuredWidth - otherLoginHint.measuredWidth) / 2
        right = left + otherLoginHint.measuredWidth
        otherLoginHint.layout(left, top, right, bottom)
    }

    // Once a login has completed elsewhere, leave quick login and close the screen
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // The check only runs when focus is gained, for example when the user returns from another
        // screen.
        if (hasWindowFocus) {
            if (isLogin()) {
                (context as? LoginActivity)?.apply {
                    exitQuickLogin()
                    finish()
                }
            }
        }
    }

    fun hintAnimation() {
        // The six segments of 500 ms each flash the text three times and end at alpha 0, so it is
        // hidden again afterwards.
        ObjectAnimator.ofFloat(guideArrow, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f)
            .setDuration(3000).start()
    }
}
