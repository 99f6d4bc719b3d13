/*
 * Fetches the first page of SIZE entries from the word-list endpoint for the current day and
 * books.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.KSBDCResponse

/**发送请求获取词汇列表*/
internal suspend fun DetailJDActivity2Model.requestHomeKsbdc(): BaseInfo<KSBDCResponse> {
    // Sends "2" when relearning, otherwise "1".
    val isLearn = if (isRelearning) "2" else "1"
    return mainApi.reciteLearnInfoPageList(isLearn, "1", learnDayId, userBooksId, englishBooksId, QBDCRequest(QBDCRequest.PageQueryDTO(1, SIZE)))
}
