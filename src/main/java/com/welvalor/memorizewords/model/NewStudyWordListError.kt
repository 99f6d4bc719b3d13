/*
 * Passes the error unchanged to the onError callback and does nothing else.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.newStudyWordListError(
    onError: (error: Error) -> Unit,
    error: Error
) {
    onError(error)
}
