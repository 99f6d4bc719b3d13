/*
 * Builds a partial ListBean carrying only the edited fields and sends it through
 * mainApi.customBookEdit, suspending until the wrapped response returns.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

suspend fun CustomWordsBookActivityModel.requestCustomBookEdit(
    bookDefault: Int?,
    bookId: String,
    bookName: String
): BaseInfo<CustomBookPagingQueryBean.ListBean> {

    // Only the default flag, id and name are sent; every other field stays null
    val body = CustomBookPagingQueryBean.ListBean(
        null,
        null,
        null,
        bookDefault,
        bookId,
        null,
        bookName,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    return this.mainApi.customBookEdit(body)
}
