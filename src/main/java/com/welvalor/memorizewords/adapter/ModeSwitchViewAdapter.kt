/*
 * Binds mode options to a popup list and marks as selected the option whose value matches the
 * stored mode.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.response.DictDataSelectTypeBean

/**
 * 模式切换PopupView
 */
class ModeSwitchViewAdapter :
    BaseQuickAdapter<DictDataSelectTypeBean, BaseViewHolder>(R.layout.item_pop_mode_switch) {

    /**
     * Read once when the adapter is created, so a mode changed later shows only after a new
     * adapter is built.
     */
    private val modeType = getModeType()

    override fun convert(holder: BaseViewHolder, item: DictDataSelectTypeBean) {
        holder.getView<AppCompatTextView>(R.id.tv)
            .apply {
                text = item.dictLabel
                // The match compares strings, so a stored mode of 2 selects the item whose
                // dictValue is "2".
                isSelected = item.dictValue == modeType.toString()
            }
    }
}
