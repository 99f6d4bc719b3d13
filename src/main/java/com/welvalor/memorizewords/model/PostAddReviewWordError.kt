/*
 * Passes the Error from an add-review-word request straight to onError.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.postAddReviewWordError(onError: (com.evrorel.retrofit.bean.Error) -> Unit, it: com.evrorel.retrofit.bean.Error) {
    onError(it)
}
