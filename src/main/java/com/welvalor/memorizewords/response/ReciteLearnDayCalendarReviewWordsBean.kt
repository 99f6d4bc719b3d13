/*
 * Holds one word record as a tree of nullable data classes with no behaviour of its own. The outer
 * bean carries string identifiers and integer state codes, and its vocabularyObject nests the
 * word's text fields, an optional FinesseWord and a list of VocabularySplit entries.
 */
package com.welvalor.memorizewords.response

/**
 * No property has a default, so every argument must be passed, even if null. Equality, hashCode
 * and copy cover all seventeen properties, including the nested object.
 */
data class ReciteLearnDayCalendarReviewWordsBean(
    val bankType: Int?,
    val englishBooksId: String?,
    val familiarId: Any?,
    val favoritesId: Any?,
    val id: String?,
    val isFamiliar: Any?,
    val isFavorites: Any?,
    val learnDayId: String?,
    val learnState: Int?,
    val reviewNewWordsId: String?,
    val tagState: Int?,
    val theOtherDay: Int?,
    val userBooksId: String?,
    val userId: String?,
    val vocabularyId: String?,
    val vocabularyObject: VocabularyObject?,
    val wordType: Int?
) {
    /**
     * Properties typed Any? carry no type check, so readers must cast them before use.
     */
    data class VocabularyObject(
        val bz: Any?,
        val combinatorial: String?,
        val combinatorialText: String?,
        val createTime: Any?,
        val finesseWord: FinesseWord?,
        val homophonic: Any?,
        val houzui: Any?,
        val id: String?,
        val image: String?,
        val note: Any?,
        val pastParticiple: Any?,
        val pastTense: Any?,
        val presentParticiple: Any?,
        val pronUk: String?,
        val pronUs: String?,
        val rootAffixes: Any?,
        val shapeNear: Any?,
        val soundUk: String?,
        val soundUs: String?,
        val synonym: Any?,
        val thirdPersonSingular: Any?,
        val translation: String?,
        val updateTime: Any?,
        val vocabularySplitList: List<VocabularySplit?>?,
        val wordsCode: String?,
        val wordsName: String?,
        val xiazaizt: Any?
    ) {
        /**
         * Attached through finesseWord, which may be null.
         */
        data class FinesseWord(
            val ancillary: String?,
            val chinese: Any?,
            val english: Any?,
            val etyma: String?,
            val phoneticEn: Any?,
            val phoneticUs: Any?,
            val sentenceCn: String?,
            val sentenceEn: String?,
            val wordId: Int?
        )

        /**
         * Both the vocabularySplitList and each of its elements may be null, so iteration needs
         * two null checks.
         */
        data class VocabularySplit(
            val cn: String?,
            val en: String?,
            val infoId: Any?,
            val method: String?,
            val splitId: String?
        )
    }
}
