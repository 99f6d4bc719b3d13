/*
 * Holds one page of ErrorBooksTotalBean entries along with paging metadata such as page number,
 * page size, row range and totals.
 */
package com.welvalor.memorizewords.response

/**
 * Every property is nullable, so callers must handle null wherever a value was not supplied.
 */
data class ErrorBooksPageListBean(
    val endRow: Int?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val isFirstPage: Boolean?,
    val isLastPage: Boolean?,
    val list: List<ErrorBooksTotalBean>?,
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
