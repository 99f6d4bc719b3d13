/*
 * Holds one grammar multiple-choice question, with four options and its answer as nullable fields,
 * plus a mutable choice the client sets later.
 */
package com.welvalor.memorizewords.response

/**
 * userSelectedPos is declared outside the constructor, so equals, hashCode, toString and copy
 * ignore it, and a copy starts with null.
 */
data class ReciteGrammarGetQuestionsListBean(
    val createTime: String?,
    val dictValue: String?,
    val optionA: String?,
    val optionB: String?,
    val optionC: String?,
    val optionD: String?,
    val remark: Any?,
    val topicAnalysis: Any?,
    val topicAnswer: String?,
    val topicId: String?,
    val topicName: String?,
    val updateTime: String?
) {
    /**
     * 用户选择答案的位置  0：A 依次类推
     */
    var userSelectedPos: Int? = null
}
