/*
 * Binds paper summaries from a shared list into item views and passes taps, long presses and
 * button presses back to the owner. When a bound item carries the more flag, the flag is cleared
 * and the listener is asked for more data. Holders are reused, so setInfo overwrites every field
 * on each bind.
 */
package com.welvalor.wrongbook.word.paper.problem.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.getDate
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.paper.problem.response.GetPaper
import com.welvalor.wrongbook.word.paper.problem.view.ItemContentView

/**
 * contents is indexed by position during binding and in every callback, so it has to stay in step
 * with the change notifications the adapter receives.
 */
class PaperAdapter(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener,
    private val singleTapUp: (item: GetPaper.GetPaperItem) -> Unit,
    private val longPress: (item: GetPaper.GetPaperItem) -> Unit
) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val paper = contents[position]
        holder.setInfo(paper)

        // The flag is cleared before the call, so binding this row again after scrolling back does
        // not request more a second time.
        if (paper.more) {
            paper.more = false
            listener.more()
        }

        // The position is read when the click happens rather than captured at bind time, so the
        // current item is used after inserts or removals. Clicks on a holder that is no longer
        // bound are ignored.
        holder.view.button.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.correctingPaper(contents[index])
        }
    }

    /**
     * Declared inner so it can reach contents and the callbacks; it registers itself once as its
     * view's tap listener.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)),
        ItemContentView.OnClickListener {

        val view by lazy { itemView as ItemContentView }

        init {
            view.setListener(this)
        }

        fun setInfo(paper: GetPaper.GetPaperItem) {
            // A null checkNoNum counts as 0, and the elvis operator binds tighter than >, so null
            // gives the finished style while 3 gives the pending one.
            if (paper.checkNoNum ?: 0 > 0) {
                // Both branches set the icon, colour, text and button visibility, so a recycled
                // holder never keeps the previous row's look.
                view.icon.setImageResource(R.mipmap.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.mipmap.ic_core_word_finish)
                view.state.setTextColor(0xFF0AC335.toInt())
                view.state.text = "已批改"
                view.button.visibility = View.INVISIBLE
            }

            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            view.sure.text = "作对" + (paper.rightNum ?: 0)
            view.error.text = "作错" + (paper.wrongNum ?: 0)
            view.wait.text = "未批改" + (paper.checkNoNum ?: 0)
            view.subject.text = paper.subjectName ?: ""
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

        override fun onSingleTapUp(view: View) {
            singleTapUp(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {

            val position = bindingAdapterPosition
            // The index is written into the item before it is handed to longPress, so the callback
            // knows where the item sits.
            contents[position].position = position

            longPress(contents[position])
        }
    }

    interface Listener {
        fun more()

        fun onPaperClick(paper: GetPaper.GetPaperItem)

        fun correctingPaper(paper: GetPaper.GetPaperItem)
    }

}
