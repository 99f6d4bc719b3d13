/*
 * Holds a word-writing response naming a book, a unit and a word, plus its word entries; every
 * field, the list and each list entry are nullable, so readers must null-check throughout.
 */
package com.welvalor.memorizewords.response

data class ReciteWriteWordGetBookBean(
    val bankType: Int?,
    val bookId: String?,
    val bookName: String?,
    val unitId: String?,
    val unitName: String?,
    val wordId: String?,
    val wordInfoList: List<WordInfo?>?
) {
    /**
     * One entry of wordInfoList; grammarQuestions and ipaId are typed Any?, so their structure is
     * left untyped here.
     */
    data class WordInfo(
        val chinese: String?,//中文
        val combinatorial: String?,// 连词符
        val combinatorialText: String?,// 连词符文本
        val comboAudio: String?,// 词组音频
        val english: String?,// 单词
        val grammarQuestions: Any?,
        val image: String?,// 图片
        val infoId: String?,
        val ipaId: Any?,
        val phoneticEn: String?,// 英音音标
        val phoneticEnAudio: String?,// 英音音频
        val phoneticUs: String?,// 美音音标
        val phoneticUsAudio: String?,// 美音音频
        val translation: String?// 中文
    )
}
