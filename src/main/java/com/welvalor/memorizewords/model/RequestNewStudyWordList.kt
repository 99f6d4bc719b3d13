/*
 * Passes studyPlanId and type unchanged to mainApi.getNewStudyWordList and returns its result.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestNewStudyWordList(
    model: HomeFragmentModel,
    studyPlanId: String,
    type: Int,
) = model.mainApi.getNewStudyWordList(studyPlanId, type)
