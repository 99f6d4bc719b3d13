/*
 * Adds one uploaded old-content picture to comma-separated URL, width and height lists, then
 * uploads the next paper. After the last paper it calls addPaper if a grade selection is stored;
 * otherwise it finds gradeId among userGrade's child grades and calls changeGrade.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.response.Upload

fun NoteActivityModel.uploadOldContentResult(index: Int, upload: Upload) {
    if (oldContentPicture.isNotEmpty()) {
        oldContentPicture += ",${upload.url}"
        oldContentWidth += ",${upload.width}"
        oldContentHeight += ",${upload.height}"
    } else {
        oldContentPicture = upload.url ?: ""
        oldContentWidth = upload.width ?: ""
        oldContentHeight = upload.height ?: ""
    }
    // With three papers, index 2 ends the chain.
    if (index + 1 < papers.size) {
        uploadOldContent(index + 1)
    } else {
        val id = userGradeSelected?.id ?: ""
        if (id.isEmpty()) {
            // No stored grade selection: find the grade matching gradeId and switch to it
            userGrade?.apply {
                forEach {
                    it.childs?.apply {
                        forEach {
                            if (it.id == gradeId) {
                                selectedGrade = it
                            }
                        }
                    }
                }
            }
            // If no child matched, selectedGrade keeps its previous value, and an empty id is
            // passed when that is null.
            changeGrade(selectedGrade?.id ?: "")
        } else {
            addPaper()
        }
    }
}
