/*
 * Runs the supplied callback first, then calls hideLoading on the shared PayDialogModel.
 */
package com.welvalor.qxb.model

internal class ListenerAndHideNotifier(
    private val listener: () -> Unit,
    private val model: PayDialogModel
) {

    suspend fun run() {
        listener()
        model.hideLoading()
    }

}
