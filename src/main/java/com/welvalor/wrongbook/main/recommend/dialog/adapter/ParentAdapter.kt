/*
 * Renders one row per group: a title above a three-column grid backed by the row's own
 * `ContentAdapter`. Binding copies the group's items into that nested adapter and uses its
 * size-aware notify. An item click travels from `ContentAdapter` to the holder's `onContentClick`
 * and then to this adapter's `Listener`. Holders are recycled, so `setInfo` replaces the nested
 * list rather than adding to it.
 */
package com.welvalor.wrongbook.main.recommend.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Parent
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ParentAdapter(
    private val contents: ArrayList<Parent>,
    private val listener: Listener?
) : RecyclerView.Adapter<ParentAdapter.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The holder is created without a listener, so one is assigned on every bind.
        holder.listener = listener
        holder.setInfo(contents[position])
    }

    /**
     * Marks every row as changed without reporting inserts or removals, so it matches the adapter
     * only while the group count is unchanged.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(
        LinearLayoutCompat(context)
    ), ContentAdapter.Listener {
        var listener: Listener? = null
        val container by lazy { itemView as LinearLayoutCompat }
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(Color.BLACK)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                // Three items per grid row.
                layoutManager = GridLayoutManager(context, 3)
                // Reading `content` for the first time also builds the lazy nested adapter.
                adapter = this@ContentHolder.adapter
            }
        }
        /**
         * The nested list starts empty and is filled by `setInfo`; the holder itself receives the
         * nested clicks.
         */
        val adapter by lazy { ContentAdapter(arrayListOf(), this) }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            with(container) {
                orientation = LinearLayoutCompat.VERTICAL
                addView(title)
                addView(content)
            }
            // The margins are set after `addView` because the children only get
            // `LinearLayoutCompat` layout params from the container once they are added.
            title.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 36.dp
                    it.topMargin = 30.dp
                }
            }
            content.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 708.dp
                    // -2 is `ViewGroup.LayoutParams.WRAP_CONTENT`, so the grid is as tall as its
                    // cells.
                    it.height = -2
                    it.topMargin = 24.dp
                    it.marginStart = 6.dp
                }
            }
        }

        fun setInfo(grade: Parent) {
            title.setText(grade.title)
            // Example: when a holder that showed a group of 8 items is rebound to a group of 5,
            // the nested notify removes 3 cells and rebinds the other 5.
            adapter.contents.clear()
            adapter.contents.addAll(grade.content)
            adapter.notifyItemRangeChanged()
        }

        override fun onContentClick(content: Content) {
            // Forwards the click unchanged; nothing is sent if no listener has been bound yet.
            listener?.onContentClick(content)
        }
    }
}
