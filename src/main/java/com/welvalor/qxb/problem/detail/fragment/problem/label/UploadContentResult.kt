/*
 * Records each uploaded problem picture in comma-separated content fields, then uploads the next
 * index or, after the last one, calls uploadOldContent.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

suspend fun Model.uploadContentResult(count: Int, upload: Upload) {
    // With two pictures, count 0 sets contentPicture to url0 and count 1 turns it into url0,url1.
    if (count > 0) {
        contentPicture += ",${upload.url ?: ""}"
        contentWidth += ",${upload.width ?: ""}"
        contentHeight += ",${upload.height ?: ""}"
    } else {
        contentPicture = upload.url ?: ""
        contentWidth = upload.width ?: ""
        contentHeight = upload.height ?: ""
    }
    if (count + 1 < problem.problemPicture.size) {
        uploadContent(count + 1)
    } else {
        uploadOldContent()
    }
}
