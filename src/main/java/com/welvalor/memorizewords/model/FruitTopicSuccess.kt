/*
 * Suspend callable that hands the fetched fruit topic list unchanged to the callback supplied at
 * construction.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteHomeLearnGetFruitTopicBean

internal class FruitTopicSuccess(
    private val onSuccess: (ArrayList<ReciteHomeLearnGetFruitTopicBean>) -> Unit,
) {
    suspend operator fun invoke(list: ArrayList<ReciteHomeLearnGetFruitTopicBean>) {
        onSuccess(list)
    }
}
