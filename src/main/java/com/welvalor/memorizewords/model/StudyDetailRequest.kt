/*
 * Suspends on model.mainApi.getStudyDetail with the stored planId and returns the BaseInfo result
 * as received, without unwrapping it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyDetailResponse
import com.welvalor.memorizewords.network.BaseInfo

private class StudyDetailRequest(
    private val model: HomeFragmentModel,
    private val planId: String,
) {
    suspend operator fun invoke(): BaseInfo<StudyDetailResponse> {
        return model.mainApi.getStudyDetail(planId)
    }
}
