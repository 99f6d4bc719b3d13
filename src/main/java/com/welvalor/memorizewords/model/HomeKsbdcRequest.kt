/*
 * Asks reciteLearnInfoPageList for the model's learn day, user book and English book, always
 * requesting page 1 with SIZE entries, and returns the BaseInfo result without inspecting it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.requestHomeKsbdc(
    scope: CoroutineScope
): BaseInfo<KSBDCResponse> {
    // The first argument depends on isRelearning, so the same day can be queried in two modes.
    return mainApi.reciteLearnInfoPageList(
        if (this.isRelearning) "2" else "1",
        "1",
        this.learnDayId,
        this.userBooksId,
        englishBooksId,
        QBDCRequest(
            QBDCRequest.PageQueryDTO(
                1,
                SIZE
            )
        )
    )
}
