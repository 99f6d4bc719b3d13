/*
 * Suspends on model.mainApi.getStudyPlanBook, which takes no arguments, and returns its
 * BaseInfo<StudyPlanBookResponse> as received.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyPlanBookResponse
import com.welvalor.memorizewords.network.BaseInfo

private class StudyPlanBookRequest(
    private val model: HomeFragmentModel,
) {
    suspend operator fun invoke(): BaseInfo<StudyPlanBookResponse> {
        return model.mainApi.getStudyPlanBook()
    }
}
