/*
 * Ends the custom book delete loading state through the shared hideLoading.
 */
package com.welvalor.memorizewords.model

fun CustomWordsBookActivityModel.hideCustomBookDeleteLoading() {
    this.hideLoading()
}
