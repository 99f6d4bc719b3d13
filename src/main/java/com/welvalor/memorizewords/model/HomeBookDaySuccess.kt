/*
 * Stores both book IDs from the book-day response, writes its id onto the stored current book,
 * then publishes the response through model.bookDay.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.englishBooksId
import com.welvalor.memorizewords.mmkv.userBooksId
import com.welvalor.memorizewords.response.BookDayResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.homeBookDaySuccess(
    model: HomeFragmentModel,
    bookDayResponse: BookDayResponse
) {
    englishBooksId = bookDayResponse.englishBooksId
    userBooksId = bookDayResponse.userBooksId
    // Skipped when no current book is stored; a null id becomes an empty string before the book is
    // assigned back.
    currentBook?.let {
        it.did = bookDayResponse.id ?: ""
        currentBook = it
    }
    model.bookDay.value = bookDayResponse
}
