/*
 * Binds graded paper records to ItemContentView35 rows, showing grading state, counts of right,
 * wrong and ungraded answers, subject and mode. Each holder registers itself as the view's
 * OnClickListener, and single taps and long presses are passed on to the constructor lambdas. The
 * grading button's click listener is set again on every bind and goes to the Listener. An item
 * flagged with more calls listener.more() once and then has the flag cleared.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.GetPaper
import com.welvalor.qxb.view.ItemContentView35

class PaperAdapter5(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener,
    private val singleTapUp: (GetPaper.GetPaperItem) -> Unit,
    private val longPress: (GetPaper.GetPaperItem) -> Unit
) : RecyclerView.Adapter<PaperAdapter5.ContentHolder>() {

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
            content.more = false
            listener.more()
        }
        // The listener is replaced on every bind but still looks up the position when clicked, so
        // it reports the row the holder shows at that moment.
        holder.view.button.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.correctingPaper(contents[pos])
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView35(context)), ItemContentView35.OnClickListener {
        val view by lazy { itemView as ItemContentView35 }

        init {
            // The holder itself receives the view's tap and long-press callbacks, so these need no
            // per-bind setup.
            view.listener = this
        }

        fun setInfo(paper: GetPaper.GetPaperItem) {
            // A null checkNoNum counts as 0. A positive count marks the paper as waiting for
            // grading, with red text and a visible button. A count of 0 shows green text and hides
            // the button with INVISIBLE, which keeps its layout space.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.drawable.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.drawable.ic_core_word_finish)
                // 0xFF0AC335 is larger than the Int range, so Kotlin reads it as a Long, and
                // toInt() gives the ARGB colour with full alpha.
                view.state.setTextColor(0xFF0AC335.toInt())
                view.state.text = "已批改"
                view.button.visibility = View.INVISIBLE
            }
            view.title.text = paper.paperName ?: ""
            view.date.text = paper.createTime?.getDate() ?: ""
            // Null counts show as 0; for example, a null rightNum gives "作对0".
            view.sure.text = "作对${paper.rightNum ?: 0}"
            view.error.text = "作错${paper.wrongNum ?: 0}"
            view.wait.text = "未批改${paper.checkNoNum ?: 0}"
            view.subject.text = paper.subjectName ?: ""
            // Any other makeType clears the mode text, so a recycled view does not keep its
            // earlier text.
            when (paper.makeType) {
                1 -> view.mode.text = "智能组卷"
                2 -> view.mode.text = "高级组卷"
                3 -> view.mode.text = "错题组卷"
                else -> view.mode.text = ""
            }
        }

        override fun onSingleTapUp(view: View) {
            // Takes the item at the holder's current adapter position when the tap arrives.
            val paper = contents[bindingAdapterPosition]
            singleTapUp(paper)
        }

        override fun onLongPress(view: View) {
            val position = bindingAdapterPosition
            val paper = contents[position]
            // Stores the row index on the item before passing it to longPress, so the receiver
            // knows the row without searching the list.
            paper.position = position
            longPress(paper)
        }
    }

    //listener
    interface Listener {
        fun correctingPaper(paper: GetPaper.GetPaperItem)
        fun more()
        fun onPaperClick(paper: GetPaper.GetPaperItem)
    }
}
