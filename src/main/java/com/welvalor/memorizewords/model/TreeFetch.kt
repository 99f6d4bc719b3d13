/*
 * Suspend callable requesting tree data from the model's mainApi; it takes no arguments and
 * returns the BaseInfo response as-is.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteHomeLearnGetTreeBean

internal class TreeFetch(
    private val model: HomeFragmentModel,
) {
    suspend operator fun invoke(): BaseInfo<ReciteHomeLearnGetTreeBean> {
        return model.mainApi.reciteHomeLearnGetTree()
    }
}
