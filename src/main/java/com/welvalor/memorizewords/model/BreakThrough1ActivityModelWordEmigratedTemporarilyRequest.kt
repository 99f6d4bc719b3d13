/*
 * Forwards the emigrated type and unit id to homeApi.wordEmigratedTemporarily and returns its
 * result.
 */
package com.welvalor.memorizewords.model

internal suspend fun BreakThrough1ActivityModel.wordEmigratedTemporarilyRequest(
    emigratedType: Int,
    unitId: String
) = homeApi.wordEmigratedTemporarily(emigratedType, unitId)
