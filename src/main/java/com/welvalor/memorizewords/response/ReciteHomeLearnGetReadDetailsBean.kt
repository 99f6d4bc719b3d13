/*
 * Models a reading passage's details with its nested questions and each question's options, where
 * each question also carries a mutable userSelectedPos that lives outside the parsed data.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetReadDetailsBean(
    val createTime: String?,
    val introduce: Any?,
    val phaseType: String?,
    val readAnalysis: String?,
    val readId: String?,
    val readName: String?,
    val readQuestion: List<ReadQuestion>?,
    val readStem: String?,
    val readType: Int?,
    val readUrl: String?,
    val remark: Any?,
    val synopsis: String?,
    val updateTime: String?
) {
    data class ReadQuestion(
        val questionId: String?,
        val questionName: String?,
        val readId: String?,
        val readOption: List<ReadOption>?,
    )  {
        /**
         * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
         * ignore it; it starts as null.
         */
        var userSelectedPos: Int? = null
        data class ReadOption(
            val optionId: String?,
            val optionName: String?,
            val optionRemark: Any?,
            val questionId: String?,
            val topicAnswer: String?
        )
    }
}
