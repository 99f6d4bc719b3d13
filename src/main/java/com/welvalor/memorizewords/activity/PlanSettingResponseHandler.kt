/*
 * Stores a non-null plan study settings response on the activity, then calls setTabVG with
 * isSplitData, isZRPDData, isIseData and the current word detail; null responses change nothing.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.PlanStudySettingResponse

class PlanSettingResponseHandler(
    private val activity: PlanNewSudtyActivityPure4
) : (PlanStudySettingResponse?) -> Unit {

    override fun invoke(data: PlanStudySettingResponse?) {
        data?.let { data ->
            activity.planStudySettingResponse = data
            val isSplitData = activity.isSplitData
            val isZRPDData = activity.isZRPDData
            val isIseData = activity.isIseData
            // The response is stored first because setTabVG receives it back through
            // activity.planStudySettingResponse.
            activity.setTabVG(
                isSplitData,
                isZRPDData,
                isIseData,
                activity.planStudySettingResponse,
                activity.currentWordDetailBean
            )
        }
    }
}
