/*
 * Holds one response record as an immutable data class whose every property is nullable, with a
 * nested data class for the grammarQuestions value.
 */
package com.welvalor.memorizewords.response

/**
 * comboAudio is typed Any?, so callers must check its runtime type before using it.
 */
data class ReciteGrammarGetPhoneticQuestionsBean(
    val chinese: String?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val comboAudio: Any?,
    val english: String?,
    val grammarQuestions: GrammarQuestions?,
    val image: String?,
    val infoId: String?,
    val ipaId: String?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val translation: String?
) {
    /**
     * optionD, remark, topicAnalysis and topicName are Any?, so each may hold any value or null.
     */
    data class GrammarQuestions(
        val createTime: String?,
        val dictValue: String?,
        val optionA: String?,
        val optionB: String?,
        val optionC: String?,
        val optionD: Any?,
        val remark: Any?,
        val topicAnalysis: Any?,
        val topicAnswer: String?,
        val topicId: String?,
        val topicName: Any?,
        val topicType: Int?,
        val updateTime: String?
    )
}
