/*
 * Holds the plan-day, plan-learn and info ids and, when invoked, fetches that word's detail for
 * new study through the model's API.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class NewStudyWordDetailRequest(
    private val model: DetailJDActivity2Model2,
    private val planDayId: String,
    private val planLearnId: String,
    private val infoId: String,
) {
    /**
     * The scope argument is unused, and the API result is returned unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<ReciteVocabularyListGetWordBean> =
        model.mainApi.getWordDetailForNewStudy(planDayId, planLearnId, infoId)
}
