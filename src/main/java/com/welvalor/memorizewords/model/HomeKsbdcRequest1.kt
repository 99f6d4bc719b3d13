/*
 * Requests the first page of SIZE learn entries for the current learn day and books, with the
 * first argument chosen by isRelearning, and returns the BaseInfo wrapper as received.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.requestHomeKsbdc1(
    scope: CoroutineScope
): BaseInfo<KSBDCResponse> {
    return mainApi.reciteLearnInfoPageList(
        if (this.isRelearning) "2" else "1",
        "1", learnDayId,
        userBooksId,
        englishBooksId,
        QBDCRequest(
            QBDCRequest.PageQueryDTO(
                1, SIZE
            )
        )
    )
}
