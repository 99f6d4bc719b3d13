package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.FXCYDDAResponse

internal suspend fun getFXCYDCDARequest(model: DetailJDActivity3Model): BaseInfo<ArrayList<FXCYDDAResponse>?> {
    // A selectedIndex out of range sends an empty vocabularyId instead of throwing.
    return model.mainApi.getFXCYDCDA(model.contents.getOrNull(model.selectedIndex)?.vocabularyId.orEmpty())
}
