/*
 * Fetches the current book's preview through mainApi; when there is no current book, an empty
 * string is sent as the id.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.network.BaseInfo

private suspend fun HomeFragmentModel.requestCurrentBookPreview(): BaseInfo<BookPreview> {
    return mainApi.getUserBooksPreview(currentBook?.eid ?: "")
}
