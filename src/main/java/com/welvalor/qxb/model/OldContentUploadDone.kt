/*
 * Appends one uploaded old-content image's url, width and height to the model's comma-separated
 * lists and continues with the next paper; after the last paper it changes grade when no grade is
 * stored, otherwise adds the paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.response.Upload

class OldContentUploadDone(private val model: HomeworkActivityModel, private val index: Int) {
    operator fun invoke(upload: Upload) {
        if (model.oldContentPicture.isNotEmpty()) {
            model.oldContentPicture += ",${upload.url}"
            model.oldContentWidth += ",${upload.width}"
            model.oldContentHeight += ",${upload.height}"
        } else {
            model.oldContentPicture = upload.url ?: ""
            model.oldContentWidth = upload.width ?: ""
            model.oldContentHeight = upload.height ?: ""
        }
        if (index + 1 < model.papers.size) {
            model.uploadOldContent(index + 1)
        } else {
            // A missing stored selection and a null id both count as empty.
            val id = userGradeSelected?.id ?: ""
            if (id.isEmpty()) {
                // No stored grade selection: pick the child grade matching the model's grade id
                userGrade?.forEach { content -> content.childs?.forEach { child -> if (child.id == model.gradeId) model.selectedGrade = child } }
                model.changeGrade(model.selectedGrade?.id ?: "")
            } else {
                model.addPaper()
            }
        }
    }
}
