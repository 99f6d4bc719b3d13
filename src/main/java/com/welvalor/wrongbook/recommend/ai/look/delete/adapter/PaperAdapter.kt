/*
 * Binds GetPaperItem records to ItemContentView rows in a RecyclerView and passes taps, long
 * presses and button clicks on to callbacks supplied by the caller. Each callback gets the item
 * found through the holder's current binding position, so a row that has no position is ignored.
 * Binding also calls the more callback once for an item whose more flag is set. The adapter only
 * reads contents by index and never resizes it, so a caller that changes the list must notify the
 * adapter itself.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.look.delete.view.ItemContentView
import com.welvalor.wrongbook.recommend.ai.look.response.GetPaper.GetPaperItem

class PaperAdapter(private val contents: ArrayList<GetPaperItem>,
                   private val singleTapUp: (GetPaperItem) -> Unit,
                   private val longPress: (GetPaperItem) -> Unit,
                   private val correctingPaper: (GetPaperItem) -> Unit,
                   private val more: () -> Unit): RecyclerView.Adapter<PaperAdapter.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        contents[position].apply {
            holder.setInfo(this)
            // This more is the item's own flag. Clearing it before calling the adapter's more
            // callback means a later rebind of the same item does not call it again.
            if (more) {
                more = false
                this@PaperAdapter.more.invoke()
            }
        }
        // The listener is attached again on every bind and reads the position at click time, so it
        // reports the row's current item even after items shift.
        holder.view.button.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            correctingPaper.invoke(contents[index])
        }
    }

    inner class ContentHolder(context: Context): RecyclerView.ViewHolder(ItemContentView(context)), ItemContentView.OnClickListener {
        /**
         * The cast always succeeds because the constructor passes an ItemContentView as itemView.
         */
        val view: ItemContentView by lazy { itemView as ItemContentView }

        init {
            // The holder registers itself once, at creation, so tap handling stays in place when
            // the row is recycled.
            view.setListener(this)
        }

        fun setInfo(paper: GetPaperItem) {
            view.selected.isSelected = paper.isSelected
            // A null checkNoNum counts as zero, so that paper shows the corrected icon and label.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.mipmap.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
            } else {
                view.icon.setImageResource(R.mipmap.ic_core_word_finish)
                view.state.setTextColor(0xff0ac335.toInt())
                view.state.text = "已批改"
            }
            // Null fields become empty text or 0, so a recycled row never shows the previous
            // item's values.
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            view.sure.text = "作对${paper.rightNum ?: 0}"
            view.error.text = "作错${paper.wrongNum ?: 0}"
            view.wait.text = "未批改${paper.checkNoNum ?: 0}"
            view.subject.text = paper.subjectName ?: ""
            // A makeType other than 1–3 clears the mode text, so a recycled view does not keep
            // the previous item's label.
            when(paper.makeType) {
                1 -> {
                    view.mode.text = "智能组卷"
                }

                2 -> {
                    view.mode.text = "高级组卷"
                }

                3 -> {
                    view.mode.text = "错题组卷"
                }

                else -> {
                    view.mode.text = ""
                }
            }
        }
        override fun onSingleTapUp(view: View) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            singleTapUp.invoke(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            contents[bindingAdapterPosition].apply {
                // The current index is stored on the item before the callback runs, so the
                // receiver knows which row was pressed.
                position = bindingAdapterPosition
                longPress.invoke(this)
            }
        }
    }
}
