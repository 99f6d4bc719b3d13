/*
 * Reloads the paper list by calling the model's getPaperList.
 */
package com.welvalor.qxb.model

fun EditActivity4Model.refreshPaperList() {
    getPaperList()
}
