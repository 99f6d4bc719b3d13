/*
 * Forwards a clear-study-plan Error unchanged to the onError callback given at construction.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// 函数类：清空学习计划错误
class ClearStudyPlanOnError(private val onError: (Error) -> Unit) {
    operator fun invoke(e: Error) {
        onError(e)
    }
}
