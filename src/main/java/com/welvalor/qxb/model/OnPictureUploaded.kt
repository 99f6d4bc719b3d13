/*
 * Builds comma-separated picture, width and height strings from each upload, then starts the next
 * paper's upload or, after the last one, uploadOldContent.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

internal fun onPictureUploaded(model: PreviewActivity2Model, index: Int, upload: Upload) {
    // Index 0 overwrites the fields, so earlier results are discarded.
    if (index > 0) {
        model.contentPicture += "," + upload.url
        model.contentWidth += "," + upload.width
        model.contentHeight += "," + upload.height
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
