/*
 * Copies every word's infoId, in list order, into a new list assigned to item.ids. A null or empty
 * list leaves ids unchanged.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData

class UnitGroupingIdsCallback(private val item: UnitGroupingData) : (List<UnitGroupingWordData>?) -> Unit {
    override fun invoke(words: List<UnitGroupingWordData>?) {
        if (words != null && words.size > 0) {
            val ids = ArrayList<String>()
            for (d in words) {
                ids.add(d.infoId)
            }
            item.ids = ids
        }
    }
}
