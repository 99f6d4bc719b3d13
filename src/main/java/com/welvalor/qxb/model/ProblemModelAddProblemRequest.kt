package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddProblemRequest
import com.welvalor.qxb.response.AddProblemResponse

/**
 * Builds one upload from a problem page and its answer page; labels and remark come from problem.
 */
suspend fun ProblemModel.requestAddProblem(currentProblem: Problem.Content, currentAnswer: Problem.Content): BaseInfo<AddProblemResponse> {
    // Each image list and its width and height lists are comma-joined, so position i in all three
    // strings describes the same picture; an empty list sends "". Show flags send 1 for true and 2
    // for false, but isCollected sends 1 or 0. currentProblem.id is sent as both photo and
    // insideId.
    return coreApi.addProblem(
        AddProblemRequest(
            gradeId = problem.gradeId,
            studentId = null,
            subjectId = problem.subjectId,
            topicStem = currentProblem.text,
            topicStemImg = currentProblem.binaryPicture.joinToString(","),
            topicStemImgW = currentProblem.binaryPictureWidth.joinToString(","),
            topicStemImgH = currentProblem.binaryPictureHeight.joinToString(","),
            topicStemColorImg = currentProblem.colorPicture.joinToString(","),
            topicStemColorImgW = currentProblem.colorPictureWidth.joinToString(","),
            topicStemColorImgH = currentProblem.colorPictureHeight.joinToString(","),
            isTopicStemShown = if (currentProblem.showColor) 1 else 2,

            topicStemAnswer = currentAnswer.text,
            topicStemAnswerImg = currentAnswer.binaryPicture.joinToString(","),
            topicStemAnswerImgW = currentAnswer.binaryPictureWidth.joinToString(","),
            topicStemAnswerImgH = currentAnswer.binaryPictureHeight.joinToString(","),
            topicStemAnswerColorImg = currentAnswer.colorPicture.joinToString(","),
            topicStemAnswerColorImgW = currentAnswer.colorPictureWidth.joinToString(","),
            topicStemAnswerColorImgH = currentAnswer.colorPictureHeight.joinToString(","),
            isTopicStemAnswerShown = if (currentAnswer.showColor) 1 else 2,

            analyResult = problem.remark.text,
            analyResultImg = problem.remark.binaryPicture.joinToString(","),
            analyResultImgW = problem.remark.binaryPictureWidth.joinToString(","),
            analyResultImgH = problem.remark.binaryPictureHeight.joinToString(","),
            analyResultColorImg = problem.remark.colorPicture.joinToString(","),
            analyResultColorImgW = problem.remark.colorPictureWidth.joinToString(","),
            analyResultColorImgH = problem.remark.colorPictureHeight.joinToString(","),
            isAnalyShown = if (problem.remark.showColor) 1 else 2,

            isCollected = if (currentProblem.like) 1 else 0,
            stemSourceMap = problem.sourceId,
            knowledgeTagMap = problem.knowledgeId,
            gradeTagMap = problem.masteryId,
            photo = currentProblem.id,
            insideId = currentProblem.id,
            reasonTagMap = problem.reasonId,
            topicTypeMap = problem.typeId,
            customTagMap = problem.customId,
            studentClassTagMap = problem.classId,
            backgroundType = if (currentProblem.show) 1 else 2,
        )
    )
}
