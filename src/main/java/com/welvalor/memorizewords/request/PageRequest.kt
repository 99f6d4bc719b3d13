/*
 * Paging parameters that default to page 1 with 999 items per page.
 */
package com.welvalor.memorizewords.request

data class PageRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 999
)
