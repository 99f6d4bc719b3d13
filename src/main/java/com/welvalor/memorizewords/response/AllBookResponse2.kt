/*
 * Extends ArrayList so that a list of word-book items is itself the response value.
 */
package com.welvalor.memorizewords.response

class AllBookResponse2 : ArrayList<AllBookResponse2.AllBookResponseItem>(){
    /**
     * Nested item type; all seven of its fields are nullable.
     */
    data class AllBookResponseItem(
        val categoryCode: Int?,
        val id: String?,
        val userId: String?,
        val wordBookDefault: Int?,
        val wordBookName: String?,
        val wordBookType: Int?,
        val wordBookVocabularyNum: Int?
    )
}
