/*
 * Suspends on mainApi.postEditPlanStudyPlan with planId, newNum and dayNum in that order, and
 * returns its BaseInfo as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun HomeFragmentModel.postEditPlanStudyPlanRequest(
    planId: String,
    newNum: Int,
    dayNum: Int,
): BaseInfo<Any> = mainApi.postEditPlanStudyPlan(
    planId,
    newNum,
    dayNum,
)
