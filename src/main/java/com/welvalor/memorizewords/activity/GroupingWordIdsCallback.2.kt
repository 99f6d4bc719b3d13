package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData

/**
 * A null or empty result leaves item.ids untouched; a null groupId yields an empty list.
 */
internal class GroupingWordIdsCallback(private val item: UnitGroupingData) : (List<UnitGroupingWordData>?) -> Unit {
    override fun invoke(result: List<UnitGroupingWordData>?) {
        if (result != null && result.size > 0) {
            val ids = ArrayList<String>()
            // one entry per returned word, each holding the group's own id
            for (i in result) {
                item.groupId?.let { ids.add(it) }
            }
            item.ids = ids
        }
    }
}
