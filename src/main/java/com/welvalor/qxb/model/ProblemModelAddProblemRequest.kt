/*
 * Builds one add-problem request from the model's current problem plus a stem and answer, and
 * sends it through coreApi. The stem and answer come in as arguments. The remark, grade, subject
 * and every label id come from the model's shared problem field, so it must already point at the
 * entry being saved. The result is returned unchanged, so handling success or error is left to the
 * caller.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddProblemRequest
import com.welvalor.qxb.response.AddProblemResponse

/**
 * knowledgeSecId is always sent as null. Label ids are renamed on the way out: masteryId goes out
 * as masterLevelId, classId as teacherLabelId, sourceId as errorSourceId, and reasonId and typeId
 * as errorReasonId and errorTypeId. The like flag and the show flag are read from currentProblem,
 * not from currentAnswer.
 */
suspend fun ProblemModel.requestAddProblem(currentProblem: Problem.Content, currentAnswer: Problem.Content): BaseInfo<AddProblemResponse> {
    // Each image list and its width and height lists are comma-joined, so position i in all three
    // strings describes the same picture; an empty list sends "". Show flags send 1 for true and 2
    // for false, but isLike sends 1 or 0. currentProblem.id is sent as both searchStemSecId and
    // stemId.
    return coreApi.addProblem(
        AddProblemRequest(
            gradeId = problem.gradeId,
            knowledgeSecId = null,
            subjectId = problem.subjectId,
            stemTitle = currentProblem.text,
            stemImgPath = currentProblem.binaryPicture.joinToString(","),
            stemImgWidth = currentProblem.binaryPictureWidth.joinToString(","),
            stemImgHeight = currentProblem.binaryPictureHeight.joinToString(","),
            stemOldImgPath = currentProblem.colorPicture.joinToString(","),
            stemOldImgWidth = currentProblem.colorPictureWidth.joinToString(","),
            stemOldImgHeight = currentProblem.colorPictureHeight.joinToString(","),
            oldStemIsShow = if (currentProblem.showColor) 1 else 2,

            stemAnswer = currentAnswer.text,
            answerImgPath = currentAnswer.binaryPicture.joinToString(","),
            answerImgWidth = currentAnswer.binaryPictureWidth.joinToString(","),
            answerImgHeight = currentAnswer.binaryPictureHeight.joinToString(","),
            answerOldImgPath = currentAnswer.colorPicture.joinToString(","),
            answerOldImgWidth = currentAnswer.colorPictureWidth.joinToString(","),
            answerOldImgHeight = currentAnswer.colorPictureHeight.joinToString(","),
            oldAnswerIsShow = if (currentAnswer.showColor) 1 else 2,

            remark = problem.remark.text,
            remarkImgPath = problem.remark.binaryPicture.joinToString(","),
            remarkImgWidth = problem.remark.binaryPictureWidth.joinToString(","),
            remarkImgHeight = problem.remark.binaryPictureHeight.joinToString(","),
            remarkOldImgPath = problem.remark.colorPicture.joinToString(","),
            remarkOldImgWidth = problem.remark.colorPictureWidth.joinToString(","),
            remarkOldImgHeight = problem.remark.colorPictureHeight.joinToString(","),
            oldRemarkIsShow = if (problem.remark.showColor) 1 else 2,

            isLike = if (currentProblem.like) 1 else 0,
            errorSourceId = problem.sourceId,
            knowledgeId = problem.knowledgeId,
            masterLevelId = problem.masteryId,
            searchStemSecId = currentProblem.id,
            stemId = currentProblem.id,
            errorReasonId = problem.reasonId,
            errorTypeId = problem.typeId,
            customId = problem.customId,
            teacherLabelId = problem.classId,
            isShow = if (currentProblem.show) 1 else 2,
        )
    )
}
