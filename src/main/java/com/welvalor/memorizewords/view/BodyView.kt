/*
 * Builds a login panel as a custom ViewGroup that places its children by hand: a rounded logo, a
 * hint line, two rounded text buttons, a red guide message and a loading overlay. All six children
 * are lazy, but the init block creates them by adding them in a fixed order. onMeasure pins child
 * sizes and measures them, then onLayout stacks them at dp offsets, mostly centred across the
 * width. The sure button, the overlay and the guide start hidden; hintAnimation and callers using
 * the public switch and loading fields change what shows.
 */
package com.welvalor.memorizewords.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.memorizewords.mmkv.isLogin
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.setLayoutParams

class BodyView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Decoded from the launcher mipmap and drawn with 10dp rounded corners; onMeasure pins its
     * width while its height follows the drawable.
     */
    private val logoImage by lazy {
        MyImageView(context).apply {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
            val corners = getDp(10f)
            setImageDrawable(RoundRectPictureDrawable(bitmap, corners))
        }
    }

    private val phoneHint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            text = "若该手机号未注册，我们将自动为您注册"
        }
    }

    /**
     * Starts INVISIBLE, so it draws nothing, but unlike GONE it is still measured and laid out and
     * keeps its space.
     */
    private val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296CD6.toInt()
            setRadii(getDp(10f))
            gravity = Gravity.CENTER
            text = "本机号码一键登录"
            visibility = View.INVISIBLE
        }
    }

    /**
     * Public, unlike the other buttons, so code outside this view can reach it.
     */
    val switch by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff878787.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xffE1E1E1.toInt()
            backgroundPaint.color = 0xffffffff.toInt()
            setRadii(getDp(10f))
            gravity = Gravity.CENTER
            text = "使用其他号码"
        }
    }

    /**
     * Alpha 0 keeps its space laid out while showing nothing until hintAnimation fades it in.
     */
    private val guideArrow by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xffff0000.toInt())
            text = "请勾选同意用户协议后再点击登录按钮登录"
            alpha = 0f
            val arrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_login_guide_arrow, null)
            arrow?.let {
                compoundDrawablePadding = getDp(10)
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to 24dp first; if the drawable lookup returns null the text shows without an
                // arrow.
                it.setBounds(0, 0, getDp(24), getDp(24))
                setCompoundDrawables(it, null, null, null)
            }
        }
    }

    /**
     * Public and given no text here, so callers set the message and visibility; the
     * half-transparent black background lets it dim what lies beneath.
     */
    val loading by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(33f))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
            background = RoundRectDrawable(0x80000000.toInt(), getDp(10f))
            visibility = View.INVISIBLE
        }
    }

    /**
     * Reading each lazy property here creates it, and the add order is the draw order, so loading
     * is drawn above everything else.
     */
    init {
        addView(logoImage)
        addView(phoneHint2)
        addView(sure)
        addView(switch)
        addView(guideArrow)
        addView(loading)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own size from the specs; the params below are pinned before
        // measureChildren so each child is measured against those fixed sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        logoImage.setLayoutParams(getDp(130), ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(getDp(580), getDp(88))
        switch.setLayoutParams(getDp(580), getDp(88))
        loading.setLayoutParams(getDp(522), getDp(88))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Logo, hint and sure are chained, each top a fixed gap below the previous bottom, while
     * switch, guideArrow and loading use absolute tops. Centring uses (measuredWidth - childWidth)
     * / 2, so a 1080 px view and a 580 px child give left 250.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(40)
        var bottom = top + logoImage.measuredHeight
        var left = (measuredWidth - logoImage.measuredWidth) / 2
        var right = left + logoImage.measuredWidth
        logoImage.layout(left, top, right, bottom)

        top = bottom + getDp(150)
        bottom = top + phoneHint2.measuredHeight
        left = (measuredWidth - phoneHint2.measuredWidth) / 2
        right = left + phoneHint2.measuredWidth
        phoneHint2.layout(left, top, right, bottom)

        top = bottom + getDp(72)
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)

        top = getDp(510)
        bottom = top + switch.measuredHeight
        left = (measuredWidth - switch.measuredWidth) / 2
        right = left + switch.measuredWidth
        switch.layout(left, top, right, bottom)

        top = getDp(788)
        bottom = top + guideArrow.measuredHeight
        // The guide starts 56dp from the left edge instead of being centred.
        left = getDp(56)
        right = left + guideArrow.measuredWidth
        guideArrow.layout(left, top, right, bottom)

        top = getDp(820)
        bottom = top + loading.measuredHeight
        left = (measuredWidth - loading.measuredWidth) / 2
        right = left + loading.measuredWidth
        loading.layout(left, top, right, bottom)
    }

    // Once a login has completed, leave quick login and close the login screen.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus && isLogin()) {
            context?.let {
                if (it is LoginActivity) {
                    it.exitQuickLogin()
                    it.finish()
                }
            }
        }
    }

    /**
     * The alpha keyframes 0,1,0,1,0,1,0 run over 3000 ms, giving three flashes and ending at 0,
     * which hides the guide again.
     */
    fun hintAnimation() {
        ObjectAnimator.ofFloat(guideArrow, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f)
            .setDuration(3000L).start()
    }
}
