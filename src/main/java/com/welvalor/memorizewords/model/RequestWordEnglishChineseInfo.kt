/*
 * Forwards unitId and type to homeApi.wordEnglishChineseInfo and returns its BaseInfo-wrapped
 * stem-word list unchanged; it must run inside a coroutine.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal suspend fun WordsDetailActivityModel.requestWordEnglishChineseInfo(
    unitId: String, type: Int
): BaseInfo<ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>> {
    return homeApi.wordEnglishChineseInfo(unitId, type)
}
