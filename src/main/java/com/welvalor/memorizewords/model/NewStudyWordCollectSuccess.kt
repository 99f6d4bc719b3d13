/*
 * Hands the collect request's result data unchanged to onSuccess.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.newStudyWordCollectSuccess(onSuccess: (Any) -> Unit, data: Any) {
    onSuccess(data)
}
