/*
 * Suspends while the model's homeApi fetches wordEmigratedGetCheckpoint for the given
 * emigratedType and unitId.
 */
package com.welvalor.memorizewords.model

internal class WordEmigratedGetCheckpointCall(private val model: BreakThrough1ActivityModel, private val emigratedType: Int, private val unitId: String) {
    suspend operator fun invoke() = model.homeApi.wordEmigratedGetCheckpoint(emigratedType, unitId)
}
