/*
 * Passes the TestForNewStudyRequest as-is to homeApi.wordEnglishChineseInfo2 and returns the
 * wrapped stem-word list. Nothing catches errors here, so any exception from homeApi reaches the
 * caller.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

internal suspend fun WordsDetailActivityModel.requestWordEnglishChineseInfo2(
    request: TestForNewStudyRequest
): BaseInfo<ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>> {
    return homeApi.wordEnglishChineseInfo2(request)
}
