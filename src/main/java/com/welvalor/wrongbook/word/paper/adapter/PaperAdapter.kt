/*
 * Binds a list of paper items to ItemContentView rows and passes row actions to the callbacks
 * given to the constructor. Each row shows either a pending or a finished state, and its counts
 * and labels are filled from the item, with nulls shown as empty text or zero. An item whose more
 * flag is set calls more() once when it is bound. The holder is an inner class so that its tap and
 * long-press handlers can read contents and the callbacks.
 */
package com.welvalor.wrongbook.word.paper.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.paper.response.GetPaper
import com.welvalor.wrongbook.word.paper.view.ItemContentView

import java.util.ArrayList

class PaperAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val singleTapUp: (data: GetPaper.GetPaperItem) -> Unit,
    private val longPress: (data: GetPaper.GetPaperItem) -> Unit,
    private val correctingPaper: (data: GetPaper.GetPaperItem) -> Unit,
    private val more: () -> Unit
) :
    RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val getPaperItem = contents[position]
        holder.setInfo(getPaperItem)
        // The flag is cleared before more() is called, so binding the same item again does not ask
        // for more a second time.
        if (getPaperItem.more) {
            getPaperItem.more = false
            more()
        }
        holder.view.button.setOnClickListener {
            // The position is read at click time because items may have moved since this bind.
            // NO_POSITION means the holder is no longer bound to an item, so the click is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            correctingPaper(contents[index])
        }
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView(context)),
        ItemContentView.OnClickListener {
        /**
         * The cast always succeeds because the constructor always passes an ItemContentView as the
         * item view.
         */
        val view by lazy { itemView as ItemContentView }

        init {
            // The holder registers itself once, when it is created, not on every bind.
            view.setListener(this)
        }

        fun setInfo(paper: GetPaper.GetPaperItem) {
            // A null checkNoNum counts as 0. For example, 3 gives the pending icon, red text and a
            // visible button, while 0 or null gives the finished state. Both branches set every
            // view, so a recycled row never keeps the previous row's state.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.mipmap.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.mipmap.ic_core_word_finish)
                view.state.setTextColor(0xff0ac335.toInt())
                view.state.text = "已批改"
                // INVISIBLE rather than GONE, so the button still takes up its space.
                view.button.visibility = View.INVISIBLE
            }
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            view.sure.text = "作对${paper.rightNum ?: 0}"
            view.error.text = "作错${paper.wrongNum ?: 0}"
            view.wait.text = "未批改${paper.checkNoNum ?: 0}"
            view.subject.text = paper.subjectName ?: ""
            // A makeType other than 1, 2 or 3 clears the mode text.
            when (paper.makeType) {
                1 -> view.mode.text = "智能组卷"
                2 -> view.mode.text = "高级组卷"
                3 -> view.mode.text = "错题组卷"
                else -> view.mode.text = ""
            }
        }

        override fun onSingleTapUp(view: View) {
            singleTapUp(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            val position = bindingAdapterPosition
            // The item records its own index before it is handed to longPress, so the receiver
            // knows where it sits in the list.
            contents[position].position = position
            longPress(contents[position])
        }
    }
}
