/*
 * Requests plan study settings and routes the result to PlanSettingResponseHandler.
 */
package com.welvalor.memorizewords.activity

suspend fun loadPlanStudySetting(activity: PlanNewSudtyActivityPure4) {
    activity.model.getPlanStudySetting(PlanSettingResponseHandler(activity))
}
