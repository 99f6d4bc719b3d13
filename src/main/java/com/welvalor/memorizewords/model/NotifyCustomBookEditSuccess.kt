/*
 * Passes the edited book entry unchanged to onSuccess, synchronously, on the caller's thread.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

fun CustomWordsBookActivityModel.notifyCustomBookEditSuccess(
    data: CustomBookPagingQueryBean.ListBean,
    onSuccess: (CustomBookPagingQueryBean.ListBean) -> Unit
) {
    onSuccess(data)
}
