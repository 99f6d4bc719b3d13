/*
 * Saves a home book-day response's book ids, stamps the current book's did, then publishes it to
 * bookDay.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.setCurrentBook
import com.welvalor.memorizewords.mmkv.setEnglishBooksId
import com.welvalor.memorizewords.mmkv.setUserBooksId
import com.welvalor.memorizewords.response.BookDayResponse

// 函数类：请求成功 getHomeBookDay
class HomeBookDayOnSuccess(private val model: HomeFragmentModel) {
    operator fun invoke(response: BookDayResponse) {
        setEnglishBooksId(response.englishBooksId)
        setUserBooksId(response.userBooksId)

        // Skipped when no current book is stored; a null response id gives an empty did.
        val book = getCurrentBook()
        if (book != null) {
            book.did = response.id ?: ""
            setCurrentBook(book)
        }

        // Set last, so anything reacting to bookDay finds the ids and did already saved.
        model.bookDay.value = response
    }
}
