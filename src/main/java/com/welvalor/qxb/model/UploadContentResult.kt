package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

// Appends the uploaded picture to the comma-separated lists, then uploads the next paper
fun NoteActivityModel.uploadContentResult(index: Int, upload: Upload) {
    // Empty means first picture, so no leading comma, e.g. "a,b" after two; appended null fields
    // become empty values.
    if (contentPicture.isNotEmpty()) {
        contentPicture += ",${upload.url ?: ""}"
        contentWidth += ",${upload.width ?: ""}"
        contentHeight += ",${upload.height ?: ""}"
    } else {
        contentPicture = upload.url ?: ""
        contentWidth = upload.width ?: ""
        contentHeight = upload.height ?: ""
    }
    // Papers upload one at a time in order; the last hands over to uploadOldContent.
    if (index + 1 < papers.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
