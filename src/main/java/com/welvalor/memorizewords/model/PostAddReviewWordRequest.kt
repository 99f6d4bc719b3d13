/*
 * Suspends on mainApi.postAddReviewWord, passing planDayId, planLearnId and type in that order,
 * and returns its BaseInfo.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun HomeFragmentModel.postAddReviewWordRequest(
    planDayId: String,
    planLearnId: String,
    type: Int,
): BaseInfo<Any> = mainApi.postAddReviewWord(
    planDayId,
    planLearnId,
    type,
)
