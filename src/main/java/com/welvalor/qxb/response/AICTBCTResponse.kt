/*
 * Holds a list-shaped response of question records, one item per entry, with every field nullable.
 */
package com.welvalor.qxb.response

/**
 * Extending ArrayList makes the response itself the list, so items are read by index or iteration
 * with no wrapper field.
 */
class AICTBCTResponse : ArrayList<AICTBCTResponse.AICTBCTResponseItem>(){
    /**
     * The Any? fields have no fixed type, so callers must check their type before casting.
     */
    data class AICTBCTResponseItem(
        val checkStatus: Int?,
        val createTime: String?,
        val eliminateErrorStatus: Int?,
        val errorCorrectionContent: Any?,
        val errorCorrectionTypeName: Any?,
        val favoriteStatus: Any?,
        val gradeId: String?,
        val handPaperTime: String?,
        val id: String?,
        val knowledgeName: String?,
        val makeBigType: Int?,
        val onlineMode: Int?,
        val orderBy: Int?,
        val qtype: String?,
        val rightOrWrong: Int?,
        val rightOrWrongName: String?,
        val secDeleteStatus: Any?,
        val secId: String?,
        val stemAnswer: String?,
        val stemAnswerWays: String?,
        val stemTitle: String?,
        val subjectId: String?,
        val timeSecond: Int?,
        val updateTime: String?,
        val userId: String?
    )
}
