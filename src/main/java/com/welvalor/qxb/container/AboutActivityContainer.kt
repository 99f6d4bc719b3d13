/*
 * Builds an about screen as a custom ViewGroup: a white header strip holding a status-bar spacer,
 * a centered title and a back arrow, then the app icon, app name and version text, and a column of
 * full-width item rows below. Every child is a lazy property, but init adds all of them, so all
 * are created during construction. onMeasure fixes the sizes of the back arrow and icon, measures
 * every child, then sizes the header strip from the measured status bar and title. onLayout stacks
 * the children top-down in absolute pixels, placing each one from the edge of a view laid out
 * before it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.AppUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView6
import com.welvalor.qxb.view.ItemContentView7
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.setLayoutParams

class AboutActivityContainer(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    /**
     * Nothing here sets its size; its measured height decides where the title starts and how tall
     * the header strip is.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val agreement by lazy {
        ItemContentView7(context).apply {
            des.text = "用户服务协议"
        }
    }
    val privacy by lazy {
        ItemContentView7(context).apply {
            des.text = "用户隐私协议"
        }
    }
    val childPrivacy by lazy {
        ItemContentView7(context).apply {
            des.text = "儿童隐私协议"
        }
    }
    val update by lazy {
        ItemContentView6(context).apply {
            des.text = "检查更新"
        }
    }
    val patch by lazy {
        ItemContentView6(context).apply {
            des.text = "补丁版本"
            content.text = "无补丁可用"
        }
    }
    val log by lazy {
        ItemContentView7(context).apply {
            des.text = "上报日志"
        }
    }
    private val copyright by lazy {
        ItemContentView6(context).apply {
            des.text = "版权所有"
            content.text = "示例集团"
        }
    }
    private val channel by lazy {
        AppCompatTextView(context).apply {
            // The dp value is passed as raw pixels, so the text scales with screen density but not
            // with the user's font scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            // The version name is read at creation time, so this text is fixed for the life of the
            // view.
            text = "版本 ${AppUtils.getAppVersionName()}"
        }
    }
    private val version by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(0xff0065eb.toInt())
            paint.isFakeBoldText = true
            text = "巧学宝"
        }
    }
    val ivQxb by lazy {
        AppCompatImageView(context).apply {
            // The launcher bitmap is decoded from resources and drawn through a rounded-corner
            // drawable with a 20dp radius.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
            setImageDrawable(RoundRectPictureDrawable(bitmap, 20f.dp))
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Adding the header strip first makes it draw beneath the status bar, back arrow and
        // title, which are added after it and overlap it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(ivQxb)
        addView(version)
        addView(channel)
        addView(copyright)
        addView(agreement)
        addView(privacy)
        addView(childPrivacy)
        addView(update)
        addView(patch)
        addView(log)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth, which the header strip below uses as its width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params are set before measureChildren so the fixed sizes apply in the same pass.
        back.setLayoutParams(48.dp, 46.dp)
        ivQxb.setLayoutParams(146.dp, 146.dp)
        // The title and status bar must be measured here first; the next step reads their heights.
        // For example, at density 3, a 72px status bar and a 60px title give 72 + 60 + 72 + 72 =
        // 276px.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background covers the status bar and the title with its vertical margins
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Padding and the l, t, r, b arguments are ignored; every position is counted from the
        // container's own top-left corner.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleB = titleTop + title.measuredHeight
        val titleL = (measuredWidth - title.measuredWidth) / 2
        val titleR = title.measuredWidth + titleL
        title.layout(titleL, titleTop, titleR, titleB)

        // The arrow is centered on the title's vertical midpoint. A 60px title and a 138px arrow
        // give an offset of (60 - 138) / 2 = -39, so the arrow starts above the title's top.
        val backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backB = backT + back.measuredHeight
        val backL = 38.dp
        val backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)

        val backgroundB = 0 + titleBackground.measuredHeight
        val backgroundR = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, backgroundR, backgroundB)

        // The icon is placed from the header strip's bottom, not from the title, so it sits 80dp
        // below the full white strip.
        val ivQxbT = backgroundB + 80.dp
        val ivQxbB = ivQxbT + ivQxb.measuredHeight
        val ivQxbL = (measuredWidth - ivQxb.measuredWidth) / 2
        val ivQxbR = ivQxbL + ivQxb.measuredWidth
        ivQxb.layout(ivQxbL, ivQxbT, ivQxbR, ivQxbB)

        // This reads ivQxb.bottom, so the icon must be laid out before this line. The 210dp gap
        // holds the version and name text laid out next; their two heights plus 28dp and 16dp must
        // fit inside it, or they overlap this row.
        val copyrightT = ivQxb.bottom + 210.dp
        val copyrightB = copyrightT + copyright.measuredHeight
        val copyrightL = 0
        val copyrightR = copyrightL + copyright.measuredWidth
        copyright.layout(copyrightL, copyrightT, copyrightR, copyrightB)

        val versionT = ivQxb.bottom + 28.dp
        val versionB = versionT + version.measuredHeight
        val versionL = (measuredWidth - version.measuredWidth) / 2
        val versionR = versionL + version.measuredWidth
        version.layout(versionL, versionT, versionR, versionB)

        val channelT = versionB + 16.dp
        val channelB = channelT + channel.measuredHeight
        val channelL = (measuredWidth - channel.measuredWidth) / 2
        val channelR = channelL + channel.measuredWidth
        channel.layout(channelL, channelT, channelR, channelB)

        // The rows sit 2dp apart, so the container's white background shows between them.
        val agreementT = copyright.bottom + 2.dp
        val agreementB = agreementT + agreement.measuredHeight
        val agreementL = 0
        val agreementR = agreementL + agreement.measuredWidth
        agreement.layout(agreementL, agreementT, agreementR, agreementB)

        val privacyT = agreementB + 2.dp
        val privacyB = privacyT + privacy.measuredHeight
        val privacyL = 0
        // The rows below reuse agreementR, so all rows share agreement's right edge.
        privacy.layout(privacyL, privacyT, agreementR, privacyB)

        val childPrivacyT = privacyB + 2.dp
        val childPrivacyB = childPrivacyT + childPrivacy.measuredHeight
        val childPrivacyL = 0
        childPrivacy.layout(childPrivacyL, childPrivacyT, agreementR, childPrivacyB)

        val updateT = childPrivacyB + 2.dp
        val updateB = updateT + update.measuredHeight
        val updateL = 0
        update.layout(updateL, updateT, agreementR, updateB)

        // Each row reads the previous row's bottom, so this order of layout calls must be kept.
        patch.layout(0, updateB + 2.dp, agreementR, updateB + 2.dp + patch.measuredHeight)
        log.layout(0, patch.bottom + 2.dp, agreementR, patch.bottom + 2.dp + log.measuredHeight)
    }

}
