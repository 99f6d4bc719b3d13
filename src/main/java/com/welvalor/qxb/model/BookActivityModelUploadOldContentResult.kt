/*
 * Records each colorPath upload result in comma-joined picture, width and height strings, then
 * either starts the next paper's upload or, after the last paper, settles the grade and moves on.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.response.Upload

fun BookActivityModel.onOldContentUploadResult(index: Int, result: Upload) {
    // The first result sets the strings and later ones append with commas, so after two papers
    // oldContentPicture reads url1,url2.
    if (oldContentPicture.isNotEmpty()) {
        oldContentPicture = "${oldContentPicture},${result.url}"
        oldContentWidth = "${oldContentWidth},${result.width}"
        oldContentHeight = "${oldContentHeight},${result.height}"
    } else {
        oldContentPicture = result.url ?: ""
        oldContentWidth = result.width ?: ""
        oldContentHeight = result.height ?: ""
    }
    if ((index + 1) < papers.size) {
        uploadOldContent(index + 1)
    } else {
        val id = getUserGradeSelected()?.id ?: ""
        // Without a stored grade selection, look up the grade matching gradeId first
        if (id.isEmpty()) {
            getUserGrade()?.forEach { content ->
                content.childs?.forEach {
                    // The last matching child wins, and if none matches, selectedGrade keeps its
                    // earlier value.
                    if (it.id == gradeId) {
                        selectedGrade = it
                    }
                }
            }
            changeGrade(selectedGrade?.id ?: "")
        } else addPaper()
    }
}
