/*
 * Shows one selectable cell per Content and reports the selected item's childs. Each holder builds
 * a vertical LinearLayoutCompat in code, with a bold title over a thin underline. selectedIndex is
 * shared state: setInfo reads it on every bind to color the title and show the underline, and a
 * click writes it, rebinds all rows and calls the listener. Since it starts at 0, the first cell
 * looks selected before any click.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.bean.Content
import com.evrorel.display.extension.dp

class ParentAdapter4(
    private val contents: List<Content>,
    private val listener: (arrayList: ArrayList<Content>?) -> Unit
) : RecyclerView.Adapter<ParentAdapter4.ContentHolder>() {
    /**
     * Callers may set it and then call notifyItemRangeChanged() to redraw.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(
        holder: ContentHolder,
        position: Int
    ) {
        holder.setInfo(contents[position], position)
    }

    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(
        LinearLayoutCompat(
            context
        )
    ) {
        val container by lazy { itemView as LinearLayoutCompat }
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                gravity = Gravity.CENTER
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        val line by lazy {
            View(context).apply {
                setBackgroundColor(0xff0042ff.toInt())
            }
        }

        init {
            // The cell is 148dp by 64dp, and the 60dp title plus the 4dp underline fill that
            // height exactly.
            val params = ViewGroup.MarginLayoutParams(148.dp, 64.dp)
            container.layoutParams = params
            container.orientation = LinearLayoutCompat.VERTICAL
            container.addView(title)
            container.addView(line)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 148.dp
                height = 60.dp
            }
            (line.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 108.dp
                height = 4.dp
                marginStart = 20.dp
            }
            container.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION comes while the item is being removed or is not yet laid out, so
                // such clicks are dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Tapping the already selected cell does nothing. Otherwise all rows rebind, so
                // the old cell loses its highlight before the listener gets the new item's childs.
                if (position != selectedIndex) {
                    selectedIndex = position
                    notifyDataSetChanged()
                    listener(contents[selectedIndex].childs)
                }
            }
        }

        fun setInfo(
            grade: Content,
            index: Int
        ) {
            title.text = grade.des
            if (selectedIndex == index) {
                title.setTextColor(0xff0042ff.toInt())
                line.visibility = View.VISIBLE
            } else {
                title.setTextColor(0xff333333.toInt())
                line.visibility = View.INVISIBLE
            }

        }
    }
}
