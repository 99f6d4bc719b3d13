/*
 * Passes a successful review word list response unchanged to the success callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.NewStudyWordListResponse

fun handleReviewStudyWordListSuccess(response: NewStudyWordListResponse,onSuccess: (NewStudyWordListResponse) -> Unit) {
    onSuccess(response)
}
