package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

fun BookActivityModel.onUploadContentResult(
    index: Int,
    result: Upload
) {
    // Results are comma-joined in upload order, so the i-th url, width and height stay aligned,
    // e.g. "a,b".
    if (contentPicture.isNotEmpty()) {
        contentPicture = "${contentPicture},${result.url}"
        contentWidth = "${contentWidth},${result.width}"
        contentHeight = "${contentHeight},${result.height}"
    } else {
        contentPicture = result.url ?: ""
        contentWidth = result.width ?: ""
        contentHeight = result.height ?: ""
    }
    // Upload the next paper, or move on to the old content once all are done
    if ((index + 1) < papers.size) uploadContent(index + 1)
    else uploadOldContent()
}
