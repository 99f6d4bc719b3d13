/*
 * Asks mainApi for the units of the given book id and returns its BaseInfo response unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun CustomWordsBookActivityModel.customBookQueryUnitRequest(bookId: String): BaseInfo<List<CustomBookUnitResponse>> {
        return mainApi.customBookQueryUnit(bookId)
    }
