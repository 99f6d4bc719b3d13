package com.welvalor.qxb.model

suspend fun MaterialActivity2Model.refreshAfterRotate() {
    // Sets refresh to true before hiding loading; nothing here resets it.
    refresh.value = true
    hideLoading()
}
