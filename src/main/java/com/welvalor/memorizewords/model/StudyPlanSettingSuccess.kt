/*
 * Hands the study plan setting response unchanged to the caller's onSuccess callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyPlanSettingResponse

fun studyPlanSettingSuccess(response: StudyPlanSettingResponse, onSuccess: (StudyPlanSettingResponse) -> Unit) {
    onSuccess(response)
}
