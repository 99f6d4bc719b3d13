/*
 * Suspends while mainApi fetches the study plan settings, returning the BaseInfo wrapper
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyPlanSettingResponse
import com.welvalor.memorizewords.network.BaseInfo

suspend fun HomeFragmentModel.loadStudyPlanSetting(): BaseInfo<StudyPlanSettingResponse> =
    mainApi.getStudyPlanSetting()
