/*
 * Suspends while mainApi fetches the study plan list for the given plan id, returning its BaseInfo
 * result as is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.NewStudyPlanListResponse
import com.welvalor.memorizewords.network.BaseInfo

suspend fun HomeFragmentModel.loadStudyPlanList(planId: String): BaseInfo<NewStudyPlanListResponse> =
    mainApi.getStudyPlanList(planId)
