/*
 * Carries the record sent back after a word is added to a word book.
 */
package com.welvalor.memorizewords.response

/**
 * Not a data class, so instances compare by reference and have no generated copy method.
 */
class ReciteWordBookVocabularyAddWordBookVocabularyBean(

    /**
     * 单词描述
     */
    val content: Any?,
    /**
     * 创建时间
     */
    val createTime: String?,

    /**
     * 词典id
     */
    val englishBooksId: String?,

    /**
     * id
     */
    val id: String?,

    /**
     * 更新时间
     */
    val updateTime: String?,

    /**
     * 用户id
     */
    val userId: String?,

    /**
     * 单词id
     */
    val vocabularyId: String?,

    /**
     * 单词本ID
     */
    val wordBookId: String?,
)
