/*
 * Builds an about screen as a ViewGroup that places every child by hand. Each child is created
 * lazily, but init adds all of them at once. Add order fixes drawing order, so the white title
 * background draws beneath the status bar, back button and title. onMeasure sets fixed sizes for
 * the back button and logo, measures all children, then sizes the title background from the status
 * bar and title heights. onLayout relies on those measured sizes and stacks children top to bottom
 * from the edges of views it has already placed.
 */
package com.welvalor.wrongbook.mine.about

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.about.view.ItemContentView
import com.welvalor.wrongbook.mine.about.view.ItemContentView2
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.getAppVersionName
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
  /**
   * Its measured height pushes the title down and forms part of the title background height.
   */
  val statusBar by lazy { View(context) }

  private val titleBackground by lazy {
    View(context).apply {
      setBackgroundColor(Color.WHITE)
    }
  }
  val title by lazy { AppCompatTextView(context).setTitle("关于我们") }
  val back by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.mipmap.ic_core_back)
      setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
    }
  }
  val qxb by lazy {
    AppCompatImageView(context).apply {
      val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect)
      val rx = getDp(44f)
      val rectPicture = RoundRectPictureDrawable(bitmap, rx)
      setImageDrawable(rectPicture)
    }
  }
  private val version by lazy {
    AppCompatTextView(context).apply {
      val versionName = context.getAppVersionName()
      val text = "版本 $versionName"
      // COMPLEX_UNIT_PX means getDp's conversion is the only scaling, so the system font scale
      // does not change this size.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
      setTextColor(0xff282828.toInt())
      setText(text)
    }
  }
  private val channel by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
      setTextColor(0xff282828.toInt())
      setText(App.brand)
    }
  }
  private val copyright by lazy {
    ItemContentView(context).apply {
      des.setText("版权所有")
      content.setText("示例企业")
    }
  }
  val agreement by lazy {
    ItemContentView2(context).apply {
      des.setText("用户服务协议")
    }
  }
  val privacy by lazy {
    ItemContentView2(context).apply {
      des.setText("用户隐私协议")
    }
  }
  val childPrivacy by lazy {
    ItemContentView2(context).apply {
      des.setText("儿童隐私协议")
    }
  }
  val update by lazy {
    ItemContentView(context).apply {
      des.setText("检查更新")
    }
  }
  val patch by lazy {
    ItemContentView(context).apply {
      des.setText("补丁版本")
      content.setText("无补丁可用")
    }
  }
  val log by lazy {
    ItemContentView2(context).apply {
      des.setText("上报日志")
    }
  }

  init {
    // The 2dp gaps that onLayout leaves between rows let this grey show through as separators.
    setBackgroundColor(0xfff3f3f3.toInt())
    addView(titleBackground)
    addView(statusBar)
    addView(back)
    addView(title)
    addView(qxb)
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
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val size = getDp(48)
    // Layout params are reassigned on every pass, before measureChildren, so that this same pass
    // uses them.
    back.setLayoutParams(size, getDp(46))

    val qxbSize = getDp(204)
    qxb.setLayoutParams(qxbSize, qxbSize)
    measureChildren(widthMeasureSpec, heightMeasureSpec)

    // The two 24dp terms are the margins above and below the title. For example, a 72px status
    // bar, a 60px title and getDp(24)=72 give 72+60+72+72=276px.
    val titleBackgroundHeight = statusBar.measuredHeight +
            title.measuredHeight +
            getDp(24) +
            getDp(24)

    // This must come after measureChildren because it reads the measured status bar and title
    // heights. It spans the full container width.
    titleBackground.setLayoutParams(measuredWidth, titleBackgroundHeight).run {
      measureChild(this, widthMeasureSpec, heightMeasureSpec)
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    var left: Int
    var right: Int
    var top: Int
    var bottom: Int

    statusBar.layout(
      0,
      0,
      measuredWidth,
      statusBar.measuredHeight
    )

    top = statusBar.bottom + getDp(24)
    bottom = top + title.measuredHeight
    left = (measuredWidth - title.measuredWidth) / 2
    right = left + title.measuredWidth
    title.layout(left, top, right, bottom)

    // This centres back on the title's vertical midline. With a 60px title and a 138px back
    // button, the offset is (60-138)/2=-39, so the button extends above the title.
    top = title.top + (title.measuredHeight - back.measuredHeight) / 2
    bottom = top + back.measuredHeight
    left = getDp(38)
    right = left + back.measuredWidth
    back.layout(left, top, right, bottom)

    val titleBackgroundRight = titleBackground.measuredWidth + 0
    val titleBackgroundHeight = titleBackground.measuredHeight + 0
    titleBackground.layout(0, 0, titleBackgroundRight, titleBackgroundHeight)

    // The logo starts 54dp below the white header, not below the title itself.
    top = titleBackgroundHeight + getDp(54)
    bottom = top + qxb.measuredHeight
    left = (measuredWidth - qxb.measuredWidth) / 2
    right = left + qxb.measuredWidth
    qxb.layout(left, top, right, bottom)

    top = qxb.bottom + getDp(48) + getDp(48) + getDp(20)
    bottom = top + copyright.measuredHeight
    left = 0
    right = left + copyright.measuredWidth
    copyright.layout(left, top, right, bottom)

    // Version and channel are centered vertically between the logo and the copyright row
    top = qxb.bottom + (copyright.top - qxb.bottom - version.measuredHeight - channel.measuredHeight - getDp(2)) / 2
    // Example: with a 348px gap, version 84, channel 72 and a 6px spacer, the offset is
    // (348-84-72-6)/2=93px below the logo.
    bottom = top + version.measuredHeight
    left = (measuredWidth - version.measuredWidth) / 2
    right = left + version.measuredWidth
    version.layout(left, top, right, bottom)

    // Channel sits 2dp under version, which matches the 2dp already subtracted in the centring
    // formula above.
    top = bottom + getDp(2)
    bottom = top + channel.measuredHeight
    left = (measuredWidth - channel.measuredWidth) / 2
    right = left + channel.measuredWidth
    channel.layout(left, top, right, bottom)

    // From here on, each row is left-aligned and starts 2dp below the previous row's bottom, so
    // changing any row's height shifts every row after it.
    top = copyright.bottom + getDp(2)
    bottom = top + agreement.measuredHeight
    left = 0
    right = left + agreement.measuredWidth
    agreement.layout(left, top, right, bottom)

    top = agreement.bottom + getDp(2)
    bottom = top + privacy.measuredHeight
    left = 0
    right = left + agreement.measuredWidth
    privacy.layout(left, top, right, bottom)

    top = privacy.bottom + getDp(2)
    bottom = top + childPrivacy.measuredHeight
    left = 0
    right = left + agreement.measuredWidth
    childPrivacy.layout(left, top, right, bottom)

    top = childPrivacy.bottom + getDp(2)
    bottom = top + update.measuredHeight
    left = 0
    right = left + agreement.measuredWidth
    update.layout(left, top, right, bottom)

    top = update.bottom + getDp(2)
    bottom = top + patch.measuredHeight
    left = 0
    right = left + patch.measuredWidth
    patch.layout(left, top, right, bottom)

    // Log is the last row. Its bottom depends on every row height above, and nothing here clamps
    // it to the container's measured height.
    top = patch.bottom + getDp(2)
    bottom = top + log.measuredHeight
    left = 0
    right = left + log.measuredWidth
    log.layout(left, top, right, bottom)
  }
}
