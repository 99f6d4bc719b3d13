/*
 * Holds one page of saved word entries, each linking a word book to a vocabulary record. Every
 * constructor field is nullable, so callers must handle absent values. The outer class carries the
 * paging numbers, each entry carries its ids, and the nested record carries the word's details.
 */
package com.welvalor.memorizewords.response

/**
 * The paging counters and the list are separate nullable values, and nothing here checks that they
 * agree with each other.
 */
data class SCJDCResponse(
        val current: Int?,
        val list: List<ListBean>?,
        val size: Int?,
        val total: Int?
) {
    data class ListBean(
            val bankType: Any?,
            val createDate: Any?,
            val id: String?,
            val updateDate: Any?,
            val vocabularyId: String?,
            val vocabularys: Vocabularys?,
            val wordBookId: String?
    ) {
        /**
         * These flags are declared in the body, so equals, hashCode, toString and copy ignore
         * them, and copy resets both to false.
         */
        var isSelected:Boolean= false
        var isShowExplain:Boolean= false

        /**
         * Fields typed Any? carry no declared shape and need a cast or check before use.
         */
        data class Vocabularys(
                val bankType: Int?,
                val bz: Any?,
                val combinatorial: String?,
                val combinatorialText: String?,
                val createTime: Any?,
                val easyWord: Int?,
                val finesseWord: Any?,
                val homophonic: Any?,
                val houzui: Any?,
                val id: String?,
                val image: String?,
                val infoId: String?,
                val isUnfamiliar: Any?,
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
                val unfamiliarId: Any?,
                val updateTime: Any?,
                val vocabularySplitList: List<Any?>?,
                val wordsCode: String?,
                val wordsName: String?,
                val xiazaizt: Any?
        )
    }
}
