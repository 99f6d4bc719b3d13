package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.FinesseWordMore

/**
 * Paging envelope for a list of word entries; every field is nullable, so callers must handle any
 * of current, size, total or list being absent.
 */
data class KSBDCResponse(
    val current: Int?,
    val list: List<ListBean>?,
    val size: Int?,
    val total: Int?
) {
    /**
     * Constructor fields define equality, so two entries with the same fields are equal whatever
     * their body properties hold. The var flags and ids (familiar, favorites, custom,
     * wordLearnType) can be changed in place, which also changes hashCode. wordLearnType is 0
     * unless a value is passed.
     */
    data class ListBean(
        val customId: String?,
        val englishBooksId: String?,
        var familiarId: String?,
        var favoritesId: String?,
        val id: String?,
        var isCustom: Int?,
        var isFamiliar: Int?,
        var isFavorites: Int?,
        val learnDayId: String?,
        val learnState: Int?,
        val reviewNewWordsId: String?,
        val tagState: Int?,
        val theOtherDay: Int?,
        val userBooksId: String?,
        val userId: String?,
        val vocabularyId: String?,
        val vocabularyObject: VocabularyObject?,
        val wordType: Int?,
        var wordLearnType: Int = 0
    ) {
        // Kept out of equals/hashCode/toString/copy
        var bjs: KSBDCBJResponse? = null
        /**
         * Starts as an empty string rather than null, and copy() resets it to this default because
         * body properties are not carried over.
         */
        var bjId: String = ""
        /**
         * Like bjs, this is not copied by copy(), so a copied entry starts with null here.
         */
        var bookWordsList: KSBDCLJResponse? = null

        /**
         * Unlike the outer body properties, finesseWordMore is a constructor parameter with a
         * default, so it takes part in equals and copy. Reassigning soundUk, wordSpoken,
         * wordInfoSpellList or finesseWordMore changes the hashCode.
         */
        data class VocabularyObject(
            val bz: Any?,
            val createTime: String?,
            val combinatorial: String?,
            val combinatorialText: String?,
            val comboAudio: String?,
            val easyWord: Int?,
            val exampleAudio: String?,
            val exampleSlowAudio: String?,
            val homophonic: String?,
            val houzui: Any?,
            val id: String?,
            val image: String?,
            val infoId: String?,
            val note: String?,
            val pastParticiple: String?,
            val pastTense: String?,
            val phoneticEnSplit: String?,
            val phoneticUsSplit: String?,
            val presentParticiple: String?,
            val pronUk: String?,
            val pronUs: String?,
            val rootAffixes: String?,
            val shapeNear: String?,
            var soundUk: String?,
            val soundUs: String?,
            val synonym: String?,
            val thirdPersonSingular: String?,
            val translation: String?,
            val updateTime: String?,
            val vocabularySplitList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?,
            val finesseWord: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord?,
            var wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
            val wordPhonics: String?,
            val wordsCode: String?,
            val wordsName: String?,
            val wordSplit: String?,
            val wordSplitAudio: String?,
            val xiazaizt: Any?,
            var wordSpoken: String?,
            var finesseWordMore: FinesseWordMore? = null
        )
    }
}
