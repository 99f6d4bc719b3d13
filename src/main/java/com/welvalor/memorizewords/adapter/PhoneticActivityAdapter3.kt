/*
 * Lists phonetic symbols, each with its own fill and border color. A click opens the detail screen
 * with the full list and the tapped position.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PhoneticDetailActivity
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

class PhoneticActivityAdapter3(
    data: ArrayList<WordEsotericaGetPhoneticBean>
) : BaseQuickAdapter<WordEsotericaGetPhoneticBean, BaseViewHolder>(R.layout.item_phonetic_activity2, data) {

    val noJump = arrayOf(
        "ɑːr",
        "er",
        "ər",
        "ɔːr",
        "ɜːr",
        "ɪr",
        "air"
    )

    init {
        setOnItemClickListener { adapter, view, position->
            val item = getItem(position)
            PhoneticDetailActivity.start(context, phoneticDetail = data[position], phoneticList = data, selectedIndex = position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEsotericaGetPhoneticBean) {
        // Missing colors are filled in with defaults and stored back on the bean. Later binds of
        // the same item, and any other code that reads the bean, then see those defaults.
        if (item.colorSolid == null){
            item.colorSolid = 0xFFFDF5F2.toInt()
        }
        if (item.colorStroke == null){
            item.colorStroke = 0xFFFFC1C1.toInt()
        }
        // Both colors are non-null here because of the defaults above. They are drawn only when
        // the root view is a ShapeLinearLayout.
        if(holder.itemView is ShapeLinearLayout){
            (holder.itemView as ShapeLinearLayout).shapeDrawableBuilder.setSolidColor(item.colorSolid!!).setStrokeColor(item.colorStroke!!).intoBackground()
        }
        holder.setText(R.id.tv_phonetic,"${item.ipa}")
    }
}
