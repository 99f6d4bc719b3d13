/*
 * Lays out a list of Content11 groups, each as a vertical block with a title above a three-column
 * grid run by a nested GradeAdapter. Each holder owns its own GradeAdapter, and setInfo replaces
 * that adapter's items with the group's content and refreshes it. Taps on grid items pass the
 * Content up through listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content11
import com.evrorel.display.extension.dp

class ContentAdapter18(
    private val contents: ArrayList<Content11>,
    val listener: (Content) -> Unit
) :
    RecyclerView.Adapter<ContentAdapter18.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    /**
     * Rebinds every row from 0 to size-1 without signalling a full data-set change.
     */
    fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, contents.size)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(LinearLayoutCompat(context)) {
        val container by lazy {
            itemView as LinearLayoutCompat
        }

        val title by lazy {
            AppCompatTextView(context).apply {
                // The value of 28f.dp is passed as pixels through COMPLEX_UNIT_PX.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(Color.BLACK)
            }
        }

        /**
         * The grid reads adapter lazily, so the GradeAdapter is created when init first builds the
         * grid.
         */
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = GridLayoutManager(context, 3)
                adapter = this@ContentHolder.adapter
            }
        }

        /**
         * Starts with an empty list, which setInfo refills on each bind.
         */
        val adapter by lazy {
            GradeAdapter(arrayListOf()) {
                listener(it)
            }
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.orientation = LinearLayoutCompat.VERTICAL
            // addView gives title and content default LinearLayoutCompat.LayoutParams, which the
            // type checks below need before they can set margins and size.
            container.addView(title)
            container.addView(content)

            title.run {
                val lp = layoutParams
                if (lp != null && lp is LinearLayoutCompat.LayoutParams) {
                    lp.marginStart = 36.dp
                    lp.topMargin = 30.dp
                }
            }
            content.run {
                val lp = layoutParams
                if (lp != null && lp is LinearLayoutCompat.LayoutParams) {
                    // The grid has a fixed 708dp width.
                    lp.width = 708.dp
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.topMargin = 24.dp
                    lp.marginStart = 6.dp
                }
            }
        }

        fun setInfo(grade: Content11) {
            title.text = grade.title
            // Clearing first lets a recycled holder drop the previous group's items before the new
            // ones are added.
            adapter.contents.clear()
            adapter.contents.addAll(grade.content)
            adapter.notifyDataSetChanged()
        }
    }
}
