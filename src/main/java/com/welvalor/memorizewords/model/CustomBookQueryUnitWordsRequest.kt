/*
 * Requests one unit's words from mainApi, passing unitId and the integer sort value through and
 * returning the BaseInfo response.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean

/**
 * 单元单词列表
 */
suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitWordsRequest(unitId: String, sort: Int
) : BaseInfo<ArrayList<CustomBookQueryUnitWordsBean>> {
    return mainApi.customBookQueryUnitWords(unitId,sort)
}
