/*
 * Suspending call asking the model's mainApi to clear the plan for the stored planId.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

// 函数类：清空学习计划
class ClearStudyPlanRequest(private val model: HomeFragmentModel, private val planId: String) {
    suspend operator fun invoke(): BaseInfo<Any> = model.mainApi.clearStudyPlan(
        planId
    )
}
