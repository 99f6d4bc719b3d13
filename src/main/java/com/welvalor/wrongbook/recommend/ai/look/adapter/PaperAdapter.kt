/*
 * Shows a list of paper items as ItemContentView rows and passes row gestures and button clicks
 * back to the caller through four lambdas. onBindViewHolder fills each holder through setInfo,
 * calls the paging callback once for an item whose more flag is set, and wires the row's button to
 * find its item by the holder's current adapter position. ContentHolder registers itself as its
 * view's click listener when it is built, so taps and long presses reach singleTapUp and
 * longPress. The adapter holds the list by reference, so a caller that changes it has to notify
 * the adapter for RecyclerView to redraw.
 */
package com.welvalor.wrongbook.recommend.ai.look.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.look.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.view.ItemContentView

class PaperAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val singleTapUp: (GetPaper.GetPaperItem) -> Unit,
    private val longPress: (GetPaper.GetPaperItem) -> Unit,
    private val correctingPaper: (GetPaper.GetPaperItem) -> Unit,
    private val more: () -> Unit
) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        // An item flagged with "more" requests the next page once when it is bound
        if (content.more) {
            // Clearing the flag before invoking means a later rebind of this row does not ask for
            // the same page again.
            content.more = false
            more.invoke()
        }
        holder.view.button.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so
            // the click stays on the right item after inserts or removals; NO_POSITION means the
            // holder is detached or waiting for layout.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            correctingPaper.invoke(contents[index])
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)),
        ItemContentView.OnClickListener {

        val view by lazy { itemView as ItemContentView }

        init {
            view.setListener(this)
        }

        fun setInfo(paper: GetPaper.GetPaperItem) {
            // A null checkNoNum counts as zero, so that paper gets the finished icon and a hidden
            // button; INVISIBLE still reserves the button's space, so the row layout does not
            // shift.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.mipmap.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.mipmap.ic_core_word_finish)
                view.state.setTextColor(0xff0ac335.toInt())
                view.state.text = "已批改"
                view.button.visibility = View.INVISIBLE
            }
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            view.sure.text = "作对${paper.rightNum ?: 0}"
            view.error.text = "作错${paper.wrongNum ?: 0}"
            view.wait.text = "未批改${paper.checkNoNum ?: 0}"
            view.subject.text = paper.subjectName ?: ""
            // Any other makeType, including null, clears the label so a recycled row shows no
            // stale mode text.
            when (paper.makeType) {
                1 -> view.mode.text = "智能组卷"
                2 -> view.mode.text = "高级组卷"
                3 -> view.mode.text = "错题组卷"
                else -> view.mode.text = ""
            }
        }

        override fun onSingleTapUp(view: View) {
            singleTapUp.invoke(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            val position = bindingAdapterPosition
            val item = contents[position]
            // Storing the index on the item gives the longPress handler the row position along
            // with the item.
            item.position = position
            longPress.invoke(item)
        }
    }
}
