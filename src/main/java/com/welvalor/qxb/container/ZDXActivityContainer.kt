/*
 * Builds a full-screen practice screen from lazily created child views and adds them in a fixed
 * order in init. onMeasure measures every child, then gives the RecyclerView only the height left
 * after the fixed children and gaps. onLayout stacks the status bar, title, selector and list from
 * the top, and places the start button and advanced-mode row from the bottom. The list, the
 * advanced-mode row and the selector's all-selected control are shown at half alpha. A clickable
 * overlay placed over the list takes its touches.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ItemSelectView9
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ZDXActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
  val statusBar by lazy {
    View(context).apply {
    }
  }
  val title by lazy {
    AppCompatTextView(context).setTitle("针对学练习")
  }
  val back by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.drawable.icon_arrow_left_black)
      setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
    }
  }

  /**
   * The all-selected control is made visible but half transparent and disabled, so it shows
   * without responding.
   */
  val select by lazy {
    ItemSelectView9(context).apply {
      knowledgeAllSelected.visibility = VISIBLE
      knowledgeTitle.alpha = 0.5f
      knowledgeAllSelected.alpha = 0.5f
      knowledgeAllSelected.isEnabled = false
    }
  }

  val content by lazy {
    RecyclerView(context).apply {
      overScrollMode = View.OVER_SCROLL_NEVER
      layoutManager = LinearLayoutManager(context)
      clipToPadding = false
      setPadding(0, 0, 0, getDp(20))
      alpha = 0.5f
    }
  }

  /**
   * Gets the same bounds as content in onLayout and is added after it, so it draws on top and its
   * clickable flag consumes touches meant for the list.
   */
  val contentBlockClicks by lazy {
    View(context).apply {
      isClickable = true
    }
  }

  val gjms by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
      setTextColor(Color.BLACK)
      setPadding(getDp(10))
      ResourcesCompat.getDrawable(resources, R.drawable.ic_core_recommend_arrow, null)?.apply {
        // setCompoundDrawables draws with the bounds it is given, so setBounds must run first or
        // the arrow has no size.
        compoundDrawablePadding = getDp(6 * 3)
        setBounds(0, 0, getDp(2 * 6), getDp(3 * 6))
        setCompoundDrawables(null, null, this, null)
      }
      // Two spans are joined: the label is bold and slightly larger, and the note in brackets is
      // not bold. AbsoluteSizeSpan with an int takes pixels, matching the pixel text size above.
      val text = SpannableStringBuilder()

      SpannableString("高级模式").apply {
        setSpan(ForegroundColorSpan(Color.BLACK), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(getDp(28)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }.also(text::append)

      SpannableString("（手动调整题型分类）").apply {
        setSpan(ForegroundColorSpan(0xFF101010.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(getDp(26)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }.also(text::append)

      setText(text)
      alpha = 0.5f
      isEnabled = false
    }
  }

  val button by lazy {
    BorderTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
      setTextColor(Color.WHITE)
      paint.isFakeBoldText = true
      backgroundPaint.color = 0xFF0360FD.toInt()
      backgroundBorderPaint.color = 0xFF0360FD.toInt()
      backgroundBorderPaint.strokeWidth = getDp(2f)
      border = getDp(1f)
      radii = getDp(10f)
      gravity = Gravity.CENTER
      text = "开始做题"
    }
  }

  /**
   * addView order sets drawing and touch order, so later children such as contentBlockClicks sit
   * above earlier ones.
   */
  init {
    setBackgroundColor(Color.WHITE)
    addView(statusBar)
    addView(back)
    addView(title)
    addView(select)
    addView(content)
    addView(contentBlockClicks)
    addView(gjms)
    addView(button)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Fixed sizes are assigned before measureChildren so that the measure pass uses them.
    back.setLayoutParams(getDp(48), getDp(46))
    button.setLayoutParams(getDp(566), getDp(88))
    measureChildren(widthMeasureSpec, heightMeasureSpec)
    // Takes what is left for the list after the fixed gaps used in onLayout: 24 above and 24 below
    // the title, 30 between the advanced-mode row and the button, 64 under the button, and 20
    // between the list and the advanced-mode row.
    var height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - select.measuredHeight - gjms.measuredHeight
    height -= button.measuredHeight
    height -= getDp(20) // padding
    height -= getDp(30) // gjms padding
    height -= getDp(64) // bottom padding
    height -= getDp(24) // title padding
    height -= getDp(24) // select padding
    content.setLayoutParams(measuredWidth, height)
    // The list is measured again because its layout params changed after measureChildren.
    measureChild(content, widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

    // The title is centered horizontally, 24 below the status bar.
    var t = statusBar.bottom + getDp(24)
    var b = t + title.measuredHeight
    var l = (measuredWidth - title.measuredWidth) / 2
    var r = l + title.measuredWidth
    title.layout(l, t, r, b)

    var bottomY = b + getDp(24)

    // Centers back vertically on the title. If the title measures 40 px and back 46 px, back
    // starts 3 px above the title top.
    t = title.top + (title.measuredHeight - back.measuredHeight) / 2
    b = t + back.measuredHeight
    l = getDp(38)
    r = l + back.measuredWidth
    back.layout(l, t, r, b)

    t = bottomY
    b = t + select.measuredHeight
    l = 0
    r = l + select.measuredWidth
    select.layout(l, t, r, b)

    // The list starts directly under the selector and ends 20 above the advanced-mode row, so the
    // height computed in onMeasure fills the gap exactly.
    t = select.bottom
    b = t + content.measuredHeight
    l = 0
    r = l + content.measuredWidth
    content.layout(l, t, r, b)
    contentBlockClicks.layout(l, t, r, b)

    // The button is anchored 64 above the bottom edge and centered horizontally.
    b = measuredHeight - getDp(64)
    t = b - button.measuredHeight
    l = (measuredWidth - button.measuredWidth) / 2
    r = l + button.measuredWidth
    button.layout(l, t, r, b)

    // The advanced-mode row sits 30 above the button, inset 30 from the left.
    b = t - getDp(30)
    t = b - gjms.measuredHeight
    l = getDp(30)
    r = l + gjms.measuredWidth
    gjms.layout(l, t, r, b)
  }
}
