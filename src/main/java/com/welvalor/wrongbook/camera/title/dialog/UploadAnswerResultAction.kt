/*
 * Records one uploaded answer's url, width and height, then starts the upload at the next index,
 * or calls uploadOldAnswer after the last one, so answers upload one at a time in order.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.response.Upload

/**
 * 上传答案后处理
 */
class UploadAnswerResultAction(private val model: Model, private val index: Int) : (Upload) -> Unit {

    override fun invoke(response: Upload) {
        // 拼接图片路径、宽、高
        if (index > 0) {
            // Later indexes append with a comma: after indexes 0 and 1, answerPicture reads
            // url0,url1.
            model.answerPicture += ",${response.url}"
            model.answerWidth += ",${response.width}"
            model.answerHeight += ",${response.height}"
        } else {
            model.answerPicture = response.url.orEmpty()
            model.answerWidth = response.width.orEmpty()
            model.answerHeight = response.height.orEmpty()
        }
        if (index + 1 < model.problem.answerPicture.size) {
            model.uploadAnswer(index + 1)
        } else {
            model.uploadOldAnswer()
        }
    }

}
