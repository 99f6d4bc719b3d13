/*
 * Supplies one full-size page per question to TitleActivity's pager. Each page's inner
 * RecyclerView gets a new ContentAdapter on bind. The page's previous and next buttons reach the
 * hosting TitleActivity through the view's context and call `lest` or `next` on it.
 */
package com.welvalor.wrongbook.recommend.title.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.recommend.title.TitleActivity
import com.welvalor.wrongbook.recommend.title.view.ContentView

class ParentAdapter(private val titles: ArrayList<Paper.Title>): RecyclerView.Adapter<ParentAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The first page hides the previous button, and the last page relabels the next button and
        // shows the previous one. With a single question, this first branch wins, so only the
        // ordinary next label appears.
        if (position == 0) {
            holder.view.last.visibility = View.GONE
            holder.view.next.text = "下一题"
        } else if (position == titles.size - 1) {
            holder.view.next.text = "交卷"
            holder.view.last.visibility = View.VISIBLE
        } else {
            holder.view.last.visibility = View.VISIBLE
            holder.view.next.text = "下一题"
        }
        holder.setInfo(titles[position])
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ContentView(context)) {

        public val view: ContentView by lazy { itemView as ContentView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // The layout manager is set once per holder, while the adapter is replaced on each
            // bind.
            view.border.layoutManager = LinearLayoutManager(context)
            view.last.setOnClickListener {
                val context = it.context
                // If the view's context is not the TitleActivity itself, the click does nothing.
                if (context != null && context is TitleActivity) {
                    context.lest()
                }
            }
            view.next.setOnClickListener {
                val context = it.context
                if (context != null && context is TitleActivity) {
                    context.next()
                }
            }
        }

        /**
         * A new ContentAdapter per bind shows the answers for this page's question.
         */
        fun setInfo(title: Paper.Title) {
            view.border.adapter = ContentAdapter(title)
        }
    }
}
