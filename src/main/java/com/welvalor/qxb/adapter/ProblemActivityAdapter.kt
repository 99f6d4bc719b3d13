/*
 * Shows a list of problems as ItemContentView51 rows and passes taps on to the caller. The adapter
 * reads and changes the shared contents list. Binding clears an item's more flag before asking the
 * listener for more. A row tap flips the item's isSelected before it is reported. setInfo shows
 * the answer only while lookAnswer is set, so a caller reveals an answer by setting that field and
 * rebinding the row.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.response.LearningProblemResponse
import com.welvalor.qxb.view.ItemContentView51
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class ProblemActivityAdapter(
    private val contents: ArrayList<LearningProblemResponse.Problem>,
    private val listener: Listener,
    private val like: (LearningProblemResponse.Problem) -> Unit,
    private val look: (LearningProblemResponse.Problem) -> Unit = {} // 查看
) : RecyclerView.Adapter<ProblemActivityAdapter.ContentHolder>() {
    // Created lazily, once per adapter, and passed to every bind, so all holders share one
    // RequestOptions with high priority and a solid-colour placeholder.
    private val options by lazy { RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xFFF5F5F5.toInt())) }
    override fun getItemCount() = contents.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)
    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val item = contents[position]
        holder.setInfo(item, options)
        // The more flag fires only once, because it is cleared before more() is called. When the
        // same row is bound again after scrolling, it does not ask for more a second time.
        if (item.more) {
            item.more = false
            listener.more()
        }
    }

    interface Listener {
        fun onContentClick(problem: LearningProblemResponse.Problem)
        fun more()
    }

    // The holder is inner so its click handlers can reach the adapter's contents and callbacks.
    // Listeners are attached once in init and find the item through bindingAdapterPosition when
    // the click happens, so a recycled holder acts on the row it shows now.
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView51(context)) {
        val view by lazy { itemView as ItemContentView51 }

        init {
            // The layout params are set when the holder is created and give each row 12dp of space
            // above it.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = 12.dp
            }
            view.look.setOnClickListener {
                val index = bindingAdapterPosition
                val problem = contents[index]
                problem.similar = view.look.select()
                problem.index = index + 1
                like(problem)
            }
            view.look.setOnClickListener {
                val item = contents[bindingAdapterPosition]
                look(item)
            }
            itemView.setOnClickListener {
                val item = contents[bindingAdapterPosition]
                // Selection is flipped on the model before the listener runs, so the listener sees
                // the new state. The row itself is not rebound here.
                item.isSelected = !item.isSelected
                listener.onContentClick(item)
            }
        }

        fun setInfo(problem: LearningProblemResponse.Problem, options: RequestOptions) {
            view.problem.text = problem.problemShow
            view.type.text = problem.stemStyleName

            view.type.background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.dp)
            // GONE is used instead of INVISIBLE, so rows without a visible answer take up no space
            // for it.
            if (problem.lookAnswer) {
                view.answer.visibility = View.VISIBLE
                view.answer.text = problem.answerShow
            } else {
                view.answer.visibility = View.GONE
            }
        }
    }
}
