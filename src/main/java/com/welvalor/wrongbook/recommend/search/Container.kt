/*
 * Builds a search screen by hand in a custom ViewGroup: a header row with a back arrow, a centered
 * title and a search box, then a history section with a label, a delete icon and a wrapping list,
 * plus a results list and a bottom save button. Every child is created lazily, but the init block
 * adds them all right away, so none stays uncreated. onMeasure fixes the child sizes and sizes
 * both lists to reach the bottom edge. onLayout then places each child relative to siblings
 * already placed, so its order matters. The results list and the save button start invisible and
 * cover the history area.
 */
package com.welvalor.wrongbook.recommend.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is set for this view in this class, yet its measured height pushes every row below
     * it down.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle()
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val backgroundView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.bg_core_search)
        }
    }

    private val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_search)
        }
    }

    val edit by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            // Shows a search key on the keyboard; handling that action needs an editor action
            // listener on this field.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            hint = "请输入知识点"
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            // Removing the default background leaves backgroundView's image as the only visible
            // box around the text.
            background = null
        }
    }

    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
            text = "搜索"
        }
    }

    private val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            text = "历史搜索"
        }
    }

    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_delete)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }

    val searchContent by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Flexbox wraps history entries onto new lines instead of scrolling them sideways.
            layoutManager = FlexboxLayoutManager(context)
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(Color.WHITE)
            // With clipping off, the 146.dp bottom padding lets the last rows scroll up past the
            // save button, which takes 88.dp plus a 24.dp margin at the bottom.
            clipToPadding = false
            setPadding(0, 0, 0, 146.dp)
            visibility = INVISIBLE
        }
    }

    val save by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
            visibility = INVISIBLE
        }
    }

    /**
     * The add order is also the draw order, so content draws over the history views and save draws
     * over content.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(backgroundView)
        addView(icon)
        addView(edit)
        addView(sure)
        addView(hint)
        addView(delete)
        addView(searchContent)
        addView(content)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are assigned before measureChildren so that they apply in this same pass; title,
        // sure, hint and statusBar keep the default params that addView gave them.
        back.setLayoutParams(48.dp, 46.dp)
        backgroundView.setLayoutParams(434.dp, 50.dp)
        icon.setLayoutParams(28.dp, 28.dp)
        edit.setLayoutParams(350.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(50.dp, 50.dp)
        save.setLayoutParams(580.dp, 88.dp)

        // Every child is measured first so that header heights are known before the two list
        // heights are worked out from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Both lists fill the remaining height below the header
        measureChild(
            searchContent.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - hint.measuredHeight - 40.dp - 66.dp - 24.dp,
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // The results list skips the hint row and starts 24.dp below the title, so only the two
        // 24.dp gaps are subtracted, and it too ends at the bottom edge.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp,
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Positions come only from measured sizes and sibling edges; the left, top, right and bottom
     * arguments are ignored.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.run { layout(0, 0, this@Container.measuredWidth, measuredHeight) }
        title.run {
            val paddingHorizontal = 24.dp
            // The title sits 24.dp below the status bar and is centered horizontally.
            val topY = statusBar.bottom + paddingHorizontal
            val bottomY = topY + measuredHeight
            val leftX = (this@Container.measuredWidth - measuredWidth) / 2
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        back.run {
            // back, backgroundView, icon, edit and sure all use this formula, so each is centered
            // vertically on the title's row.
            val topY = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            val leftX = 38.dp
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        backgroundView.run {
            val topY = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            val leftX = (this@Container.measuredWidth - measuredWidth) / 2
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        icon.run {
            val topY = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            // The icon sits 20.dp inside the left edge of the search box.
            val leftX = backgroundView.left + 20.dp
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        edit.run {
            val topY = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            // The field starts 10.dp after the icon. With 20 + 28 + 10 + 350 = 408.dp, it ends
            // inside the 434.dp box.
            val leftX = icon.right + 10.dp
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        sure.run {
            val paddingHorizontal = 38.dp
            val topY = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            // The button is pinned 38.dp from the right edge and grows leftward with its text
            // width.
            val rightX = this@Container.measuredWidth - paddingHorizontal
            val leftX = rightX - measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        hint.run {
            val paddingTop = 66.dp
            val topY = title.bottom + paddingTop
            val bottomY = topY + measuredHeight
            val leftX = 38.dp
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        delete.run {
            // The delete icon is centered vertically on the hint label, 30.dp from the right edge.
            val topY = hint.top + (hint.measuredHeight - measuredHeight) / 2
            val bottomY = topY + measuredHeight
            val rightX = this@Container.measuredWidth - 30.dp
            val leftX = rightX - measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        searchContent.run {
            val paddingTop = 40.dp
            // The history list starts 40.dp below the label, which matches the 40.dp subtracted in
            // onMeasure.
            val topY = hint.bottom + paddingTop
            val bottomY = topY + measuredHeight
            val leftX = 0
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        content.run {
            val paddingTop = 24.dp
            // This occupies the same area as the history section, from 24.dp under the title down
            // to the bottom.
            val topY = title.bottom + paddingTop
            val bottomY = topY + measuredHeight
            val leftX = 0
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
        save.run {
            val paddingBottom = 24.dp
            // Anchored from the bottom: it sits 24.dp above the bottom edge and is centered
            // horizontally.
            val bottomY = this@Container.measuredHeight - paddingBottom
            val topY = bottomY - measuredHeight
            val leftX = (this@Container.measuredWidth - measuredWidth) / 2
            val rightX = leftX + measuredWidth
            layout(leftX, topY, rightX, bottomY)
        }
    }
}
