/*
 * Stores the fetched unit list in the model's units before calling onSuccess, so the callback sees
 * the new list.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean

suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitListSuccess(bean: ArrayList<CustomBookQueryUnitListBean>, onSuccess: () -> Unit) {
    units=bean
    onSuccess()
}
