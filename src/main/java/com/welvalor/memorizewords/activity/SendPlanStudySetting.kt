/*
 * Suspends while posting the plan study request through MainApi, returning the call's result
 * unchanged.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.PlanStudyRequest

suspend fun sendPlanStudySetting(mainApi: MainApi, requestBeans: PlanStudyRequest) =
    mainApi.postPlanStudySetting(requestBeans)
