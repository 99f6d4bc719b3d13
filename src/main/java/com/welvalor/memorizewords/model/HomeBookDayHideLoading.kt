/*
 * Home book-day step that calls the model's hideLoading.
 */
package com.welvalor.memorizewords.model

// 函数类：请求完成 getHomeBookDay
class HomeBookDayHideLoading(private val model: HomeFragmentModel) {
    operator fun invoke() {
        model.hideLoading()
    }
}
