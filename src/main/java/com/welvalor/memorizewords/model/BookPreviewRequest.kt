/*
 * Fetches the preview for the given book id through mainApi and returns the wrapped response
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.network.BaseInfo

private suspend fun HomeFragmentModel.requestBookPreview(id: String): BaseInfo<BookPreview> {
    return mainApi.getUserBooksPreview(id)
}
