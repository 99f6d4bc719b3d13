/*
 * Passes a successful study-settings response unchanged to the given success callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.PlanStudySettingResponse

fun handlePlanStudySettingSuccess(response: PlanStudySettingResponse, onSuccess: (PlanStudySettingResponse) -> Unit) {
    onSuccess(response)
}
