/*
 * Sends an edit request for a custom book by wrapping its default flag, id and name in a ListBean
 * and passing it to mainApi.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

internal suspend fun CustomWordsBookActivityModel.customBookEdit2Request(
    bookDefault: Int?,
    bookId: String?,
    bookName: String?,
): BaseInfo<CustomBookPagingQueryBean.ListBean> {
        // Only bookDefault, bookId and bookName come from the caller, and every other field is
        // null, so the request carries just those three values.
        val req = CustomBookPagingQueryBean.ListBean(
            id = null,
            day = null,
            status = null,
            bookDefault = bookDefault,
            bookId = bookId,
            typeId = null,
            bookName = bookName,
            progress = null,
            createdTime = null,
            updateTime = null,
            userId = null,
            categroy = null,
            wordCount = null,
            isActive = null,
            userBookId = null,
            isSelected = null,
            isCustom = null
        )
        // Suspends until mainApi.customBookEdit returns, then hands back its BaseInfo wrapper
        // unchanged for the caller to inspect.
        return mainApi.customBookEdit(req)
    }
