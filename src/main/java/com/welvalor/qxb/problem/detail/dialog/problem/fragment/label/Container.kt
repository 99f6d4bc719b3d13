/*
 * Builds a white, scrollable panel of labelled sections, each a black title row over a
 * RecyclerView, all created lazily and sized with dp values. Reading `scroll` in `init` builds
 * `content`, which builds every section, sets each to GONE and attaches them in display order.
 * Only the subject, source and mastery sections are attached in review mode. `onMeasure` sizes the
 * scroll view to the whole panel and a 12dp grey strip to its width. `onLayout` pins both to the
 * top-left corner, so the strip, added last, draws over the top edge of the scroll view.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.label

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.mmkv.getReviewMode
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
  ViewGroup(context, attrs) {

  /**
   * Vertical stack of a title above a RecyclerView. The inner views are local lazies, so code
   * outside reaches them only through this layout's children. Text size is given in px, so
   * `28f.dp` converts the size before it is applied.
   */
  val subject: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "科目"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      // `addView` assigns the layout params that the safe casts below edit, so the margins can
      // only be set after both views are added. If a cast found another params type, its margin
      // edits would be skipped without error.
      addView(title)
      addView(content)
      (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        // The list is a fixed 676dp wide and inset 44dp, so it spans 44 + 676 = 720dp from the
        // start edge, whatever the panel's width.
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Same title-over-list layout as `subject`, with its own title text.
   */
  val source: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "来源"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(title)
      addView(content)
      (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Same title-over-list layout as `subject`, with its own title text.
   */
  val mastery: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "掌握程度"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(title)
      addView(content)
      (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * The title shares a horizontal, vertically centred row with a smaller grey subtitle that starts
   * with no text. The row, not the title, takes the 44dp start and 30dp top margins.
   */
  val knowledge: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "所属章节"
      }
    }
    val subtitle by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
        setTextColor(0xff666666.toInt())
      }
    }
    val helper by lazy {
      LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(subtitle)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(helper)
      addView(content)
      (helper.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Same title, subtitle and list layout as `knowledge`.
   */
  val more: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "更多标签"
      }
    }
    val subtitle by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
        setTextColor(0xff666666.toInt())
      }
    }
    val helper by lazy {
      LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(subtitle)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(helper)
      addView(content)
      (helper.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
      // Hidden as soon as it is built, even before `content` hides every section.
      visibility = View.GONE
    }
  }

  /**
   * Same title, subtitle and list layout as `knowledge`.
   */
  val reason: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "错误原因"
      }
    }
    val subtitle by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
        setTextColor(0xff666666.toInt())
      }
    }
    val helper by lazy {
      LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(subtitle)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(helper)
      addView(content)
      (helper.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Same title, subtitle and list layout as `knowledge`.
   */
  val topicType: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "错题题型"
      }
    }
    val subtitle by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
        setTextColor(0xff666666.toInt())
      }
    }
    val helper by lazy {
      LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(subtitle)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(helper)
      addView(content)
      (helper.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Same title, subtitle and list layout as `knowledge`.
   */
  val custom: LinearLayoutCompat by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xff000000.toInt())
        text = "自定义"
      }
    }
    val subtitle by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
        setTextColor(0xff666666.toInt())
      }
    }
    val helper by lazy {
      LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title)
        addView(subtitle)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
      }
    }
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      addView(helper)
      addView(content)
      (helper.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        marginStart = 44.dp
        topMargin = 30.dp
      }
      (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
        width = 676.dp
        height = LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * Touching each section here forces its lazy construction. All of them start GONE, so nothing
   * shows until their visibility is changed. The `addView` order sets their top-to-bottom order.
   */
  val content: LinearLayoutCompat by lazy {
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
      subject.visibility = View.GONE
      source.visibility = View.GONE
      mastery.visibility = View.GONE
      knowledge.visibility = View.GONE
      more.visibility = View.GONE
      reason.visibility = View.GONE
      topicType.visibility = View.GONE
      custom.visibility = View.GONE
      addView(subject)
      addView(source)
      addView(mastery)
      // In review mode only subject, source and mastery sections are shown
      if (!getReviewMode()) {
        // The mode is read only once, on the first access to `content`, so the set of attached
        // sections is fixed for the life of this Container. Sections left out are still built,
        // because of the visibility assignments above.
        addView(knowledge)
        addView(more)
        addView(reason)
        addView(topicType)
        addView(custom)
      }
    }
  }
  /**
   * The 240dp bottom padding, with `clipToPadding` off, lets the last section scroll up clear of
   * the bottom edge while still drawing inside the padding.
   */
  private val scroll by lazy {
    NestedScrollView(context).apply {
      overScrollMode = NestedScrollView.OVER_SCROLL_NEVER
      clipToPadding = false
      setPadding(0, 0, 0, 240.dp)
      addView(content)
      (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
      }
    }
  }
  /**
   * Light grey 12dp strip placed over the top of the scroll view.
   */
  private val line: View by lazy {
    View(context).apply {
      setBackgroundColor(0xfff0f0f0.toInt())
    }
  }

  /**
   * Child order matters: `line` is added after `scroll`, so it is drawn on top of it.
   */
  init {
    setBackgroundColor(0xffffffff.toInt())
    addView(scroll)
    addView(line)
  }

  /**
   * `super.onMeasure` settles this view's own size from the specs first, because the children's
   * sizes below are derived from `measuredWidth` and `measuredHeight`. For a 1080×1920 panel, the
   * line gets 1080 and 12dp, and the scroll view gets 1080×1920.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    line.setLayoutParams(measuredWidth, 12.dp)
    scroll.setLayoutParams(measuredWidth, measuredHeight)
    // Runs after the params update so this same pass measures both children with the new values.
    // `measureChildren` skips GONE children.
    measureChildren(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Positions are relative to this view, so the `left` and `top` arguments are not needed. Both
   * children start at (0, 0) at their measured sizes, so the line covers the top 12dp of the
   * scroll view.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    scroll.layout(0, 0, 0 + scroll.measuredWidth, 0 + scroll.measuredHeight)
    line.layout(0, 0, 0 + line.measuredWidth, 0 + line.measuredHeight)
  }
}
