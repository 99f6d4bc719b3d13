/*
 * Requests a page of custom books from mainApi for the given page number, with SIZE held fixed.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookPagingQueryBean
import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun CustomWordsBookActivityModel.customBookPagingQueryRequest(page: Int): BaseInfo<CustomBookPagingQueryBean> {
        // The last argument is always null, so callers can vary only the page.
        return mainApi.customBookPagingQuery(page, SIZE, null)
    }
