/*
 * Forwards the StudyPlanBookResponse to onSuccess unchanged; unlike the plain suspend request
 * classes, invoke needs a CoroutineScope receiver.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyPlanBookResponse
import kotlinx.coroutines.CoroutineScope

private class StudyPlanBookSuccess(
    private val onSuccess: (StudyPlanBookResponse) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke(data: StudyPlanBookResponse) {
        onSuccess(data)
    }
}
