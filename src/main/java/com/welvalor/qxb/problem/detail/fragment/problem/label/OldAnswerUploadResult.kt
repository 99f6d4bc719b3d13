/*
 * Adds one finished old answer upload to the model's comma-joined picture, width and height
 * strings, then uploads the next index, or moves on to model.uploadRemark() after the last one.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

/**旧解答过程图片上传结果*/
class OldAnswerUploadResult(private val index: Int, private val model: Model) {

    fun invoke(upload: Upload) {
        // Index 0 resets all three strings and later indices append, so urls a, b, c build
        // "a,b,c".
        if (index > 0) {
            model.oldAnswerPicture = model.oldAnswerPicture + "," + upload.url
            model.oldAnswerWidth = model.oldAnswerWidth + "," + upload.width
            model.oldAnswerHeight = model.oldAnswerHeight + "," + upload.height
        } else {
            model.oldAnswerPicture = upload.url ?: ""
            model.oldAnswerWidth = upload.width ?: ""
            model.oldAnswerHeight = upload.height ?: ""
        }
        // With three paths, index 2 gives 3 < 3, which is false, so the chain moves to the remark
        // stage.
        if (index + 1 < model.problem.oldAnswerPicture.size) {
            model.uploadOldAnswer(index + 1)
        } else {
            model.uploadRemark()
        }
    }

}
