/*
 * Builds comma-separated content strings of picture urls, widths and heights, one upload per
 * paper. After each upload it starts the next paper's upload, and after the last one it moves on
 * to the old-content uploads.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

internal fun PaperActivityModel.handleContentUpload(index: Int, upload: Upload) {
	// Whether to join or reset depends on the existing text, so a null url on the first paper
	// leaves all three fields to restart on the next upload.
	if (contentPicture.length > 0) {
		contentPicture += ",${upload.url ?: ""}"
		contentWidth += ",${upload.width ?: ""}"
		contentHeight += ",${upload.height ?: ""}"
	} else {
		contentPicture = upload.url ?: ""
		contentWidth = upload.width ?: ""
		contentHeight = upload.height ?: ""
	}
	// Each appended url gets that paper's problemIds as a query, e.g. a then b gives
	// a?id=P1,b?id=P2.
	if (contentPicture.length > 0) {
		val paper = papers[index]
		contentPicture += "?id=${paper.problemIds}"
	}
	if (index + 1 < papers.size) {
		uploadContent(index + 1)
	} else {
		uploadOldContent()
	}
}

internal fun PreviewActivityModel.handleContentUpload(index: Int, upload: Upload) {
    // This depends on the index, not the current text, so an empty first url still gets a comma
    // before later entries.
    if (index > 0) {
        contentPicture += ",${upload.url ?: ""}"
        contentWidth += ",${upload.width ?: ""}"
        contentHeight += ",${upload.height ?: ""}"
    } else {
        contentPicture = upload.url ?: ""
        contentWidth = upload.width ?: ""
        contentHeight = upload.height ?: ""
    }
    if (index + 1 < papers.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
