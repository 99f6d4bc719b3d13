/*
 * Feeds a RecyclerView from one Content10 whose types and items lists are read by the same index
 * and whose size gives the count. Each type code picks a holder. Binding the loading row while
 * content.loading is set triggers more() once, and tapping a Problem3 row opens DetailActivity3.
 */
package com.welvalor.qxb.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.activity.DetailActivity3
import com.welvalor.qxb.bean.Content10
import com.welvalor.qxb.bean.Problem3
import com.welvalor.qxb.common.holder.EmptyContentHolder
import com.welvalor.qxb.common.holder.EmptyHolder
import com.welvalor.qxb.common.holder.LoadingHolder
import com.welvalor.qxb.view.ItemContentView19
import com.evrorel.display.extension.getDp

class ContentAdapter13(
    val content: Content10,
    private val more: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return content.types[position]
    }

    /**
     * Codes 1, 7 and 0 map to loading, problem and empty-content rows; any other code gets a blank
     * EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> LoadingHolder(parent)
            7 -> ProblemHolder(parent)
            0 -> EmptyContentHolder(parent)

            else -> EmptyHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProblemHolder -> holder.setInfo(content.items[position] as Problem3)
            is LoadingHolder -> if (content.loading) {
                // Clearing the flag before calling more() means a later rebind of this row shows
                // the idle state instead of requesting the same page again.
                content.loading = false
                more()
                holder.view.loading = true
            } else
                holder.view.loading = false
            is EmptyContentHolder -> holder.setInfo(content.items[position] as String)
        }
    }

    inner class ProblemHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(ItemContentView19(parent.context)) {
        val view by lazy { itemView as ItemContentView19 }

        init {
            view.layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = getDp(32)
                    topMargin = getDp(12)
                }

            view.setOnClickListener {
                // The position is read at click time, so it follows moves made since binding; a
                // row being removed has NO_POSITION and is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                (content.items[position] as Problem3).also { problem ->
                    view.context.startActivity(Intent(view.context, DetailActivity3::class.java)
                        .putExtra("problem", problem.problem)
                        .putExtra("answer", problem.answer))
                }
            }
        }

        /**
         * Inside this method, content is the Problem3 parameter, which shadows the adapter's
         * content property.
         */
        fun setInfo(content: Problem3) {
            view.content.text = content.name
            view.date.text = "发布时间：${content.date}"
            view.label.refresh(content.label)
        }
    }
}
