/*
 * Suspend callable fetching the words bank info through the model's mainApi and returning the
 * BaseInfo response unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean

internal class WordsBankFetch(
    private val model: HomeFragmentModel,
) {
    suspend operator fun invoke(): BaseInfo<ReciteWordsBankInfoBean> {
        return model.mainApi.reciteWordsBankInfo()
    }
}
