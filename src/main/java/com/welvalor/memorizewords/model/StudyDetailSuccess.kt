/*
 * Hands the StudyDetailResponse straight to onSuccess; because invoke is an extension, callers
 * need a CoroutineScope receiver.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.StudyDetailResponse
import kotlinx.coroutines.CoroutineScope

private class StudyDetailSuccess(
    private val onSuccess: (StudyDetailResponse) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke(data: StudyDetailResponse) {
        onSuccess(data)
    }
}
