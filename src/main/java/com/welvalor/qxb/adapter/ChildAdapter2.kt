/*
 * Shows Content entries in a BaseQuickAdapter list with single selection. A tap reports the entry
 * to listener together with whether it is the custom entry. Any other entry then becomes the only
 * selected one. convert shows the check image and the accent text color only on the selected
 * entry.
 */
package com.welvalor.qxb.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content

class ChildAdapter2(private val listener: (Content, Boolean) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_child_adapter2) {

    init {
        setOnItemClickListener { _, _, position ->
            getItem(position).run {
                // The "custom" entry is reported but does not change the selection
                val isCustom = this.des == "自定义"
                // listener runs before the flags change, so it still sees the previous selection
                // in data.
                listener.invoke(this, isCustom)
                if (!isCustom) {
                    // Every other entry is cleared, so at most one stays selected, and then the
                    // whole list is redrawn.
                    this@ChildAdapter2.data.forEachIndexed { index, content ->
                        content.isSelected = index == position
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setVisible(R.id.iv, item.isSelected)
        holder.getView<AppCompatTextView>(R.id.tv).run {
            // Entries with a non-empty parentId get expandDes appended. For example, des "A" with
            // expandDes "B" shows "AB".
            text = item.des + if (item.parentId.isEmpty()) "" else item.expandDes
            setTextColor(if (item.isSelected) 0xff0042ff.toInt() else 0xff999999.toInt())
        }
    }
}
