/*
 * Requests page 1 of the word list, SIZE entries, for learnDayId and the user's books.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.KSBDCResponse

/**获取词汇列表*/
internal suspend fun DetailJDActivity2Model.requestHomeKsbdc1(): BaseInfo<KSBDCResponse> {
    // Passes "2" as isLearn while relearning, otherwise "1".
    val isLearn = if (isRelearning) "2" else "1"
    return mainApi.reciteLearnInfoPageList(isLearn, "1", learnDayId, userBooksId, englishBooksId, QBDCRequest(QBDCRequest.PageQueryDTO(1,SIZE)))
}
