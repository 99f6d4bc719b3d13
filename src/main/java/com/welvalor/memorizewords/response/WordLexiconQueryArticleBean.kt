/*
 * Holds one article with its text, translation and ids, plus a nullable list of split entries
 * pairing each word with its part of speech and grammar.
 */
package com.welvalor.memorizewords.response

data class WordLexiconQueryArticleBean(
    val article: String?,
    val articleSplit: Any?,
    val articleSplitList: List<ArticleSplit?>?,
    val bookId: String?,
    val cover: Any?,
    val createTime: String?,
    val sceneId: String?,
    val title: String?,
    val translate: String?,
    val unitId: String?
) {
    data class ArticleSplit(
        val grammar: String?,
        val part_of_speech: String?,
        val word: String?
    )
}
