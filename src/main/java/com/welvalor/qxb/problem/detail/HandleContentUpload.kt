/*
 * Records one content picture's upload result, then chains to the next title picture or, after the
 * last, to old content.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

internal fun Model2.handleContentUpload(index: Int, result: Upload) {
    // Later indexes append, so two uploads yield strings like "a,b".
    if (index > 0) {
        contentPicture += ",${result.url ?: ""}"
        contentWidth += ",${result.width ?: ""}"
        contentHeight += ",${result.height ?: ""}"
    } else {
        contentPicture = result.url ?: ""
        contentWidth = result.width ?: ""
        contentHeight = result.height ?: ""
    }
    if (index + 1 < titlePictures.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
