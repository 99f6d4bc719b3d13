/*
 * Binds each Content to an ItemCountView46 row, passing its des text and its count parsed as Int,
 * and reports row clicks to the listener by adapter position.
 */
package com.welvalor.qxb.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.ItemCountView46

class ContentAdapter37(val contents: ArrayList<Content>, val listener: (Int) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_dialog_dtk, contents) {
    init {
        setOnItemClickListener { adapter, view, position ->
            listener(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        (holder.itemView as ItemCountView46).refresh(item.des, item.count.toInt())
    }
}
