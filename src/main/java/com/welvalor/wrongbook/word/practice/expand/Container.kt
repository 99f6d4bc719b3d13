/*
 * Builds a screen entirely by hand. It has a status-bar spacer, a centered title with a back
 * button, two filter selectors, a pull-to-refresh list with an empty-state view, and a dimmed
 * popup holding two single-choice pickers. Each child is created lazily and added once in init.
 * onMeasure measures every child, then re-measures the list and the popup to fill the height left
 * under the header. onLayout stacks the header downward from the top and pins the list and popup
 * to the bottom edge.
 */
package com.welvalor.wrongbook.word.practice.expand

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.select.single.SelectSingleView
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container : ViewGroup {
  val statusBar: View by lazy { View(context) }
  /**
   * The text is picked once, on first access, by comparing userGradeSelected's des to a literal. A
   * later change to that selection does not retitle the view.
   */
  private val title: TextView by lazy {
    AppCompatTextView(context).setTitle(
      if (userGradeSelected?.des == "驾考") {
        "图片题"
      } else {
        "思维拓展"
      }
    )
  }
  val back: AppCompatImageView by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.mipmap.ic_core_back)
      setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    }
  }
  val grade: ItemSelectView by lazy {
    ItemSelectView(context).apply {
      name.text = "全部年级"
    }
  }
  val subject: ItemSelectView by lazy {
    ItemSelectView(context).apply {
      name.text = "全部科目"
    }
  }
  val content: RecyclerView by lazy {
    RecyclerView(context).apply {
      overScrollMode = OVER_SCROLL_NEVER
      clipToPadding = false
      setPadding(0, 6.dp, 0, 40.dp)
      layoutManager = LinearLayoutManager(context)
      setBackgroundColor(Color.parseColor("#f0f0f0"))
    }
  }
  /**
   * The RecyclerView is added only inside this layout, never to Container itself, so refresh owns
   * the list's scrolling.
   */
  val refresh: SwipeRefreshLayout by lazy {
    SwipeRefreshLayout(context).apply {
      addView(content)
      setColorSchemeColors(Color.parseColor("#296cd6"))
    }
  }
  /**
   * INVISIBLE rather than GONE keeps it measured and laid out, so only its visibility needs
   * switching.
   */
  val empty: EmptyView by lazy {
    EmptyView(context).apply {
      des.text = "暂无拓展"
      visibility = View.INVISIBLE
    }
  }
  private val line2: View by lazy {
    View(context).apply {
      setBackgroundColor(Color.parseColor("#f3f3f3"))
    }
  }
  val line: View by lazy {
    View(context).apply {
      setBackgroundColor(Color.parseColor("#f3f3f3"))
    }
  }
  val popup: FrameLayout by lazy {
    FrameLayout(context).apply {
      setBackgroundColor(Color.parseColor("#4d000000"))
      id = R.id.popup
      visibility = View.INVISIBLE
    }
  }
  /**
   * Being clickable makes the picker consume taps, so they do not fall through to the popup
   * backdrop behind it.
   */
  val selectGrade: SelectSingleView by lazy {
    SelectSingleView(context).apply {
      title.text = "年级"
      isClickable = true
      visibility = View.INVISIBLE
    }
  }
  val selectSubject: SelectSingleView by lazy {
    SelectSingleView(context).apply {
      title.text = "科目"
      isClickable = true
      visibility = View.INVISIBLE
    }
  }

  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

  /**
   * Add order sets drawing order: popup and both pickers come last, so they draw over the list and
   * header.
   */
  init {
    setBackgroundColor(Color.WHITE)
    addView(statusBar)
    addView(back)
    addView(title)
    addView(line2)
    addView(line)
    addView(grade)
    addView(subject)
    addView(refresh)
    addView(empty)
    addView(popup)
    addView(selectGrade)
    addView(selectSubject)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    back.setLayoutParams(48.dp, 46.dp)

    line2.setLayoutParams(measuredWidth, 4.dp)
    line.setLayoutParams(measuredWidth, 4.dp)

    // Measures every non-GONE child with its current params; refresh and popup are then measured
    // again below with their computed heights.
    measureChildren(widthMeasureSpec, heightMeasureSpec)

    // Example at density 1 with H=800, status bar 24, title 20: 800-24-20-4-4-48 = 700. This
    // branch leaves out the grade row and its two 18dp gaps, so the list's top rises over that
    // row.
    if (userGradeSelected?.des == "驾考") {
      measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    } else {
      measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }


    // The line height is not subtracted here, so once bottom-pinned the popup's top lands on
    // line's top and the backdrop covers that divider.
    measureChild(popup.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * The passed bounds are ignored; every position comes from measured sizes and fixed dp offsets,
   * top-down from the status bar.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    statusBar.apply {
      val top = 0
      val left = 0
      layout(left, top, left + this@Container.measuredWidth, top + measuredHeight)
    }
    title.apply {
      val top = statusBar.bottom + 24.dp
      val bottom = top + measuredHeight
      // Centers horizontally, e.g. width 360 and title 80 give left 140.
      val left = (this@Container.measuredWidth - measuredWidth) / 2
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    back.apply {
      // Centers the back button vertically on the title row, so it needs title laid out first.
      val top = title.top + (title.measuredHeight - measuredHeight) / 2
      val bottom = top + measuredHeight
      val left = 38.dp
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    line2.apply {
      val top = title.bottom + 24.dp
      val bottom = top + measuredHeight
      val left = 0
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    grade.apply {
      val top = line2.bottom + 18.dp
      val bottom = top + measuredHeight
      val left = 118.dp
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    subject.apply {
      // Mirrors grade: 118dp in from the right edge, sharing grade's top and bottom.
      val right = this@Container.measuredWidth - 118.dp
      val left = right - measuredWidth
      val top = grade.top
      val bottom = grade.bottom
      layout(left, top, right, bottom)
    }
    line.apply {
      val top = grade.bottom + 18.dp
      val bottom = top + measuredHeight
      val left = 0
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    refresh.apply {
      val left = 0
      // Bottom-pinned, so its top follows from the height computed in onMeasure. In the branch
      // that keeps the filter row, that top equals line.bottom.
      val bottom = this@Container.measuredHeight
      val top = bottom - measuredHeight
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    empty.apply {
      // Sits 44dp below the list's top, overlapping the list, not taking space from it.
      val top = refresh.top + 44.dp
      val bottom = top + measuredHeight
      val left = 0
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    popup.apply {
      val bottom = this@Container.measuredHeight
      val top = bottom - measuredHeight
      val left = 0
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }
    selectGrade.apply {
      // Both pickers share the popup's top-left corner and full width. Which one appears depends
      // only on their visibility.
      val top = popup.top
      val bottom = top + measuredHeight
      val left = 0
      val right = left + popup.measuredWidth
      layout(left, top, right, bottom)
    }
    selectSubject.apply {
      val top = popup.top
      val bottom = top + measuredHeight
      val left = 0
      val right = left + popup.measuredWidth
      layout(left, top, right, bottom)
    }
  }
}
