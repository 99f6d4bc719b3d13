package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

/**
 * Mirrors handleContentUpload for the colorPath images; addPaper runs only after every paper has
 * been sent.
 */
internal fun PreviewActivityModel.handleOldContentUpload(index: Int, upload: Upload) {
    if (index > 0) {
        oldContentPicture += ",${upload.url}"
        oldContentWidth += ",${upload.width}"
        oldContentHeight += ",${upload.height}"
    } else {
        oldContentPicture = upload.url ?: ""
        oldContentWidth = upload.width ?: ""
        oldContentHeight = upload.height ?: ""
    }
    if (index + 1 < papers.size) {
        uploadOldContent(index + 1)
    } else {
        addPaper()
    }
}
