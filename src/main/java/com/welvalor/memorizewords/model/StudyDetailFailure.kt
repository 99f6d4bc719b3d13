/*
 * Forwards an Error unchanged to the onError callback; invoking it needs a CoroutineScope receiver
 * in scope.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

private class StudyDetailFailure(
    private val onError: (Error) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke(error: Error) {
        onError(error)
    }
}
