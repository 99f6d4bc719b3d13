/*
 * Suspending call that fetches home book-day data from mainApi and returns the BaseInfo result
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.BookDayResponse

// 函数类：请求 getHomeBookDay
class HomeBookDayRequest(private val model: HomeFragmentModel) {
    suspend operator fun invoke(): BaseInfo<BookDayResponse> {
        return model.mainApi.getHomeBookDay()
    }
}
