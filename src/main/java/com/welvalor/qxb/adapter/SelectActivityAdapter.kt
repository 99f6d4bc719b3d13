/*
 * Lists learning problems as selectable cards, each showing the problem text, a type tag on a grey
 * rounded background, and the answer only when lookAnswer is set. Holders read their item from the
 * shared contents list through bindingAdapterPosition, so a tap acts on whatever item is bound at
 * that moment. A tap on the card flips the problem's isSelected, reports it to
 * Listener.onContentClick and updates the selector. A tap on the look view passes the problem to
 * look. Binding an item whose more flag is set clears the flag and calls Listener.more.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.response.LearningProblemResponse
import com.welvalor.qxb.view.ItemContentView52
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class SelectActivityAdapter(
    private val contents: ArrayList<LearningProblemResponse.Problem>,
    private val listener: Listener,
    private val like: (LearningProblemResponse.Problem) -> Unit,
    private val look: LearningProblemResponse.Problem.() -> Unit = {}
) :
    RecyclerView.Adapter<SelectActivityAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView52(context)) {

        val view by lazy {
            itemView as ItemContentView52
        }

        fun setInfo(problem: LearningProblemResponse.Problem, options: RequestOptions) {
            view.selector.isSelected = problem.isSelected
            view.problem.text = problem.problemShow
            view.type.text = problem.stemStyleName
            view.type.background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.getDp())

            // Both branches set visibility, so a recycled view never keeps showing the answer of a
            // previous item.
            if (problem.lookAnswer) {
                view.answer.visibility = View.VISIBLE
                view.answer.text = problem.answerShow
            } else {
                view.answer.visibility = View.GONE
            }
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 12.getDp()
            }
            view.look.setOnClickListener {
                val position = bindingAdapterPosition
                val problem = contents[position]
                problem.similar = view.look.select()
                problem.index = position + 1

                like.invoke(problem)
            }

            // Replaces the listener set above.
            view.look.setOnClickListener {
                look.invoke(contents[bindingAdapterPosition])
            }

            view.setOnClickListener {
                val problem = contents[bindingAdapterPosition]

                // The model is toggled first so onContentClick sees the new state. The selector is
                // then updated directly, without waiting for a rebind.
                problem.isSelected = !problem.isSelected
                listener.onContentClick(problem)

                view.selector.isSelected = problem.isSelected
            }
        }
    }

    private val options: RequestOptions by lazy {
        RequestOptions().priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val problem = contents[position]
        holder.setInfo(problem, options)
        // Clearing more before calling more() means the callback fires once per flagged item, even
        // if that item is bound again later.
        if (problem.more) {
            problem.more = false
            listener.more()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    // more() is raised during binding, and onContentClick is raised from card taps after
    // isSelected has flipped.
    interface Listener {
        fun more()
        fun onContentClick(problem: LearningProblemResponse.Problem)
    }
}
