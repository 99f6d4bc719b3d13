/*
 * Single-choice unit list for a dialog. selectedUnitId starts at the unit passed in, and each row
 * tap replaces it and rebinds every row, so only the row whose unitId matches is marked.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean

import java.util.ArrayList

class CustomWordsBookEditUnitDialogAdapter(currentUnitId: String, units: ArrayList<CustomBookQueryUnitListBean>) :
    BaseQuickAdapter<CustomBookQueryUnitListBean, BaseViewHolder>(
        R.layout.item_custom_words_book_edit_unit_dialog, units
    ) {
    var selectedUnitId = currentUnitId
        private set

    init {
        setOnItemClickListener { _, _, position ->
            selectedUnitId = getItem(position).unitId ?: ""
            // A full rebind is needed because both the previously selected row and the newly
            // selected row change.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookQueryUnitListBean) {
        holder.setText(R.id.tv_unit_name, item.unitName)
            .getView<View>(R.id.iv_selected).isSelected = item.unitId == selectedUnitId
    }
}
