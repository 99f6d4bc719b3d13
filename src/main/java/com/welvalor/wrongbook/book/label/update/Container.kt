/*
 * Builds a full-screen page in code: a status bar spacer, a centered title with a back button on
 * its left, a vertically scrolling column of four labelled sections that each hold a RecyclerView,
 * and a save button fixed near the bottom. Every child is a lazy property that is created when
 * init adds it to this ViewGroup, and the public ones let callers attach adapters and click
 * listeners. onMeasure fixes the sizes of the back and save buttons, measures every child, then
 * measures the scroll area again so it fills the height left below the title. onLayout then places
 * each piece by hand from those measured sizes.
 */
package com.welvalor.wrongbook.book.label.update

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
  ViewGroup(context, attrs) {

  val statusBar by lazy { View(context) }

  private val title by lazy { AppCompatTextView(context).setTitle("批量打标签") }

  val back by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.mipmap.ic_core_back)
      setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    }
  }

  /**
   * Each of the four section properties builds its own title text and RecyclerView as locals of
   * this block, so only the returned column is reachable from outside; no layout manager or
   * adapter is set here.
   */
  val grade by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "年级"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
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
        // With the 44.dp start margin, the list spans 720.dp of the row.
        width = 676.dp
        height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  val subject by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "科目"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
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
        height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  val source by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "来源"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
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
        height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  val mastery by lazy {
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
        text = "掌握程度"
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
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
        height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        marginStart = 44.dp
        topMargin = 24.dp
      }
    }
  }

  /**
   * The order of addView calls here is the on-screen order of the sections from top to bottom.
   */
  val content by lazy {
    LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL

      addView(grade)
      addView(subject)
      addView(source)
      addView(mastery)
    }
  }

  private val scroll by lazy {
    NestedScrollView(context).apply {
      overScrollMode = View.OVER_SCROLL_NEVER
      clipToPadding = false
      // The 240.dp bottom padding, with clipToPadding off, lets the last section scroll up past
      // the save button. That button overlaps the scroll area and its top sits 188.dp above the
      // bottom edge (a 100.dp gap plus its 88.dp height).
      setPadding(0, 0, 0, 240.dp)
      addView(content)
      (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
    }
  }

  val sure by lazy {
    com.welvalor.wrongbook.core.view.TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
      setTextColor(Color.WHITE)
      backgroundPaint.color = 0xFF296CD6.toInt()
      // A radius of 44.dp is half the 88.dp height that onMeasure assigns, so the ends are fully
      // rounded.
      setRadii(44f.dp)
      gravity = Gravity.CENTER
      text = "保存"
    }
  }

  init {
    setBackgroundColor(Color.WHITE)

    // Add order is draw order, so sure, added last, paints above the scroll area it overlaps.
    addView(statusBar)
    addView(back)
    addView(title)
    addView(scroll)
    addView(sure)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // These sizes are applied again on every measure pass, before the children are measured, so
    // they take effect in the same pass.
    back.setLayoutParams(48.dp, 46.dp)
    sure.setLayoutParams(580.dp, 88.dp)

    // This first pass gives statusBar and title their measured heights, which the scroll height
    // below depends on.
    measureChildren(widthMeasureSpec, heightMeasureSpec)

    // The scroll area gets the full width and the height left below the title. For example, at 2
    // px per dp: 2000 - 80 status bar - 50 title - 48 - 48 for the two 24.dp gaps = 1774 px. It is
    // then measured again with these params.
    measureChild(
      scroll.setLayoutParams(
        measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
      ),
      widthMeasureSpec,
      heightMeasureSpec
    )
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

    val titleT = statusBar.bottom + 24.dp
    val titleB = titleT + title.measuredHeight
    val titleL = (measuredWidth - title.measuredWidth) / 2
    val titleR = titleL + title.measuredWidth
    title.layout(titleL, titleT, titleR, titleB)

    // Centers back vertically on the title. If back is taller, for example a 40 px title and a 46
    // px back, the offset is -3, so back starts 3 px above the title.
    val backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
    val backB = backT + back.measuredHeight
    val backL = 38.dp
    val backR = backL + back.measuredWidth
    back.layout(backL, backT, backR, backB)

    val scrollT = title.bottom + 24.dp
    val scrollB = scrollT + scroll.measuredHeight
    val scrollL = 0
    val scrollR = scrollL + scroll.measuredWidth
    scroll.layout(scrollL, scrollT, scrollR, scrollB)

    // The button is placed from measuredHeight rather than from the scroll's bottom, so it stays
    // 100.dp above the bottom edge whatever the list length.
    val sureB = measuredHeight - 100.dp
    val sureT = sureB - sure.measuredHeight
    val sureL = (measuredWidth - sure.measuredWidth) / 2
    val sureR = sureL + sure.measuredWidth
    sure.layout(sureL, sureT, sureR, sureB)
  }
}
