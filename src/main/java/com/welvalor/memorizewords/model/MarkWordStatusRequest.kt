/*
 * Suspending pass-through that sends wordId and categoryCode by name to homeApi.markWordStatus,
 * returning its result as is.
 */
package com.welvalor.memorizewords.model

internal suspend fun markWordStatusRequest(
    model: UnitWordsListActivityModel,
    wordId: String,
    categoryCode: String
) = model.homeApi.markWordStatus(
        wordId = wordId,
        categoryCode = categoryCode
    )
