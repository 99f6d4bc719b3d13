/*
 * Builds the About screen entirely in code as a ViewGroup that measures and positions its children
 * by hand rather than through a layout file. Every child is a lazily created property, and the
 * init block is the first to touch them, attaching each one in a fixed order. Measuring runs in
 * two passes: the white title background is sized only after the status bar and title have been
 * measured. Layout then stacks everything top-down, with each child's position derived from the
 * one above it.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.memorizewords.view.ItemContentView
import com.welvalor.memorizewords.view.ItemContentView2
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.appVersionName
import com.evrorel.extension.setLayoutParams

class AboutActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    /**
     * The label text is applied through the shared setTitle extension, so its styling comes from
     * there, not from this class.
     */
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("关于我们")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Added before the status bar, back button and title, so it is drawn beneath them as their
     * white backing.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Shows the launcher bitmap wrapped in a RoundRectPictureDrawable with a 44dp corner value; it
     * is given a fixed 204dp square in onMeasure.
     */
    val qxb: AppCompatImageView by lazy {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
        AppCompatImageView(context).apply {
            setImageDrawable(RoundRectPictureDrawable(bitmap, 44f.dp))
        }
    }

    /**
     * Text sizes here are pixel values converted from dp, so they ignore the user's font scale
     * setting.
     */
    private val version: AppCompatTextView by lazy {
        val versionTitle = "版本 ${context.appVersionName}"
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF282828.toInt())
            text = versionTitle
        }
    }

    /**
     * Despite its name, it shows the device brand from Build.BRAND in lower case.
     */
    private val channel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF282828.toInt())
            text = Build.BRAND.lowercase()
        }
    }

    val scrollView by lazy {
        ScrollView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The four separators are identical but separate instances, because a single View can be
     * attached to only one parent.
     */
    val div by lazy {
        View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp)
            setBackgroundColor(Color.parseColor("#D8D8D8"))
        }
    }

    val div1 by lazy {
        View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp)
            setBackgroundColor(Color.parseColor("#D8D8D8"))
        }
    }

    val div2 by lazy {
        View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp)
            setBackgroundColor(Color.parseColor("#D8D8D8"))
        }
    }

    val div3 by lazy {
        View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp)
            setBackgroundColor(Color.parseColor("#D8D8D8"))
        }
    }

    /**
     * Holds the rows and separators in a vertical column and is the only direct child of
     * scrollView.
     */
    val linearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    val copyright by lazy {
        ItemContentView(context).apply {
            des.text = "版权所有"
            content.text = "示例公司"
        }
    }

    val agreement by lazy {
        ItemContentView2(context).apply {
            des.text = "用户服务协议"
        }
    }

    val privacy by lazy {
        ItemContentView2(context).apply {
            des.text = "用户隐私协议"
        }
    }

    val childPrivacy by lazy {
        ItemContentView2(context).apply {
            des.text = "儿童隐私协议"
        }
    }

    val update by lazy {
        ItemContentView(context).apply {
            des.text = "检查更新"
        }
    }

    val patch by lazy {
        ItemContentView(context).apply {
            des.text = "补丁版本"
            content.text = "无补丁可用"
        }
    }

    val log by lazy {
        ItemContentView2(context).apply {
            des.text = "上报日志"
        }
    }

    /**
     * Order of addView sets drawing order: later children are drawn on top of earlier ones.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(qxb)
        addView(scrollView)
        scrollView.addView(linearLayout)
        linearLayout.apply {
            addView(copyright)
            addView(div)
            addView(agreement)
            addView(div1)
            addView(privacy)
            addView(div2)
            addView(childPrivacy)
            addView(div3)
            addView(update)
        }
        addView(version)
        addView(channel)
    }

    /**
     * super.onMeasure fixes this container's own size from the incoming specs before the children
     * are measured against them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren so that pass measures back and qxb at 48x46dp
        // and 204x204dp.
        back.setLayoutParams(48.dp, 46.dp)
        qxb.setLayoutParams(204.dp, 204.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The white title area covers the status bar and the title with its vertical margins
        titleBackground.setLayoutParams(
            measuredWidth,
            24.dp + title.measuredHeight + 24.dp + statusBar.measuredHeight
        )
        // Needs a second measure because its height depends on the title and status bar heights
        // from the first pass, e.g. a 20dp title and a 24dp bar give 24+20+24+24 = 92dp.
        measureChild(titleBackground, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleBottom)

        // Centres back vertically on the title, e.g. a 20dp title and a 46dp back button give
        // (20-46)/2 = -13dp, so the button reaches 13dp above the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        back.layout(backLeft, backTop, backLeft + back.measuredWidth, backBottom)

        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )

        // The icon sits 54dp below the white title area and is centred horizontally with integer
        // division.
        val qxbTop = titleBackground.bottom + 54.dp
        val qxbBottom = qxbTop + qxb.measuredHeight
        val qxbLeft = (measuredWidth - qxb.measuredWidth) / 2
        qxb.layout(qxbLeft, qxbTop, qxbLeft + qxb.measuredWidth, qxbBottom)

        // Leaves a 156dp gap under the icon (48+48+36+24), and the version and brand text are
        // placed inside that gap.
        val scrollViewTop = qxb.bottom + 48.dp + 48.dp + 36.dp + 24.dp
        val scrollViewBottom = scrollViewTop + scrollView.measuredHeight
        scrollView.layout(0, scrollViewTop, 0 + scrollView.measuredWidth, scrollViewBottom)

        // The version label starts 40dp under the icon, inside the gap left above the scroll view.
        val versionTop = qxb.bottom + 40.dp
        val versionBottom = versionTop + version.measuredHeight
        val versionLeft = (measuredWidth - version.measuredWidth) / 2
        version.layout(
            versionLeft,
            versionTop,
            versionLeft + version.measuredWidth,
            versionBottom
        )

        // Sits 2dp under the version label and is centred on its own measured width.
        val channelTop = versionBottom + 2.dp
        val channelBottom = channelTop + channel.measuredHeight
        val channelLeft = (measuredWidth - channel.measuredWidth) / 2
        channel.layout(
            channelLeft,
            channelTop,
            channelLeft + channel.measuredWidth,
            channelBottom
        )
    }
}
