/*
 * Shows a vertical list in which each row is a bold title above a nested RecyclerView of that
 * row's Content items. Taps and long presses on those items go to the two callbacks given to this
 * adapter. Each ContentHolder builds its views in code and owns its own ChildAdapter and
 * MyGridLayoutManager. setInfo copies the row's items into both of them before refreshing the
 * child adapter, so after each bind they hold the same items. A row with an empty title collapses
 * its title view.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content17
import com.welvalor.qxb.common.MyGridLayoutManager
import com.evrorel.display.extension.dp

/**
 * 二维列表(可滚动content)
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class ParentAdapter(
    private val contents: ArrayList<Content17>,
    internal val clickListener: (Content) -> Unit,
    internal val longPressListener: (Content) -> Unit
): RecyclerView.Adapter<ParentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemRangeChanged() {
        // Marks positions 0 until contents.size as changed, so every existing row is rebound. It
        // does not report rows that were added or removed.
        notifyItemRangeChanged(0, contents.size)
    }

    /**
     * The item view is a new vertical LinearLayoutCompat that container casts back. init reads
     * every lazy view, so all of them are created when the holder is built.
     */
    inner class ContentHolder(context: Context): RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
            }
        }

        /**
         * Building this view also reads contentManager and contentAdapter, so those two are
         * created first.
         */
        val content: RecyclerView by lazy {
            RecyclerView(context).apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                layoutManager = contentManager
                adapter = contentAdapter

                // A zero change duration removes the change animation on child items when they are
                // rebound.
                itemAnimator?.let { it.changeDuration = 0L }
            }
        }

        internal val contentAdapter: ChildAdapter by lazy {
            // The lambdas go through the outer adapter's listeners on each call, so events from
            // any row reach the same callbacks.
            ChildAdapter(ArrayList(), { clickListener(it) }, { longPressListener(it) })
        }

        internal val contentManager: MyGridLayoutManager by lazy {
            MyGridLayoutManager(context, ArrayList())
        }

        init {
            container.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            container.orientation = LinearLayoutCompat.VERTICAL

            container.addView(title)
            container.addView(content)

            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = 708.dp
                it.height = WRAP_CONTENT
                it.topMargin = 24.dp
                it.marginStart = 6.dp
            }
        }

        fun setInfo(content: Content17) {

            // With an empty title, a height and top margin of 0 let the grid start at the top of
            // the row. The old text stays but is not shown.
            if (content.title.isEmpty()) {
                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.height = 0
                    it.topMargin = 0
                }

            } else {

                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                    it.height = WRAP_CONTENT
                    it.marginStart = 36.dp
                    it.marginEnd = 20.dp
                    it.topMargin = 30.dp
                }

                title.text = content.title
            }

            // The manager and the adapter are each cleared and refilled with the same items in the
            // same order.
            contentManager.contents.clear()
            contentManager.contents.addAll(content.content)
            contentAdapter.contents.clear()
            contentAdapter.contents.addAll(content.content)
            // A full refresh is used because the whole child list was replaced.
            contentAdapter.notifyDataSetChanged()

        }
    }
}
