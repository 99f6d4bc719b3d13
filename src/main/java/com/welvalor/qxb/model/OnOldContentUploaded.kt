/*
 * Same accumulation for old-content images, then moves on to the next paper index or calls
 * addPaper after the last one.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

suspend fun PaperActivity2Model.onOldContentUploaded(upload: Upload, index: Int)
{
    if (oldContentPicture.length > 0)
    {
        oldContentPicture += ",${upload.url}"
        oldContentWidth += ",${upload.width}"
        oldContentHeight += ",${upload.height}"
    }
    else
    {
        oldContentPicture = upload.url ?: ""
        oldContentWidth = upload.width ?: ""
        oldContentHeight = upload.height ?: ""
    }

    if (oldContentPicture.length > 0)
    {
        oldContentPicture += "?id=${papers[index].problemIds}"
    }

    // Each call uploads the following index, so papers are recorded in order and addPaper runs
    // once, after all of them.
    if (index + 1 < papers.size)
    {
        uploadOldContent(index + 1)
    }
    else
    {
        addPaper()
    }
}
