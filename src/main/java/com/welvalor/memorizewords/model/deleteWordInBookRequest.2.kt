package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Ids

internal suspend fun deleteWordInBookRequest(model: DetailJDActivity3Model, id: String): BaseInfo<*> {
    // The single id is wrapped in a one-element list.
    return model.mainApi.deleteWordInBook(Ids(idList = listOf(id)))
}
