/*
 * Fetches the first page, of SIZE items, of the learn list for the model's current learn day and
 * books.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.KSBDCResponse

internal suspend fun DetailJDActivity3Model.fetchHomeKsbdc(): BaseInfo<KSBDCResponse> {
    // The learn state goes as a string: "2" when relearning, "1" otherwise.
    val learnState = if (isRelearning) "2" else "1"
    return mainApi.reciteHomeLearnLearnList(
        learnState, learnDayId, userBooksId,
        englishBooksId, QBDCRequest(
            QBDCRequest.PageQueryDTO(
                1, SIZE
            )
        )
    )
}
