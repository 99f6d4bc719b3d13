/*
 * Packs the unit id, type and group ids, in that order, into a BreakThroughGroupingRequest and
 * sends it through homeApi, returning that suspend call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.BreakThroughGroupingRequest

internal suspend fun BreakThrough1ActivityModel.wordEmigratedListGetWordEmigratedForGroupingRequest(
    unitId: String,
    type: Int,
    groupIds: List<String>
) = homeApi.wordEmigratedListGetWordEmigratedForGrouping(
    BreakThroughGroupingRequest(
        unitId,
        type,
        groupIds
    )
)
