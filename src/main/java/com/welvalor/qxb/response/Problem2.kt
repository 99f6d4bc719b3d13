package com.welvalor.qxb.response

import com.google.gson.annotations.SerializedName

/**
 * errorTypeId 错误类型
 * @param sourceId 错题来源
 **/
data class Problem2(
    val id: String?,
    val stemTitle: String?,
    val stemImgPath: String?,
    val stemImgWidth: String?,
    val stemImgHeight: String?,

    val stemOldImgPath: String?,
    val stemOldImgWidth: String?,
    val stemOldImgHeight: String?,

    val stemAnswer: String?,
    val answerImgPath: String?,
    val answerImgWidth: String?,
    val answerImgHeight: String?,


    val answerOldImgPath: String?,
    val answerOldImgWidth: String?,
    val answerOldImgHeight: String?,

    val remark: String?,
    val remarkImgPath: String?,
    val remarkImgWidth: String?,
    val remarkImgHeight: String?,


    val remarkOldImgPath: String?,
    val remarkOldImgWidth: String?,
    val remarkOldImgHeight: String?,


    val subjectId: String?,
    val gradeId: String?,
    val knowledgeId: String?,
    val knowledgeName: String?,

    val errorReason: String?,
    val masterLevelId: String?,
    val errorTypeId: String?,


    @SerializedName("errorSourceId")
    val sourceId: String?,

    val customId: String?,
    val isShow: Int?,
    val oldStemIsShow: String?,
    val oldAnswerIsShow: String?,
    val oldRemarkIsShow: String?,
    val createTime: String?,
    val rightNum: Int?,
    val wrongNum: Int?
)
