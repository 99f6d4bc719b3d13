/*
 * Lists phonetic symbols, with every row tinted by the single solidColor given at construction.
 * Tapping a row opens the detail screen with the full list and the tapped position.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PhoneticDetailActivity
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class PhoneticActivityAdapter2(
    data: ArrayList<WordEsotericaGetPhoneticBean>,
    private val solidColor:Int
) : BaseQuickAdapter<WordEsotericaGetPhoneticBean, BaseViewHolder>(R.layout.item_phonetic_activity2, data) {

    init {
        setOnItemClickListener { adapter, view, position->
            val item = getItem(position)
            PhoneticDetailActivity.start(context, phoneticDetail = data[position], phoneticList = data, selectedIndex = position)
        }

    }

    override fun convert(holder: BaseViewHolder, item: WordEsotericaGetPhoneticBean) {
        // The fill is applied only when the item layout's root is a ShapeLinearLayout; otherwise
        // the view keeps its own background.
        if(holder.itemView is ShapeLinearLayout){
            (holder.itemView as ShapeLinearLayout).shapeDrawableBuilder.setSolidColor(solidColor).intoBackground()
        }
        // Unlike PhoneticActivityAdapter, this adapter shows the symbol without brackets.
        holder.setText(R.id.tv_phonetic,"${item.ipa}")
    }
}
