/*
 * Invoking sends planDayId, planLearnId and wordType to mainApi.postNewStudyWordStatus and returns
 * whatever that call yields.
 */
package com.welvalor.memorizewords.model

class NewStudyWordStatusRequest(
  private val model: HomeFragmentModel,
  private val planDayId: String,
  private val planLearnId: String,
  private val wordType: Int
) {

  suspend operator fun invoke() =
    model.mainApi.postNewStudyWordStatus(planDayId, planLearnId, wordType)

}
