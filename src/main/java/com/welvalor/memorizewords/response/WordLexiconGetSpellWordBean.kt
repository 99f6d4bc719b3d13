/*
 * Holds one page of spell-word results: paging fields such as pageNum, pageSize and total, plus a
 * list of ListBean entries with a word's English and Chinese text, phonetics and audio references.
 * Every property is nullable, so readers must handle any field being null.
 */
package com.welvalor.memorizewords.response

data class WordLexiconGetSpellWordBean(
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
     * The comboAudio and unitId fields are typed Any?, so their values need a type check before
     * use.
     */
    data class ListBean(
        val chinese: String?,
        val collect: Int?,
        val combinatorial: String?,
        val combinatorialText: String?,
        val comboAudio: Any?,
        val english: String?,
        val image: String?,
        val infoId: String?,
        val phoneticEn: String?,
        val phoneticEnAudio: String?,
        val phoneticUs: String?,
        val phoneticUsAudio: String?,
        val status: Int?,
        val translation: String?,
        val unitId: Any?
    )
}
