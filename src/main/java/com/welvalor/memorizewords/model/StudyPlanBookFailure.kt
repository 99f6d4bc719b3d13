/*
 * Passes an Error on to the onError callback; invoke is a CoroutineScope extension, so call it
 * inside one.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

private class StudyPlanBookFailure(
    private val onError: (Error) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke(error: Error) {
        onError(error)
    }
}
