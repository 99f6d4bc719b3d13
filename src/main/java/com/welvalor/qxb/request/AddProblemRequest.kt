/*
 * Bundles request fields into one immutable data class: the stem, answer and remark each carry
 * text, a current and an old image path with width and height, and an Int show flag, followed by
 * nullable classification ids.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

/**
 * Only gradeId has a default. It is evaluated anew on each construction that omits it, giving ""
 * when getUserGradeSelected() returns null or its id is null. Because gradeId is the first
 * parameter, callers that omit it must pass the remaining arguments by name.
 */
data class AddProblemRequest(
    val gradeId: String? = getUserGradeSelected()?.id ?: "",
    val stemId: String?,
    val stemTitle: String?,
    val stemImgPath: String?,
    val stemImgWidth: String?,
    val stemImgHeight: String?,
    val stemOldImgPath: String?,
    val stemOldImgWidth: String?,
    val stemOldImgHeight: String?,
    val oldStemIsShow: Int?,
    val stemAnswer: String?,
    val answerImgPath: String?,
    val answerImgWidth: String?,
    val answerImgHeight: String?,
    val answerOldImgPath: String?,
    val answerOldImgWidth: String?,
    val answerOldImgHeight: String?,
    val oldAnswerIsShow: Int?,
    val remark: String?,
    val remarkImgPath: String?,
    val remarkImgWidth: String?,
    val remarkImgHeight: String?,
    val remarkOldImgPath: String?,
    val remarkOldImgWidth: String?,
    val remarkOldImgHeight: String?,
    val oldRemarkIsShow: Int?,
    val isLike: Int?,
    val subjectId: String?,
    val errorSourceId: String?,
    val masterLevelId: String?,
    val knowledgeId: String?,
    val knowledgeSecId: String?,
    val searchStemSecId: String?,
    val errorReasonId: String?,
    val errorTypeId: String?,
    val customId: String?,
    val teacherLabelId: String?,
    val isShow: Int?,
)
