/*
 * Clear-study-plan step that calls the model's hideLoading.
 */
package com.welvalor.memorizewords.model

// 函数类：清空学习计划隐藏加载中
class ClearStudyPlanHideLoading(private val model: HomeFragmentModel) {
    operator fun invoke() {
        model.hideLoading()
    }
}
