/*
 * Marks paper deletion as succeeded by setting deletePaper's value to true.
 */
package com.welvalor.qxb.model

fun Problem2ActivityModel.setDeletePaperSuccess() {
    this.deletePaper.value = true
}
