/*
 * Example sentence record whose constructor fields are all nullable text.
 */
package com.welvalor.memorizewords.bean

data class ExampleSentence(
        val audioName: String?,
        val meaning: String?,
        val paraphrases: String?,
        val pos: String?,
        val sentence: String?,
        val source: String?,
        val type: String?,
) {
    /**
     * Declared in the body, so excluded from equals, hashCode, copy and toString.
     */
    var isClick: Boolean = false
    var word: String? = null
}
