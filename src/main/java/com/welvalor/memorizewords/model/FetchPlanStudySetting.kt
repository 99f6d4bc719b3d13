/*
 * Fetches the study plan settings from mainApi, suspending until the call returns its wrapped
 * response.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.PlanStudySettingResponse
import com.welvalor.memorizewords.network.BaseInfo

/**
 * 拉取学习计划设置
 */
suspend fun HomeFragmentModel.fetchPlanStudySetting(): BaseInfo<PlanStudySettingResponse?> {
    return mainApi.getPlanStudySetting()
}
