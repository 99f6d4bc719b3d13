/*
 * Holds every field sent when one problem entry is edited. The stem, answer and remark each carry
 * a current image and an original image, with width and height as strings and an Int flag for
 * whether the original shows, plus the category ids and an overall show flag.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

/**
 * gradeId is read from getUserGradeSelected() on each construction that omits it, and falls back
 * to "" when no grade is selected or its id is null.
 */
data class UpdateProblem(
    val gradeId: String? = getUserGradeSelected()?.id ?: "",

    val stemId: String?, // 编辑时的题目id
    val stemTitle: String?, // 题目内容
    val stemImgPath: String?,//题目图片地址
    val stemImgWidth: String?,// 题目图片的宽度
    val stemImgHeight: String?,// 题目图片的高度
    val stemOldImgPath: String?,// 题目原图

    val stemOldImgWidth: String?,// 原图宽度
    val stemOldImgHeight: String?,
    val oldStemIsShow: Int?, //原图是否显示
    val stemAnswer: String?,// 答案内容
    val answerImgPath: String?,// 答案图片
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

    val subjectId: String?,//学科id
    val errorSourceId: String?,//错题来源
    val masterLevelId: String?,//掌握程度
    val knowledgeId: String?,//知识点
    val errorReasonId: String?,// 错误原因
    val errorTypeId: String?,// 题目类型
    val customId: String?,//自建类型id
    val isShow: Int?//是否显示
)
