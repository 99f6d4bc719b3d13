/*
 * Shows dictionary entries as plain text rows and reports each tapped entry to the supplied
 * listener.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.DictDataSelectTypeBean

class ChildAdapter2(private val listener:(DictDataSelectTypeBean,Boolean)->Unit) : BaseQuickAdapter<DictDataSelectTypeBean, BaseViewHolder>(R.layout.item_child_adapter2){
    init {
        // Every tap passes `false` as the listener's second argument.
        setOnItemClickListener { adapter, view, position -> listener(getItem(position),false) }
    }
    override fun convert(holder: BaseViewHolder, item: DictDataSelectTypeBean) {
        // The icon is hidden on every row, so each row shows only the entry's label.
        holder.setVisible(R.id.iv,false)
                .getView<AppCompatTextView>(R.id.tv).text=item.dictLabel
    }
}
