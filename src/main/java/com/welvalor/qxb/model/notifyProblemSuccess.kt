/*
 * Sets problemSuccess to true on BookModel or Problem2ActivityModel after problems load.
 */
package com.welvalor.qxb.model

fun BookModel.notifyProblemSuccess() {
    problemSuccess.value = true
}

internal fun Problem2ActivityModel.notifyProblemSuccess() {
    problemSuccess.value = true
}
