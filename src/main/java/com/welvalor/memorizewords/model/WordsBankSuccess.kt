/*
 * Hands fetched words bank info to a nullable-typed listener, which the error path calls with
 * null.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean

internal class WordsBankSuccess(
    private val listener: (ReciteWordsBankInfoBean?) -> Unit,
) {
    suspend operator fun invoke(bean: ReciteWordsBankInfoBean) {
        listener(bean)
    }
}
