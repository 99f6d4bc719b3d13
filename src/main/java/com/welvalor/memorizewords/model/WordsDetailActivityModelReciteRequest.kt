/*
 * Sends the recite request for the model's englishBooksId together with the given unit and info
 * ids.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelReciteRequest(unitId: String?, infoId: String?): BaseInfo<Any> {
    // A null unitId or infoId is sent as an empty string.
    return mainApi.reciteBookStudyLearnWords(englishBooksId, unitId ?: "", infoId ?: "")
}
