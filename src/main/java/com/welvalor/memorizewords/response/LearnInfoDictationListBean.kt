/*
 * Holds one entry of a dictation learning list, pairing a user's learning record for a word with
 * that word's details nested in VocabularyObject. Every property is nullable, so callers must
 * handle null for any field, and the Any? fields carry values of no fixed type.
 */
package com.welvalor.memorizewords.response

/**
 * vocabularyObject can be null even when vocabularyId is set, so check it before reading word
 * details.
 */
data class LearnInfoDictationListBean(
    val englishBooksId: String?,
    val familiarId: Any?,
    val favoritesId: Any?,
    val id: String?,
    val isFamiliar: Int?,
    val isFavorites: Int?,
    val learnDayId: String?,
    val learnState: Int?,
    val reviewNewWordsId: Any?,
    val tagState: Any?,
    val theOtherDay: Any?,
    val userBooksId: String?,
    val userId: String?,
    val vocabularyId: String?,
    val vocabularyObject: VocabularyObject?,
    val wordType: Int?
) {
    /**
     * Each field is nullable, and pronunciation and sound come as separate UK and US pairs.
     */
    data class VocabularyObject(
        val bz: String?,
        val createTime: Any?,
        val homophonic: Any?,
        val houzui: String?,
        val id: String?,
        val note: String?,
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
        val updateTime: String?,
        val wordsCode: String?,
        val wordsName: String?,
        val xiazaizt: Int?
    )
}
