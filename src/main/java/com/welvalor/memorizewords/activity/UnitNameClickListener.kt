/*
 * Item click listener for the unit-name filter list. It highlights the clicked entry, maps its
 * label to the owner's wordType and requests content again with getContent(true).
 */
package com.welvalor.memorizewords.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welvalor.memorizewords.adapter.UnitNameAdapter3

class UnitNameClickListener(
    private val unitNameAdapter: UnitNameAdapter3,
    private val owner: NewStudyDetailActivity,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        unitNameAdapter.selPosiData = position
        // Redraws every row, so both the old and the new highlighted entries update.
        unitNameAdapter.notifyDataSetChanged()
        val item = (adapter as UnitNameAdapter3).getItem(position)
        if (item != null) {
            // The labels map to 1, 3, 2 and 0 in the order listed; any other label keeps the
            // current wordType but content is still reloaded.
            when (item) {
                "已学习" -> owner.wordType = 1
                "已标熟" -> owner.wordType = 3
                "未学习" -> owner.wordType = 2
                "全部" -> owner.wordType = 0
            }
            owner.getContent(true)
        }
    }
}
