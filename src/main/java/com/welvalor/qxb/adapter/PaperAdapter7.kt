/*
 * Binds papers from GetPaperResponse into ItemContentView45 rows and sends row events out through
 * a Listener and two lambdas. Each bind fills the row with setInfo, asks Listener.more for more
 * data once when an entry carries the more flag, and attaches the button's correction click.
 * ContentHolder is inner so it can read contents and the lambdas, and it acts as its row's click
 * listener for single taps and long presses.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.GetPaperResponse
import com.welvalor.qxb.view.ItemContentView45
import java.util.ArrayList

class PaperAdapter7(
    private val contents: ArrayList<GetPaperResponse.GetPaperItem>,
    private val listener: Listener,
    private val singleTapUp: (GetPaperResponse.GetPaperItem) -> Unit,
    private val longPress: (GetPaperResponse.GetPaperItem) -> Unit
) : RecyclerView.Adapter<PaperAdapter7.ContentHolder>() {
    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Every position must be within contents; the list is read directly, never copied.
        contents[position].let {
            holder.setInfo(it)
            if (it.more) {
                it.more = false
                listener.more()
            }
            holder.view.button.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                // Reading bindingAdapterPosition inside the click, not the bind-time position,
                // keeps the click on the right entry after items move; NO_POSITION means the
                // holder is detached.
                if (pos != RecyclerView.NO_POSITION) listener.correctingPaper(contents[pos])
            }
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView45(context)),
        ItemContentView45.OnClickListener {
        val view by lazy {
            itemView as ItemContentView45
        }

        init {
            view.listener = this
        }

        fun setInfo(paper: GetPaperResponse.GetPaperItem) {
            // The pending branch needs at least one unchecked answer: checkNoNum 2 shows the
            // button, while null or 0 hides it with INVISIBLE, which still reserves its space.
            if ((paper.checkNoNum ?: 0) > 0) {
                view.icon.setImageResource(R.drawable.ic_core_word_wait)
                view.state.setTextColor(Color.RED)
                view.state.text = "待批改"
                view.button.visibility = View.VISIBLE
            } else {
                view.icon.setImageResource(R.drawable.ic_core_word_finish)
                // The literal is too large for Int, so Kotlin types it as Long and toInt() keeps
                // the 32-bit ARGB value setTextColor expects.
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

            // Only makeType values 1 to 3 set a mode label; other values clear it.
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
            // Storing the index on the item lets the longPress handler locate the row without a
            // separate argument.
            paper.position = index
            longPress.invoke(paper)
        }
    }

    interface Listener {
        fun onPaperClick(paper: GetPaperResponse.GetPaperItem)

        fun more()

        fun correctingPaper(paper: GetPaperResponse.GetPaperItem)
    }
}
