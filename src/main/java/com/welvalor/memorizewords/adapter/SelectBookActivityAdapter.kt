/*
 * Renders Content9 groups, each with a title, an optional count and a nested list of Content
 * children that is visible only while the group is selected. Group taps go to rv1ItemClickListener
 * or toggle the group, and child taps come back through rv2ItemClickListener with the parent's
 * position.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content9

class SelectBookActivityAdapter(
    private val rv1ItemClickListener: (Int, Content9) -> Unit,
    val rv2ItemClickListener: (Boolean, Int, Content) -> Unit
) : BaseQuickAdapter<Content9, BaseViewHolder>(R.layout.item_select_book_activity) {

    override fun convert(holder: BaseViewHolder, item: Content9) {
        // A null count gives an empty label; a count of 3 puts 3 inside the bracketed text.
        val countStr = item.count?.let { "（${it}本词书）" }.orEmpty()
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_book_count, countStr)
            .getView<AppCompatImageView>(R.id.iv_arrow)
            .isSelected = item.selected

        holder.getView<RecyclerView>(R.id.recycler_view).also { rv->

            if (!item.selected){
                rv.visibility = View.GONE
            }else{
                rv.visibility = View.VISIBLE

                // The child adapter is built once per nested RecyclerView and then reused; its
                // callback reads holder.absoluteAdapterPosition at click time, so it reports
                // whichever parent row the holder shows then.
                if (rv.adapter == null){
                    rv.adapter = BookAdapter{ checked ,data->
                        rv2ItemClickListener(checked, holder.absoluteAdapterPosition, data)
                    }
                }

                (rv.adapter as BookAdapter).setNewInstance(item.childs)

            }
        }
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            getItem(position).let {
                // A collapsed group with no children is handed to the callback instead of
                // expanding; otherwise the flag flips and the row rebinds through convert, which
                // shows or hides the nested list.
                if (!it.selected && it.childs.isEmpty()) rv1ItemClickListener(position, it)
                else {
                    it.selected = !it.selected
                    notifyItemChanged(position)
                }
            }
        }
    }

}
