/*
 * Passes the clear-study-plan response, possibly null, straight to the supplied onSuccess
 * callback.
 */
package com.welvalor.memorizewords.model

// 函数类：清空学习计划成功
class ClearStudyPlanOnSuccess(private val onSuccess: (Any?) -> Unit) {
    operator fun invoke(response: Any?) {
        onSuccess(response)
    }
}
