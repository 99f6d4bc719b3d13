/*
 * Shows papers as ItemContentView36 rows, one per entry of the contents list, and passes row
 * events outward. onBindViewHolder fills a row through ContentHolder.setInfo, calls Listener.more
 * for entries flagged with more, and wires the row button to Listener.correctingPaper. Each holder
 * registers itself as its row's click listener, so taps and long presses reach the singleTapUp and
 * longPress lambdas.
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
import com.welvalor.qxb.view.ItemContentView36
import java.util.ArrayList

/**
 * The adapter keeps a reference to the caller's list, so changes to it must be followed by a
 * notify call.
 */
class PaperAdapter6(
    private val contents: ArrayList<GetPaper.GetPaperItem>,
    private val listener: Listener,
    private val singleTapUp: (GetPaper.GetPaperItem) -> Unit,
    private val longPress: (GetPaper.GetPaperItem) -> Unit
) : RecyclerView.Adapter<PaperAdapter6.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        contents[position].let {
            holder.setInfo(it)
            // Clearing the flag first means more() fires only once per flagged entry, even if the
            // row is bound again after scrolling.
            if (it.more) {
                it.more = false
                listener.more()
            }
            // The position is read at click time, so a row shifted by later inserts still reports
            // its current entry; NO_POSITION drops the click.
            holder.view.button.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.correctingPaper(contents[pos])
            }
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView36(context)),
        ItemContentView36.OnClickListener {
        val view by lazy {
            itemView as ItemContentView36
        }

        /**
         * Reading view here forces the lazy cast at once and hooks this holder to the row's tap
         * and long-press events.
         */
        init {
            view.listener = this
        }

        fun setInfo(paper: GetPaper.GetPaperItem) {
            // A null checkNoNum counts as 0, so null or 0 gives the finished state and 3 gives the
            // pending one with the button shown.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.drawable.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.drawable.ic_core_word_finish)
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

            // Only makeType values 1 to 3 show a mode label; any other value clears it.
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
            singleTapUp.invoke(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            val index = bindingAdapterPosition
            val paper = contents[index]
            // The index is written onto the entry so the longPress receiver knows which row it
            // came from.
            paper.position = index
            longPress.invoke(paper)
        }
    }

    interface Listener {
        fun onPaperClick(paper: GetPaper.GetPaperItem)

        fun more()
        fun correctingPaper(paper: GetPaper.GetPaperItem)
    }
}
