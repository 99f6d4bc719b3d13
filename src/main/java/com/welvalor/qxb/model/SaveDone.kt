/*
 * Save-completion steps that hide the model's loading indicator before calling the caller's
 * listener; the PCTActivity2 variant also shows a success toast first when the save targeted the
 * album.
 */
package com.welvalor.qxb.model
import com.welvalor.qxb.extension.toastSuccess

class SaveDone(private val model: HomeworkActivityModel, private val listener: () -> Unit) {
    operator fun invoke() {
        model.hideLoading()
        listener()
    }
}

class PCTActivity2SaveDone(
    private val model: PCTActivity2Model,
    private val album: Boolean,
    private val listener: () -> Unit
) {
    fun run() {
        model.hideLoading()
        if (album) {
            "保存到相册成功".toastSuccess()
            listener()
        } else {
            listener()
        }
    }
}
