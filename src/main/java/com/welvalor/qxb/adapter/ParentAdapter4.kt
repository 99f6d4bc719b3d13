/*
 * Shows a row of selectable tabs, each a centered label over a thin underline. Only the tab at
 * selectedIndex is drawn in blue with its underline visible; the others are grey with the
 * underline hidden. Tapping a different tab updates selectedIndex, rebinds every tab, and passes
 * that item's childs (an empty list when null) to listener. Tapping the tab that is already
 * selected does nothing.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

/**
 * 选择列表(选中项高亮并显示下划线)
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class ParentAdapter4(
    private val contents: List<Content>,
    private val listener: (List<Content>) -> Unit
): RecyclerView.Adapter<ParentAdapter4.ContentHolder>() {

    /**
     * Position of the highlighted tab, starting at 0. Callers that set it must trigger a rebind
     * themselves.
     */
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    inner class ContentHolder(context: Context): RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 36F.dp)
                gravity = Gravity.CENTER
            }
        }

        val line: View by lazy {
            View(context).apply {
                setBackgroundColor(0xFF055FFD.toInt())
            }
        }

        init {
            // The 64.dp height is the 60.dp title plus the 4.dp line.
            container.layoutParams = MarginLayoutParams(148.dp, 64.dp)
            container.orientation = LinearLayoutCompat.VERTICAL

            container.addView(title)
            container.addView(line)

            // takeIf returns the same params object, so setting width and height changes the
            // title's real layout.
            title.layoutParams.takeIf { it is LinearLayoutCompat.LayoutParams }?.also {
                it.width = 148.dp
                it.height = 60.dp
            }
            (line.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                // A 20.dp start margin plus a 108.dp width centers the line in the 148.dp tab: 20
                // + 108 + 20 = 148.
                it.width = 108.dp
                it.height = 4.dp
                it.marginStart = 20.dp
            }

            container.setOnClickListener {
                val position: Int = bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an adapter position, so the click
                // is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (position != selectedIndex) {
                    selectedIndex = position
                    // Everything is rebound because the previously selected tab must also be
                    // redrawn in grey.
                    notifyDataSetChanged()
                    listener(contents[selectedIndex].childs.orEmpty())
                }
            }
            
        }

        fun setInfo(grade: Content, position: Int) {
            title.text = grade.des
            if (selectedIndex == position) {
                title.setTextColor(0xFF055FFD.toInt())
                line.visibility = View.VISIBLE
            } else {
                title.setTextColor(0xFF999999.toInt())
                // INVISIBLE keeps the line's 4.dp of space, so selected and unselected tabs stay
                // the same height.
                line.visibility = View.INVISIBLE
            }
        }
    }
}
