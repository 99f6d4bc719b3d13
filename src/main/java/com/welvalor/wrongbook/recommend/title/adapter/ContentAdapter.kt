/*
 * Lists a single question. Row 0 is the question's HTML text and every later row is one answer.
 * Tapping an answer clears each selected flag on the question's answers and sets only the tapped
 * one, then redraws the answer rows. The flags live on the Paper.Title.Answer objects themselves,
 * which is where TitleActivity reads them when building the answer sheet.
 */
package com.welvalor.wrongbook.recommend.title.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.recommend.title.view.ItemContentView
import com.evrorel.display.extension.dp

class ContentAdapter(val title: Paper.Title) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `count` covers the title row too, since position n above 0 binds `answer[n - 1]`.
     */
    override fun getItemCount(): Int {
        return title.count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TitleHolder(parent.context)
            else -> ContentHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            holder.setInfo(title)
        } else if (holder is ContentHolder) {
            holder.setInfo(title.answer[position - 1])
            // A new listener is set on each bind, replacing the one from the holder's previous
            // position.
            holder.view.setOnClickListener {
                title.answer.forEach {
                    if (it.isSelected) {
                        it.isSelected = false
                    }
                }
                // Uses the position at click time rather than the bound `position`, so a tap on
                // row 3 selects `answer[2]` even after rows shift.
                title.answer[holder.bindingAdapterPosition - 1].isSelected = true
                // Starts at row 1, so every answer row redraws its selector while the title row is
                // left alone.
                notifyItemRangeChanged(1, title.count)
            }
        }
    }

    /**
     * This no-argument form redraws every row, starting from the title at 0.
     */
    public fun notifyItemRangeChanged() {
        notifyItemRangeChanged(0, title.count)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    class TitleHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        public val view: AppCompatTextView by lazy { itemView as AppCompatTextView }

        init {
            // The question text gets a fixed width of 600dp rather than wrapping to its content.
            val param = ViewGroup.MarginLayoutParams(600.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            param.topMargin = 52.dp
            param.bottomMargin = 24.dp
            param.marginStart = 32.dp
            view.layoutParams = param
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            view.setTextColor(Color.BLACK)
        }

        public fun setInfo(title: Paper.Title) {
            view.setHtml(title.title)
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        public val view: ItemContentView by lazy { itemView as ItemContentView }

        init {
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 18.dp
            layoutParams.marginStart = 22.dp
            view.layoutParams = layoutParams
        }

        public fun setInfo(title: Paper.Title.Answer) {
            // The selector's selected state mirrors the answer's flag, so a rebind shows the
            // current choice.
            view.selector.isSelected = title.isSelected
            view.des.text = title.des
        }
    }
}
