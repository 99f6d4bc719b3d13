package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import kotlin.jvm.internal.Lambda

/**
 * Fills the ids of [item] with the word id of each loaded word.
 */
internal class UnitGroupingIdsLambda(
    private val item: UnitGroupingData,
) : Lambda<Unit>(1), Function1<List<UnitGroupingWordData>?, Unit> {

    override fun invoke(list: List<UnitGroupingWordData>?) {
        // A null or empty list leaves the existing ids as they are. Otherwise they are replaced by
        // the words' ids.
        if (list.isNullOrEmpty().not()) {
            val ids = ArrayList<String>()
            list?.forEach {
                ids.add(it.infoId)
            }
            item.ids = ids
        }
    }
}
