package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse

internal suspend fun getDefaultBookRequest(model: DetailJDActivity3Model, type: Int): BaseInfo<DefaultBookResponse?> {
    // The payload may be null when no default book exists.
    return model.mainApi.getDefaultBook(type)
}
