/*
 * Forwards the emigrated type and unit id to homeApi and returns that call's result.
 */
package com.welvalor.memorizewords.model

internal suspend fun BreakThrough1ActivityModel.wordEmigratedListGetWordEmigratedRequest(
    emigratedType: Int,
    unitId: String
) = homeApi.wordEmigratedListGetWordEmigrated(emigratedType, unitId)
