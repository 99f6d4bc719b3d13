package com.welvalor.memorizewords.api

import com.hjq.http.config.IRequestApi

/**
 * The book catalogue: every book category with its number of books.
 */
class BooksDataListBooksDataApi : IRequestApi {
    override fun getApi(): String {
        return "recite/booksData/list/booksData"
    }
}
