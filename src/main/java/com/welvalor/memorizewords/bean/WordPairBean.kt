/*
 * Holds a word and its audio; errCount sits outside equals, hashCode and copy.
 */
package com.welvalor.memorizewords.bean

data class WordPairBean(
    val infoId: String?,
    val isEnglish: Int?,//是否是英语
    var isPairing: Int?,//是否连连看
    val phoneticEnAudio: String?,//英音
    val phoneticUsAudio: String?,//美音
    val wordName: String?,
) {
    var errCount = 0
}
