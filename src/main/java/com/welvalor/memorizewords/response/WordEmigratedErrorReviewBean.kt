/*
 * Describes a mistaken word for review, with phonetics, audio links and a nested list of
 * WordInfoSplit pieces.
 */
package com.welvalor.memorizewords.response

/**
 * A plain class, so instances compare by identity and have no copy.
 */
class WordEmigratedErrorReviewBean(
    val bookId: String?,
    val chinese: String?,
    val collect: Int?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val comboAudio: String?,
    val english: String?,
    val errorType: Int?,
    val image: String?,
    val infoId: String?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val status: Int?,
    val translation: String?,
    val unitId: Long?,
    val wordInfoSplitList: List<WordInfoSplit>?,
) {
    /**
     * Here infoId is Long, unlike the parent's String infoId.
     */
    data class WordInfoSplit(
        val cn: String?,
        val en: String?,
        val infoId: Long?,
        val method: String?,
        val splitId: String?,
    )
}
