/*
 * Shows phonetic fragments as chips inside slashes and tracks one selected index. A tap updates
 * the selection, reports the fragment to the callback and redraws every chip, so the selected chip
 * turns dark orange and the rest turn light. A fragment "m" or "n" that is not last is reported as
 * "m1" or "n1".
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeFrameLayout
import com.welvalor.memorizewords.R

class ItemPhoneticSplitAdapter(private val onItemClick: (String) -> Unit) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_split_pronounce_phonetic_split) {

    /**
     * Starts at 0 and is reset to 0 in setList, so the first chip is highlighted after each new
     * list.
     */
    private var selectedPos: Int = 0

    init {
        setOnItemClickListener { _, _, position ->
            selectedPos = position
            var size: Int = data.size
            var index =  size - 1
            // m、n 不在末尾时回调带 1 的变体
            if(getItem(position)=="m"||getItem(position)=="n"){
                if(getItem(position)=="m"&&position < index){
                    onItemClick("m1")
                }else if(getItem(position)=="m"&&position == index){
                    onItemClick("m")
                }
                if(getItem(position)=="n"&&position < index){
                    onItemClick("n1")
                }else if(getItem(position)=="n"&&position == index){
                    onItemClick("n")
                }
            }else{
                onItemClick(getItem(position))
            }
            // A full refresh is needed because both the old and the new selected chip must be
            // recoloured.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        var position=holder.absoluteAdapterPosition
        holder.setText(R.id.gtv, "/$item/")
        // The selected chip is darker orange and all others are pale.
        if(position==selectedPos){
            holder.getView<ShapeFrameLayout>(R.id.sfl).shapeDrawableBuilder.setSolidColor(0xFFFE8D4F.toInt()).intoBackground()
        }else{
            holder.getView<ShapeFrameLayout>(R.id.sfl).shapeDrawableBuilder.setSolidColor(0xFFFFD9AB.toInt()).intoBackground()
        }
    }

    override fun setList(list: Collection<String>?) {
        super.setList(list)
        selectedPos = 0
    }

    /**
     * getOrNull gives null when the list is empty instead of throwing.
     */
    fun getSelectedItem(): String? {
        return data.getOrNull(selectedPos)
    }


}
