/*
 * Passes the new study word list response unchanged to onSuccess; nothing on the model changes
 * here.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.NewStudyWordListResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.newStudyWordListSuccess(
    onSuccess: (response: NewStudyWordListResponse) -> Unit,
    response: NewStudyWordListResponse
) {
    onSuccess(response)
}
