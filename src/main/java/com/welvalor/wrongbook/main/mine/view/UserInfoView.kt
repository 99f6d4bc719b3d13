/*
 * A white profile header ViewGroup that lazily builds its child views (a title, share and setting
 * icons, avatar, phone text, id or login hint, a free-VIP badge, a VIP icon and an arrow) and adds
 * them all in the constructor. onMeasure fixes the height at 360.dp, assigns fixed layout params
 * to some children and then measures them all. onLayout places a few children at fixed offsets and
 * positions the rest against siblings laid out earlier in the same pass, so the order of its calls
 * matters. Public children are exposed so callers can set content, listeners and visibility.
 */
package com.welvalor.wrongbook.main.mine.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class UserInfoView :
    ViewGroup {
    private val hint by lazy {
        AppCompatTextView(context).apply {
            text = "个人中心"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val share by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_mine_share)
            // With 10.dp padding on every side inside the 58.dp box set in onMeasure, 38.dp is
            // left for the icon.
            val dp = 10.dp
            setPadding(dp, dp, dp, dp)
        }
    }

    val setting by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_mine_setting)
            val dp = 10.dp
            setPadding(dp, dp, dp, dp)
        }
    }

    val avatar by lazy {
        AppCompatImageView(context).apply {
        }
    }

    val phone by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val loginHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
            text = "基于错题，精准学习"
            // INVISIBLE rather than GONE keeps the view measured and laid out, so it can be
            // revealed without changing positions.
            visibility = INVISIBLE
        }
    }

    val idText by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
            // idText's measured height is used when centring phone, so it stays INVISIBLE rather
            // than GONE while hidden.
            visibility = INVISIBLE
        }
    }

    val free by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff3c71c4.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xff3c71c4.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(20f.dp)
            gravity = Gravity.CENTER
            text = "免费领VIP"
            visibility = INVISIBLE
        }
    }

    val vip by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_mine_top_vip)
            visibility = INVISIBLE
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_main_mine_arrow)
        }
    }

    /**
     * Children are drawn in the order they are added, so later ones draw over earlier ones where
     * they overlap.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(Color.WHITE)
        addView(hint)
        addView(share)
        addView(setting)
        addView(avatar)
        addView(phone)
        addView(idText)
        addView(loginHint)
        addView(free)
        addView(vip)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec, while the height is 360.dp whatever
        // heightMeasureSpec asks for.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 360.dp)
        share.setLayoutParams(58.dp, 58.dp)
        setting.setLayoutParams(58.dp, 58.dp)
        avatar.setLayoutParams(128.dp, 128.dp)
        free.setLayoutParams(168.dp, 40.dp)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so vip takes its drawable's height at a fixed
        // 52.dp width.
        vip.setLayoutParams(52.dp, -2)
        arrow.setLayoutParams(16.dp, 28.dp)
        // This must come after the layout params above, because each child is measured from its
        // own params against these specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        hint.layout(36.dp, 88.dp, 36.dp + hint.measuredWidth, 88.dp + hint.measuredHeight)
        // Vertically centred on hint. For example, a 40px hint and a 58px setting give an offset
        // of (40-58)/2 = -9, so the icon starts 9px above hint's top.
        setting.layout(
            measuredWidth - 56.dp - setting.measuredWidth, hint.top + (hint.measuredHeight - setting.measuredHeight) / 2,
            measuredWidth - 56.dp, hint.top + (hint.measuredHeight - setting.measuredHeight) / 2 + setting.measuredHeight
        )
        // This reads setting.left, so setting has to be laid out first.
        share.layout(
            setting.left - 50.dp - share.measuredWidth, hint.top + (hint.measuredHeight - share.measuredHeight) / 2,
            setting.left - 50.dp, hint.top + (hint.measuredHeight - share.measuredHeight) / 2 + share.measuredHeight
        )
        avatar.layout(
            32.dp, 190.dp,
            32.dp + avatar.measuredWidth, 190.dp + avatar.measuredHeight
        )
        // phone, the 20.dp gap and idText are centred as one block within the avatar's height. For
        // example, 128 - 50 - 30 - 20 = 28 gives a top offset of 14.
        phone.layout(
            avatar.right + 20.dp, avatar.top + (avatar.measuredHeight - phone.measuredHeight - idText.measuredHeight - 20.dp) / 2,
            avatar.right + 20.dp + phone.measuredWidth, avatar.top + (avatar.measuredHeight - phone.measuredHeight - idText.measuredHeight - 20.dp) / 2 + phone.measuredHeight
        )
        vip.layout(
            phone.right + 22.dp, phone.top + (phone.measuredHeight - vip.measuredHeight) / 2,
            phone.right + 22.dp + vip.measuredWidth, phone.top + (phone.measuredHeight - vip.measuredHeight) / 2 + vip.measuredHeight
        )
        idText.layout(phone.left, phone.bottom + 20.dp, phone.left + idText.measuredWidth, phone.bottom + 20.dp + idText.measuredHeight)
        // loginHint takes the same slot as idText, and only their visibility decides which one
        // shows.
        loginHint.layout(phone.left, phone.bottom + 20.dp, phone.left + loginHint.measuredWidth, phone.bottom + 20.dp + loginHint.measuredHeight)
        arrow.layout(
            measuredWidth - 40.dp - arrow.measuredWidth, avatar.top + (avatar.measuredHeight - arrow.measuredHeight) / 2,
            measuredWidth - 40.dp, avatar.top + (avatar.measuredHeight - arrow.measuredHeight) / 2 + arrow.measuredHeight
        )
        // Centred on the idText row and ending 16.dp left of arrow, so arrow and idText must
        // already be positioned.
        free.layout(
            arrow.left - 16.dp - free.measuredWidth, idText.top + (idText.measuredHeight - free.measuredHeight) / 2,
            arrow.left - 16.dp, idText.top + (idText.measuredHeight - free.measuredHeight) / 2 + free.measuredHeight
        )
    }
}
