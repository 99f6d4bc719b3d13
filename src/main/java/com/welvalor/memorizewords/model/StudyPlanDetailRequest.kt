/*
 * Calls model.mainApi.getStudyPlanDetail with the stored planId and returns a BaseInfo whose
 * payload is typed only as Any.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

private class StudyPlanDetailRequest(
    private val model: HomeFragmentModel,
    private val planId: String,
) {
    suspend operator fun invoke(): BaseInfo<Any> {
        return model.mainApi.getStudyPlanDetail(planId)
    }
}
