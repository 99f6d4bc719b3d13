/*
 * Lists Content items by their des text and marks downloaded ones with a status label. A tap hands
 * the caller's callback a flag for whether the item's eid is "1", together with the item itself.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content

class BookAdapter(private val rv2ItemClickListener: (Boolean, Content) -> Unit) :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_book_adapter) {

    init {
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position)!=null) {
                val id = getItem(position).eid
                // The flag is true only when eid is exactly "1"; a null or any other eid gives
                // false.
                rv2ItemClickListener("1" == id, getItem(position))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Content) {
        holder.setText(R.id.tv_name,item.des)
        val getView = holder.getView<AppCompatTextView>(R.id.tv_state)
        if (item.isDownload){
            getView.text = "已下载"
        }else{
            getView.text = ""
        }
    }

}
