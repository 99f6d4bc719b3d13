/*
 * Holds one page of reading items together with its paging details; every field is nullable, so a
 * value missing from the source stays null rather than getting a default.
 */
package com.welvalor.memorizewords.response

/**
 * The paging fields describe the page's position within the whole result, and list carries that
 * page's items, which may themselves be null.
 */
data class ReciteHomeLearnGetReadPageBean(
    val endRow: Int?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val isFirstPage: Boolean?,
    val isLastPage: Boolean?,
    val list: List<ListBean?>?,
    val navigateFirstPage: Int?,
    val navigateLastPage: Int?,
    val navigatePages: Int?,
    val navigatepageNums: List<Int?>?,
    val nextPage: Int?,
    val pageNum: Int?,
    val pageSize: Int?,
    val pages: Int?,
    val prePage: Int?,
    val size: Int?,
    val startRow: Int?,
    val total: Int?
) {
    /**
     * One reading entry; readQuestion and remark are typed Any?, so callers must check their type
     * before use.
     */
    data class ListBean(
        val createTime: String?,
        val introduce: String?,
        val phaseType: String?,
        val readAnalysis: String?,
        val readId: String?,
        val readName: String?,
        val readQuestion: Any?,
        val readStem: String?,
        val readType: Int?,
        val readUrl: String?,
        val remark: Any?,
        val synopsis: String?,
        val updateTime: String?,
        val viewerShip: String?,
        val watchCount: Int?
    )
}
