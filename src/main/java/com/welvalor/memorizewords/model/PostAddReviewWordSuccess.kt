/*
 * Hands the add-review-word result data unchanged to onSuccess.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.postAddReviewWordSuccess(onSuccess: (Any) -> Unit, data: Any) {
    onSuccess(data)
}
