/*
 * Suspends while mainApi adds a custom book and returns its wrapped response.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

suspend fun CustomWordsBookActivityModel.requestCustomBookAdd(
    bookName: String,
    bookDefault: Boolean
): BaseInfo<CustomBookPagingQueryBean.ListBean> =
    this.mainApi.customBookAdd(bookName, if (bookDefault) 1 else 0)
