package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData

/**
 * A null or empty result leaves item.ids untouched.
 */
internal class GroupingWordIdsCallback(private val item: UnitGroupingData) : (List<UnitGroupingWordData>?) -> Unit {
    override fun invoke(result: List<UnitGroupingWordData>?) {
        if (result != null && result.size > 0) {
            val ids = ArrayList<String>()
            // one entry per returned word, its word id
            for (i in result) {
                ids.add(i.infoId)
            }
            item.ids = ids
        }
    }
}
