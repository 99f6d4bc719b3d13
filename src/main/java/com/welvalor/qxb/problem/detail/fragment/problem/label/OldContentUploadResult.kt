/*
 * Adds one finished old problem-picture upload to the model's comma-joined content strings, then
 * recurses through model.uploadOldContent with the next index, or calls model.uploadAnswer() once
 * all oldProblemPicture entries are done.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

/**旧题目图片上传结果*/
class OldContentUploadResult(private val index: Int, private val model: Model) {

    fun invoke(upload: Upload) {
        // Only the first index overwrites, so a leftover value from an earlier run is replaced and
        // not extended.
        if (index > 0) {
            model.oldContentPicture = model.oldContentPicture + "," + upload.url
            model.oldContentWidth = model.oldContentWidth + "," + upload.width
            model.oldContentHeight = model.oldContentHeight + "," + upload.height
        } else {
            model.oldContentPicture = upload.url ?: ""
            model.oldContentWidth = upload.width ?: ""
            model.oldContentHeight = upload.height ?: ""
        }
        // For a single picture, index 0 gives 1 < 1, which is false, so uploadAnswer runs right
        // away.
        if (index + 1 < model.problem.oldProblemPicture.size) {
            model.uploadOldContent(index + 1)
        } else {
            model.uploadAnswer()
        }
    }

}
