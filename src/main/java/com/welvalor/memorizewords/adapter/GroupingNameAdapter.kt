/*
 * Lists unit groups by name. Tapping a group opens its unit word list, and the screen chosen
 * depends on the stored mode type. Both screens get the group's booUnit fields and its groupId.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.mmkv.getModeType

class GroupingNameAdapter :
    BaseQuickAdapter<UnitGroupingData, BaseViewHolder>(R.layout.item_groupng_name) {


    init {
        // A click on an empty position does nothing, because getItem returns null there.
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position) != null){
                // Mode type 4 opens UnitWordsListForPureActivity, which also gets a trailing 0.
                // Every other mode type opens UnitWordsListActivity.
                when(getModeType()){
                    4 -> {
                        getItem(position)?.apply {
                            // Each booUnit field is read with a safe call, so a group with no
                            // booUnit still starts the screen, passing null ids and name.
                            UnitWordsListForPureActivity.startActivity(
                                context,
                                booUnit?.unitId,
                                booUnit?.bookId,
                                booUnit?.unitName,
                                null,
                                booUnit,
                                groupId,
                                0
                            )
                        }
                    }
                    else -> {
                        getItem(position)?.apply {
                            UnitWordsListActivity.startActivity(
                                context, booUnit?.unitId, booUnit?.bookId, booUnit?.unitName, null,
                                booUnit, groupId
                            )
                        }
                    }
                }

            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: UnitGroupingData) {
        // Only the group name is bound; the click handler reads the rest of UnitGroupingData.
        holder.setText(R.id.siv_grouping_name, item.groupName)
    }


}
