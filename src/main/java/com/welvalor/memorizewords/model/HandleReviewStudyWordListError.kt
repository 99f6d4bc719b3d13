/*
 * Forwards a review word list request error unchanged to the callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun handleReviewStudyWordListError(error: Error,onError: (Error) -> Unit) {
    onError(error)
}
