/*
 * Shows paper items in ItemContentView22 rows and reports taps, long presses and button clicks
 * back through the constructor lambdas. Each holder listens to its own row's gestures and fills
 * the row in setInfo. Every event looks up its item in contents by the holder's adapter position
 * at the moment it happens.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.GetPaperResponse.GetPaperItem
import com.welvalor.qxb.view.ItemContentView22
import com.welvalor.qxb.view.ItemContentView22.OnClickListener

class PaperAdapter2(
    private val contents: ArrayList<GetPaperItem>,
    private val singleTapUp: (GetPaperItem) -> Unit,
    private val longPress: (GetPaperItem) -> Unit,
    private val correctingPaper: (GetPaperItem) -> Unit,
    private val more: () -> Unit
) :
    RecyclerView.Adapter<PaperAdapter2.ContentHolder>() {

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView22(context)),
        OnClickListener {
        val view by lazy { itemView as ItemContentView22 }

        init {
            // The holder itself receives the row's single-tap and long-press callbacks and routes
            // them to the item at its current position.
            view.listener = this
        }

        @SuppressLint("SetTextI18n")
        fun setInfo(paper: GetPaperItem) {
            view.selected.isSelected = paper.isSelected
            // Elvis binds tighter than >, so a null count is treated as 0: checkNoNum 3 shows the
            // waiting icon in red, while null or 0 shows the finished icon.
            if (paper.checkNoNum ?: 0 > 0) {
                view.icon.setImageResource(R.drawable.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
            } else {
                view.icon.setImageResource(R.drawable.ic_core_word_finish)
                view.state.setTextColor(-0xf53ccb)
                view.state.text = "已批改"
            }

            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            view.sure.text = "作对${paper.rightNum ?: 0}"
            view.error.text = "作错${paper.wrongNum ?: 0}"
            view.wait.text = "未批改${paper.checkNoNum ?: 0}"
            view.subject.text = paper.subjectName ?: ""
            // Any makeType other than 1, 2 or 3, including null, leaves the mode label empty.
            when (paper.makeType) {
                1 -> view.mode.text = "智能组卷"
                2 -> view.mode.text = "高级组卷"
                3 -> view.mode.text = "错题组卷"
                else -> view.mode.text = ""
            }
        }

        override fun onSingleTapUp(view: View) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            singleTapUp(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            contents[position].let {
                // The item carries its row index into longPress, so the callback receives the
                // position along with the item.
                it.position = position
                longPress(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val paper = contents[position]
        holder.setInfo(paper)
        // Clearing the flag before calling more() means a flagged item triggers it only on its
        // first bind, not again when the row is recycled and rebound.
        if (paper.more) {
            paper.more = false
            more()
        }

        // The listener is set again on every bind and resolves the position at click time, so a
        // shifted list still reports the right item.
        holder.view.button.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            contents[holder.bindingAdapterPosition].let { correctingPaper(it) }
        }
    }
}
