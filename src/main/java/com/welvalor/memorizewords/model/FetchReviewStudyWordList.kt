/*
 * Fetches the review word list for one plan day and word type, suspending until mainApi's call
 * returns.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.NewStudyWordListResponse
import com.welvalor.memorizewords.network.BaseInfo

/**
 * 拉取复习单词列表
 */
suspend fun HomeFragmentModel.fetchReviewStudyWordList(planDayId: String,wordType: Int): BaseInfo<NewStudyWordListResponse?> {
    return mainApi.getReviewStudyWordList(planDayId, wordType)
}
