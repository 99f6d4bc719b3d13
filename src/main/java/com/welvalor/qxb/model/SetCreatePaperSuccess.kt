/*
 * Marks paper creation as succeeded by setting createPaper's value to true.
 */
package com.welvalor.qxb.model

fun Problem2ActivityModel.setCreatePaperSuccess() {
    this.createPaper.value = true
}
