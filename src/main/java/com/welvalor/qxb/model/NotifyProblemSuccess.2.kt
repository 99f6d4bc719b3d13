package com.welvalor.qxb.model

internal fun Problem2ActivityModel.notifyProblemSuccess() {
    // Always writes true, so observers learn that problems changed, not how many.
    problemSuccess.value = true
}
