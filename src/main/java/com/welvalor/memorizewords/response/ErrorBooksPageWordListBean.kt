/*
 * Has the same paging fields as ErrorBooksPageListBean, but its list holds
 * WordEmigratedGetBookErrorsBean.BookErrors entries instead.
 */
package com.welvalor.memorizewords.response

/**
 * All properties are nullable, and data-class equality compares every one of them, including the
 * contents of list and navigatepageNums.
 */
data class ErrorBooksPageWordListBean(
    val endRow: Int?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val isFirstPage: Boolean?,
    val isLastPage: Boolean?,
    val list: List<WordEmigratedGetBookErrorsBean.BookErrors>?,
    val navigateFirstPage: Int?,
    val navigateLastPage: Int?,
    val navigatePages: Int?,
    val navigatepageNums: List<Int>?,
    val nextPage: Int?,
    val pageNum: Int?,
    val pageSize: Int?,
    val pages: Int?,
    val prePage: Int?,
    val size: Int?,
    val startRow: Int?,
    val total: Int?
)
