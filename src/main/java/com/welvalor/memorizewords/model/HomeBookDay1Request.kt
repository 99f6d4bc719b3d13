/*
 * Suspending call that fetches home book-day data from the model's mainApi, returned inside
 * BaseInfo.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.BookDayResponse

class HomeBookDay1Request(private val model: HomeFragmentModel) {
    suspend operator fun invoke(): BaseInfo<BookDayResponse> {
        return model.mainApi.getHomeBookDay()
    }
}
