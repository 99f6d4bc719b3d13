/*
 * Combines optional paging numbers with an optional id list; both may be null.
 */
package com.welvalor.memorizewords.request

data class BookRequest(
    val dto: Page?, val ids: List<String>?,
) {
    data class Page(
        val pageNo: Int?, val pageSize: Int?
    )
}
