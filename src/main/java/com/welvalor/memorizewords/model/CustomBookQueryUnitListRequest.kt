/*
 * Fetches the unit list of the book given by bookId from mainApi and returns the BaseInfo response
 * as received.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean

suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitListRequest(bookId: String
) : BaseInfo<ArrayList<CustomBookQueryUnitListBean>> {
    return mainApi.customBookQueryUnitList(bookId)
}
