/*
 * Hands the chat recognition result straight to the caller's onSuccess callback, unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ChatRecognitionBean

fun CustomWordsBookActivityModel.notifyChatRecognitionSuccess(
    data: ChatRecognitionBean,
    onSuccess: (ChatRecognitionBean) -> Unit
) {
    onSuccess(data)
}
