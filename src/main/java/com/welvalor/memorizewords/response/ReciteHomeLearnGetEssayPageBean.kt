/*
 * Holds one page of essay entries together with its paging counters; every field is nullable, so
 * callers must null-check each value, including individual entries of list.
 */
package com.welvalor.memorizewords.response

/**
 * The paging values are stored independently, and nothing here keeps hasNextPage or isLastPage
 * consistent with pageNum and pages.
 */
data class ReciteHomeLearnGetEssayPageBean(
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
     * One essay entry: remark is typed Any? so its shape is not fixed, and createTime and
     * updateTime stay unparsed strings.
     */
    data class ListBean(
        val createTime: String?,
        val essayAnalyse: String?,
        val essayContent: String?,
        val essayId: String?,
        val essaySynopsis: String?,
        val essayTitle: String?,
        val essayTranslate: String?,
        val essayType: String?,
        val remark: Any?,
        val updateTime: String?,
        val viewerShip: String?,
        val watchCount: Int?
    )
}
