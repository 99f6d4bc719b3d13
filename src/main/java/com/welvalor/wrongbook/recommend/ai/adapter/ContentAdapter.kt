/*
 * Renders a Content model as a mixed RecyclerView list: a top card, "papers" and "problems"
 * section headers with their rows, a loading footer and empty-state rows. For each position,
 * content.types gives the view type and content.items gives the data at the same index, so the two
 * lists must stay index-aligned. Binding the loading row calls the more callback, gated by
 * content.loading. Taps on the headers, the rows and the top-card buttons open other screens
 * through Intents, and the row taps pass the tapped item's fields as extras.
 */
package com.welvalor.wrongbook.recommend.ai.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welvalor.wrongbook.core.holder.EmptyContentHolder
import com.welvalor.wrongbook.core.holder.EmptyHolder
import com.welvalor.wrongbook.core.holder.LoadingHolder
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Content
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Paper
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Problem
import com.welvalor.wrongbook.recommend.ai.generate.GenerateActivity
import com.welvalor.wrongbook.recommend.ai.look.LookActivity
import com.welvalor.wrongbook.recommend.ai.paper.PaperActivity
import com.welvalor.wrongbook.recommend.ai.problem.ProblemActivity
import com.welvalor.wrongbook.recommend.ai.problem.detail.DetailActivity
import com.welvalor.wrongbook.recommend.ai.view.ItemContentView
import com.welvalor.wrongbook.recommend.ai.view.ItemTitleView
import com.welvalor.wrongbook.recommend.ai.view.TopContentView
import com.evrorel.display.extension.getDp

class ContentAdapter(
    val content: Content, private val more: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The type code is read straight from content.types, so content.types must have an entry for
     * every position up to getItemCount.
     */
    override fun getItemViewType(position: Int) = content.types[position]

    /**
     * Code 2 has no branch, so it falls through to EmptyHolder along with any unknown code. Title
     * holders (4 and 6) set fixed text in init and are never touched in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> EmptyContentHolder(parent)
        1 -> LoadingHolder(parent)
        3 -> TopHolder(parent)
        4 -> PaperTitleHolder(parent)
        5 -> PaperHolder(parent)
        6 -> ProblemTitleHolder(parent)
        7 -> ProblemHolder(parent)
        else -> EmptyHolder(parent)
    }

    /**
     * The count comes from content.size rather than from types or items, so content.size must not
     * exceed either list's length.
     */
    override fun getItemCount() = content.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is TopHolder -> holder.setInfo(content)
            is PaperHolder -> holder.setInfo(content.items[position] as Paper)
            is ProblemHolder -> holder.setInfo(content.items[position] as Problem)
            is LoadingHolder -> {
                // content.loading works as a one-shot trigger. It is cleared before more() is
                // called, so a later rebind of the same footer shows a plain footer and does not
                // request again. For example, with loading true the first bind calls more once and
                // shows the spinner, while a scroll-back rebind hides it.
                if (content.loading) {
                    content.loading = false
                    more()
                    holder.view.setLoading(true)
                } else holder.view.setLoading(false)
            }

            is EmptyContentHolder -> holder.setInfo(content.items[position] as String)
        }
    }

    /**
     * A nested (not inner) class, because it needs no adapter state beyond the Content passed to
     * setInfo.
     */
    class TopHolder(parent: ViewGroup) : ViewHolder(TopContentView(parent.context)) {
        val view by lazy { itemView as TopContentView }

        init {
            view.generate.setOnClickListener {
                val context = view.context
                context?.startActivity(Intent(context, GenerateActivity::class.java))
            }
            view.look.setOnClickListener {
                val context = view.context
                context?.startActivity(Intent(context, LookActivity::class.java))
            }
        }

        fun setInfo(content: Content) {
            // A count of 0 gives the completion message, and a count of 3 gives the unread message
            // containing "3".
            val text = if (content.count == 0) "试卷批改完成" else "您有${content.count}份试卷未查阅"
            view.look.subTitle.setText(text)
        }
    }

    class PaperTitleHolder(parent: ViewGroup) : ViewHolder(ItemTitleView(parent.context)) {
        val view by lazy { itemView as ItemTitleView }

        init {
            view.button.setOnClickListener {
                val context = view.context
                context?.startActivity(Intent(context, PaperActivity::class.java))
            }

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the 42dp top margin
            // separates the section from the content above.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also {
                it.topMargin = 42.getDp()
            }

            view.name.setText("最新试卷")
            view.button.setText("查看全部")
        }
    }

    /**
     * It is inner so that the click listener can read the adapter's content. The item is looked up
     * by bindingAdapterPosition when the tap happens, not captured at bind time.
     */
    inner class PaperHolder(parent: ViewGroup) : ViewHolder(ItemContentView(parent.context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            // WRAP_CONTENT in both directions, indented 32dp from the start edge, with 12dp
            // between rows.
            view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).also {
                it.setMarginStart(32.getDp())
                it.topMargin = 12.getDp()
            }

            view.setOnClickListener {
                val item = content.items[bindingAdapterPosition] as Paper
                // The detail screen lives in another module, so it is resolved by name
                view.context.startActivity(
                    Intent(
                        view.context,
                        Class.forName("com.welvalor.wrongbook.word.practice.detail.DetailActivity")
                    )
                        .putExtra("type", "paper")
                        .putExtra("id", item.id)
                        .putExtra("title", item.name)
                )
            }
        }

        fun setInfo(content: Paper) {
            view.content.setText(content.name)
            view.date.setText("发布时间：${content.date}")
            view.label.refresh(content.label)
        }
    }

    class ProblemTitleHolder(parent: ViewGroup) : ViewHolder(ItemTitleView(parent.context)) {
        val view by lazy { itemView as ItemTitleView }

        init {
            view.button.setOnClickListener {
                val context = view.context
                context?.startActivity(Intent(context, ProblemActivity::class.java))
            }

            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also {
                it.topMargin = 42.getDp()
            }

            view.name.setText("题目推荐")
            view.button.setText("查看全部")
        }
    }

    /**
     * Mirrors PaperHolder, but opens this module's DetailActivity and passes the problem and
     * answer fields instead of type, id and title.
     */
    inner class ProblemHolder(parent: ViewGroup) : ViewHolder(ItemContentView(parent.context)) {
        val view by lazy { itemView as ItemContentView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).also {
                it.setMarginStart(32.getDp())
                it.topMargin = 12.getDp()
            }

            view.setOnClickListener {
                val data = content.items[bindingAdapterPosition] as Problem
                val context = view.context
                context.startActivity(
                    Intent(context, DetailActivity::class.java).putExtra("problem", data.problem)
                        .putExtra("answer", data.answer)
                )
            }
        }

        /**
         * The parameter named content shadows the adapter's content property, so inside this
         * method it refers to the Problem being bound.
         */
        fun setInfo(content: Problem) {
            view.content.setText(content.name)
            view.date.setText("发布时间：${content.date}")
            view.label.refresh(content.label)
        }
    }
}
