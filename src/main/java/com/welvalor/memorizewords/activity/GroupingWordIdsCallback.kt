/*
 * Collects the infoId of each grouping word, in list order, into a new list and stores it as the
 * given UnitGroupingData's ids.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData

import java.util.ArrayList

class GroupingWordIdsCallback(
    private val item: UnitGroupingData,
) : (List<UnitGroupingWordData>?) -> Unit {

    /**
     * A null or empty list leaves item.ids untouched.
     */
    override fun invoke(list: List<UnitGroupingWordData>?) {
        if (list != null && list.size > 0) {
            var arrayList: ArrayList<String> = ArrayList<String>()
            for (data in list) {
                arrayList.add(data.infoId)
            }

            // The ids are replaced, not appended to, so earlier ids are dropped.
            item.ids = arrayList
        }
    }
}
