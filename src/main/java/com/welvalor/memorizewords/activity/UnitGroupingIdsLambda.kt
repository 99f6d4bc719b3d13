package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import kotlin.jvm.internal.Lambda

/**
 * Fills the ids of [item] with its group id, once per loaded word.
 */
internal class UnitGroupingIdsLambda(
    private val item: UnitGroupingData,
) : Lambda<Unit>(1), Function1<List<UnitGroupingWordData>?, Unit> {

    override fun invoke(list: List<UnitGroupingWordData>?) {
        // A null or empty list leaves the existing ids as they are. Otherwise they are replaced by
        // one copy of groupId per word, or an empty list when groupId is null.
        if (list.isNullOrEmpty().not()) {
            val ids = ArrayList<String>()
            list?.forEach {
                item.groupId?.let { groupId -> ids.add(groupId) }
            }
            item.ids = ids
        }
    }
}
