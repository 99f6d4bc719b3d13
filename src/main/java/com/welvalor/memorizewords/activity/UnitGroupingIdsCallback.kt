package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData

/**
 * Leaves item.ids untouched when the list is null or empty, so any earlier ids stay.
 */
class UnitGroupingIdsCallback(private val item: UnitGroupingData) : (List<UnitGroupingWordData>?) -> Unit {
    override fun invoke(p1: List<UnitGroupingWordData>?) {
        if (p1 != null && p1.size > 0) {
            val ids = ArrayList<String>()
            for (d in p1) {
                item.groupId?.let { ids.add(it) }
            }
            item.ids = ids
        }
    }
}
