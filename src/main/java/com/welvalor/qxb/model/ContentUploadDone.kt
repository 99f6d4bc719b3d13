/*
 * Appends one uploaded content image's url, width and height to the model's comma-separated lists,
 * then uploads the next paper's content or, after the last paper, starts uploadOldContent.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

class ContentUploadDone(private val model: HomeworkActivityModel, private val index: Int) {
    operator fun invoke(upload: Upload) {
        if (model.contentPicture.isNotEmpty()) {
            // A null field adds an empty entry, so the three lists stay aligned by position.
            model.contentPicture += ",${upload.url ?: ""}"
            model.contentWidth += ",${upload.width ?: ""}"
            model.contentHeight += ",${upload.height ?: ""}"
        } else {
            model.contentPicture = upload.url ?: ""
            model.contentWidth = upload.width ?: ""
            model.contentHeight = upload.height ?: ""
        }
        if (index + 1 < model.papers.size) {
            model.uploadContent(index + 1)
        } else {
            model.uploadOldContent()
        }
    }
}
