/*
 * Builds a fixed, centred login screen inside a custom ViewGroup, which also closes its
 * LoginActivity once a login has been recorded. Every child is created lazily, but init adds each
 * one, so all of them exist as soon as the view is constructed. onMeasure gives each child its
 * size and then measures it. onLayout places the children one under another, each centred
 * horizontally, using the sizes from that measure pass. Window focus changes check the stored
 * login state and can end the hosting activity.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.qxb.mmkv.isLogin
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class BodyView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The logo is a rounded-corner picture drawable built from a bitmap decoded from resources,
     * with a corner radius of 10dp. The decoding happens on first access, which is the addView
     * call in init.
     */
    private val qxb by lazy {
        MyImageView(context).apply {
            setImageDrawable(
                RoundRectPictureDrawable(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.mipmap.ic_launcher_rect
                    ), 10f.dp
                )
            )
        }
    }

    private val phoneHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "本机号码"
        }
    }

    private val phoneHint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "若该手机号未注册，我们将自动为您注册"
        }
    }

    /**
     * The one-tap login button starts INVISIBLE rather than GONE, so it is still measured and laid
     * out and its slot in the column stays reserved. Code outside this class has to make it
     * visible.
     */
    private val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "本机号码一键登录"
            visibility = INVISIBLE
        }
    }

    /**
     * This property is public, like wechat and loading, so the hosting screen can attach click
     * handling and change visibility.
     */
    val switch by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF878787.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xFFE1E1E1.toInt()
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "使用其他号码"
        }
    }

    private val otherLoginHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            text = "其他登录方式"
        }
    }

    val wechat by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_login_wechat)
        }
    }

    /**
     * No text is set here, so the overlay shows only its half-transparent rounded background until
     * outside code fills it in and makes it visible.
     */
    val loading by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 33f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            background = RoundRectDrawable(0x80000000.toInt(), 10f.dp)
            visibility = INVISIBLE
        }
    }

    /**
     * The order of addView sets the drawing order, so loading, added last, draws above every other
     * child where they overlap.
     */
    init {
        addView(qxb)
        addView(phoneHint)
        addView(phoneHint2)
        addView(sure)
        addView(switch)
        addView(otherLoginHint)
        addView(wechat)
        addView(loading)
    }

    /**
     * super.onMeasure first sets this view's own size from the specs. The fixed child sizes are
     * then set before measureChildren, because measureChildren measures each child against its
     * layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width of the logo is fixed, and its height comes from the drawable. The logo's
        // measured height therefore decides where everything from phoneHint2 to sure lands.
        qxb.setLayoutParams(130.dp, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        switch.setLayoutParams(580.dp, 88.dp)
        wechat.setLayoutParams(104.dp, 104.dp)
        loading.setLayoutParams(522.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are centred with left = (measuredWidth - childWidth) / 2; for example, a
        // 1000px-wide view and a 600px-wide child give left = 200.
        var start = 40.dp
        var end = start + qxb.measuredHeight
        var left = (measuredWidth - qxb.measuredWidth) / 2
        qxb.layout(left, start, left + qxb.measuredWidth, end)

        // From here on, start chains from the previous bottom. phoneHint2 begins 150dp below the
        // logo, and sure begins 72dp below phoneHint2.
        start = end + 150.dp
        end = start + phoneHint2.measuredHeight
        left = (measuredWidth - phoneHint2.measuredWidth) / 2
        phoneHint2.layout(left, start, left + phoneHint2.measuredWidth, end)
        // 本机号码 sits 20dp above the hint, centred like it.
        left = (measuredWidth - phoneHint.measuredWidth) / 2
        phoneHint.layout(left, phoneHint2.top - 20.dp - phoneHint.measuredHeight, left + phoneHint.measuredWidth, phoneHint2.top - 20.dp)

        start = end + 72.dp
        end = start + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        sure.layout(left, start, left + sure.measuredWidth, end)

        // switch does not follow the chain and always starts at 510dp from the top, so changing
        // the logo or hint sizes moves sure but not switch.
        start = 510.dp
        end = start + switch.measuredHeight
        left = (measuredWidth - switch.measuredWidth) / 2
        switch.layout(left, start, left + switch.measuredWidth, end)

        // otherLoginHint and wechat chain again from switch's bottom, with gaps of 100dp and 30dp.
        start = end + 100.dp
        end = start + otherLoginHint.measuredHeight
        left = (measuredWidth - otherLoginHint.measuredWidth) / 2
        otherLoginHint.layout(left, start, left + otherLoginHint.measuredWidth, end)

        start = end + 30.dp
        end = start + wechat.measuredHeight
        left = (measuredWidth - wechat.measuredWidth) / 2
        wechat.layout(left, start, left + wechat.measuredWidth, end)

        // The overlay is pinned at 820dp from the top whatever the content above, centred like the
        // other children.
        start = 820.dp
        end = start + loading.measuredHeight
        left = (measuredWidth - loading.measuredWidth) / 2
        loading.layout(left, start, left + loading.measuredWidth, end)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Close the login screen once a login has completed elsewhere
        if (hasWindowFocus) {
            // This only acts when the view's context is the LoginActivity itself. With any other
            // context, a true isLogin does nothing. exitQuickLogin runs before finish.
            if (isLogin) {
                context?.let {
                    if (it is LoginActivity) {
                        it.exitQuickLogin()
                        it.finish()
                    }
                }
            }
        }
    }
}
