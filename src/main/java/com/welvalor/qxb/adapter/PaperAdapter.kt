/*
 * Shows GetPaperItem papers in ItemContentView21 rows and turns each paper's counts into a pending
 * or finished state, tallies and a mode label. Binding also triggers paging: an item flagged more
 * fires the more callback once, then its flag is cleared. Taps, long presses and the row button
 * each pass the item at the holder's current position to their constructor callback. A long press
 * also writes that position onto the item.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.GetPaperResponse.GetPaperItem
import com.welvalor.qxb.view.ItemContentView21

class PaperAdapter(
    private val contents: ArrayList<GetPaperItem>,
    private val singleTapUp: (content: GetPaperItem) -> Unit,
    private val longPress: (content: GetPaperItem) -> Unit,
    private val correctingPaper: (content: GetPaperItem) -> Unit,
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
        if (content.more) {
            // The flag is cleared before more() is called, so rebinding the same row later, for
            // example after scrolling back, does not request again.
            content.more = false
            more()
        }
        // The click listener is replaced on every bind. It reads the position when the click
        // happens and ignores NO_POSITION, which a holder reports while it has no current adapter
        // position.
        holder.view.button.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            correctingPaper(contents[index])
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView21(context)),
        ItemContentView21.OnClickListener {

        val view: ItemContentView21 by lazy { itemView as ItemContentView21 }

        init {
            // The holder itself receives the view's gestures through onSingleTapUp and onLongPress
            // below.
            view.listener = this
        }

        fun setInfo(paper: GetPaperItem) {
            // A null checkNoNum counts as 0. For example, checkNoNum = 3 shows "待批改" with the
            // button visible, while 0 or null shows "已批改". INVISIBLE keeps the button's space in
            // the layout.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.drawable.ic_core_word_wait)
                view.state.setTextColor(-65536)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.drawable.ic_core_word_finish)
                view.state.setTextColor(-16071883)
                view.state.text = "已批改"
                view.button.visibility = View.INVISIBLE
            }
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            // Null counts display as 0, so a null rightNum shows "作对0".
            view.sure.text = "作对" + (paper.rightNum ?: 0)
            view.error.text = "作错" + (paper.wrongNum ?: 0)
            view.wait.text = "未批改" + (paper.checkNoNum ?: 0)
            view.subject.text = paper.subjectName ?: ""
            // Only types 1, 2 and 3 set a mode label; other types clear it.
            when (paper.makeType) {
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

        override fun onSingleTapUp(clickedView: View) {
            singleTapUp(contents[bindingAdapterPosition])
        }

        override fun onLongPress(clickedView: View) {
            val index = bindingAdapterPosition
            val any = contents[index]
            // The row index is stored on the item itself before it is handed over, so the
            // long-press callback receives the position along with the paper.
            any.position = index
            longPress(any)
        }
    }
}
