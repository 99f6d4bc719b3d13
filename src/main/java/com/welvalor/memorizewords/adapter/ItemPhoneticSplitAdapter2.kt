/*
 * Works like ItemPhoneticSplitAdapter but adds a public SelPos that callers can set to move the
 * highlight without a tap. Two indices are kept here. SelPos drives the highlight in convert, and
 * selectedPos feeds getSelectedItem. A tap sets both fields, and setList resets only selectedPos.
 * The callback gets the tapped fragment, with "m" or "n" sent as "m1" or "n1" when it is not the
 * last item.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeFrameLayout
import com.welvalor.memorizewords.R

class ItemPhoneticSplitAdapter2(private val onItemClick: (String) -> Unit) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_split_pronounce_phonetic_split) {

    private var selectedPos: Int = 0

    /**
     * Each assignment redraws the whole list, so setting this from outside immediately moves the
     * orange highlight.
     */
    var SelPos:Int = 0
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    init {
        setOnItemClickListener { _, _, position ->
            selectedPos = position
            SelPos = position
            val size: Int = data.size
            val index = size - 1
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
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position=holder.absoluteAdapterPosition
        holder.setText(R.id.gtv, "/$item/")
        // The highlight follows SelPos, not selectedPos, so an externally set SelPos decides which
        // chip is dark orange.
        if(position==SelPos){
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
     * Returns the fragment at selectedPos, or null when the index is outside the list.
     */
    fun getSelectedItem(): String? {
        return data.getOrNull(selectedPos)
    }

    /**
     * Returns the highlighted index, which can differ from the one used by getSelectedItem.
     */
    fun getSelPostion():Int{
        return SelPos
    }

}
