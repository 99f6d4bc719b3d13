/*
 * Copies the model's chosen label ids into the shared labelCamera values, increments the matching
 * subject's count in userSubject, then emits an empty string on addSuccess.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.camera.title.dialog.response.AddProblem
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.model.labelCameraClass
import com.welvalor.wrongbook.core.model.labelCameraCustom
import com.welvalor.wrongbook.core.model.labelCameraKnowledge
import com.welvalor.wrongbook.core.model.labelCameraMastery
import com.welvalor.wrongbook.core.model.labelCameraReason
import com.welvalor.wrongbook.core.model.labelCameraSource
import com.welvalor.wrongbook.core.model.labelCameraSubject
import com.welvalor.wrongbook.core.model.labelCameraTopicType
import com.welvalor.wrongbook.core.model.userSubject

suspend fun Model.onAddProblemSuccess(
    response: AddProblem,
    param: com.welvalor.wrongbook.camera.title.dialog.request.AddProblem,
) {
    // Only the subject keeps its name; the other labels keep just their ids.
    labelCameraSubject = Content(id = subjectId, des = subjectName, selected = false, expand = false)
    labelCameraSource = Content(id = sourceId, des = "", selected = false, expand = false)
    labelCameraMastery = Content(id = masteryId, des = "", selected = false, expand = false)
    labelCameraKnowledge = Content(id = knowledgeId, des = "", selected = false, expand = false)
    labelCameraReason = Content(id = reasonId, des = "", selected = false, expand = false)
    labelCameraTopicType = Content(id = topicTypeId, des = "", selected = false, expand = false)
    labelCameraCustom = Content(id = customId, des = "", selected = false, expand = false)
    // With no selected paper, the previous class label is left unchanged.
    selectedPaper?.let {
        labelCameraClass = Content(id = it.id, des = it.des, selected = false, expand = false)
    }
    // Bumps the problem count of the subject the problem was added to
    userSubject?.contents?.let { contents ->
        for (content in contents) {
            // Each entry matching the request's subjectId is selected, and its string count is
            // incremented, e.g. "4" becomes "5".
            if (param.subjectId == content.id) {
                content.selected = true
                content.count = (content.count.toInt() + 1).toString()
            }
        }
        // Reassigns userSubject with the edited list wrapped in a new Subject instead of leaving
        // only the entries mutated.
        userSubject = Subject(contents)
    }
    addSuccess.value = ""
}
