/*
 * Suspends on mainApi.addStudyPlanDetail with the plan id, newNum and dayNum, returning its
 * BaseInfo response as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

private suspend fun HomeFragmentModel.addStudyPlanDetailRequest(
    planId: String,
    newNum: Int,
    dayNum: Int,
): BaseInfo<Any> {
    return mainApi.addStudyPlanDetail(planId, newNum, dayNum)
}
