/*
 * Holds one page of sign records: paging values such as current, size, pages and total sit beside
 * the records list, and every field may be null.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountSelectSignPageBean(
    val countId: Any?,
    val current: Int?,
    val hitCount: Boolean?,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean?,
    val orders: List<Any>?,
    val pages: Int?,
    val records: List<Record>?,
    val searchCount: Boolean?,
    val size: Int?,
    val total: Int?
) {
    /**
     * Each Record ties one user, book and unit to a sign time and word counts.
     */
    data class Record(
        val bookId: String?,
        val remark: Any?,
        val seriesNumber: Int?,
        val signId: String?,
        val signTime: String?,
        val totalNumber: Int?,
        val unitId: String?,
        val userId: String?,
        val wordNumber: Int?
    )
}
