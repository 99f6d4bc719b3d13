/*
 * Hands the study plan list response unchanged to the caller's onSuccess callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.NewStudyPlanListResponse

fun studyPlanListSuccess(response: NewStudyPlanListResponse, onSuccess: (NewStudyPlanListResponse) -> Unit) {
    onSuccess(response)
}
