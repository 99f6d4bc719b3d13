package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

/**
 * Index 0 resets the comma-separated lists and later indices append, e.g. three papers give
 * "u0,u1,u2".
 */
internal fun PreviewActivityModel.handleContentUpload(index: Int, upload: Upload) {
    if (index > 0) {
        contentPicture += ",${upload.url}"
        contentWidth += ",${upload.width}"
        contentHeight += ",${upload.height}"
    } else {
        contentPicture = upload.url ?: ""
        contentWidth = upload.width ?: ""
        contentHeight = upload.height ?: ""
    }
    // After the last paper, the colorPath upload chain starts.
    if (index + 1 < papers.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
