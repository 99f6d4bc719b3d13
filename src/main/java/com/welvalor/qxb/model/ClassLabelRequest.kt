/*
 * Suspending request that fetches the class-label list from the model's coreApi and returns the
 * BaseInfo response as received.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.ClassLabel
import kotlinx.coroutines.CoroutineScope

class ClassLabelRequest(private val model: ProblemModel) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<ClassLabel> = model.coreApi.getClassLabel()
}
