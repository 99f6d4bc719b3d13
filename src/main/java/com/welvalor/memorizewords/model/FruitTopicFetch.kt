/*
 * Suspend callable that fetches fruit topics for one book id via the model's mainApi.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteHomeLearnGetFruitTopicBean

internal class FruitTopicFetch(
    private val model: HomeFragmentModel,
    private val userBooksId: String,
) {
    suspend operator fun invoke(): BaseInfo<ArrayList<ReciteHomeLearnGetFruitTopicBean>> {
        // Returns the BaseInfo wrapper unchanged, with no error handling.
        return model.mainApi.reciteHomeLearnGetFruitTopic(userBooksId)
    }
}
