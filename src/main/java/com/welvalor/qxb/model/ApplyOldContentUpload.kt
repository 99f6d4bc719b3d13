/*
 * Joins each upload's url, width and height into comma-separated model fields, then uploads the
 * next paper's old content or, after the last paper, adds the paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

internal fun PreviewActivity2Model.applyOldContentUpload(index: Int, upload: Upload) {
    // Index 0 overwrites rather than appends, so each run starts fresh; uploads a, b, c give
    // "a,b,c".
    if (index > 0) {
        oldContentPicture = "$oldContentPicture,${upload.url}"
        oldContentWidth = "$oldContentWidth,${upload.width}"
        oldContentHeight = "$oldContentHeight,${upload.height}"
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
