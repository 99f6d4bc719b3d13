/*
 * Invoking passes the stored PlanStudyRequest to the model's mainApi.postPlanStudySetting and
 * returns that call's result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.PlanStudyRequest

class PlanStudySettingRequest(
  private val model: HomeFragmentModel,
  private val planStudyRequest: PlanStudyRequest
) {

  suspend operator fun invoke() = model.mainApi.postPlanStudySetting(planStudyRequest)

}
