/*
 * Appends one uploaded content image's URL, width and height to comma-joined strings, tags the URL
 * with that paper's problemIds, then continues the chain with the next paper's upload or, after
 * the last paper, starts the old-content uploads.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

suspend fun PaperActivity2Model.onContentUploaded(upload: Upload, index: Int)
{
    if (contentPicture.length > 0)
    {
        contentPicture += ",${upload.url ?: ""}"
        contentWidth += ",${upload.width ?: ""}"
        contentHeight += ",${upload.height ?: ""}"
    }
    else
    {
        contentPicture = upload.url ?: ""
        contentWidth = upload.width ?: ""
        contentHeight = upload.height ?: ""
    }

    // The tag lands only on the newest URL; two uploads give "a?id=X,b?id=Y", while widths stay
    // "w1,w2".
    if (contentPicture.length > 0)
    {
        contentPicture += "?id=${papers[index].problemIds}"
    }

    if (index + 1 < papers.size)
    {
        uploadContent(index + 1)
    }
    else
    {
        uploadOldContent()
    }
}
