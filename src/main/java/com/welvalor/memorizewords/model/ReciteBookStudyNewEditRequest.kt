/*
 * Suspending pass-through to homeApi.reciteBookStudyNewEdit whose three Strings go by position, so
 * swapping bookId and unitId still compiles.
 */
package com.welvalor.memorizewords.model

internal suspend fun reciteBookStudyNewEditRequest(
    model: UnitWordsListActivityModel,
    bookId: String,
    unitId: String,
    unitName: String
) = model.homeApi.reciteBookStudyNewEdit(
        bookId,
        unitId,
        unitName
    )
