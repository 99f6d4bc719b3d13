package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.evrorel.retrofit.bean.Error

fun DetailJDActivity2Model2.wordExpansionIpaQuery(
    page: Int,
    word: String,
    spell: String,
    type: Int,
    onSuccess: (WordExspansionIpa) -> Unit,
    onError: (Error) -> Unit,
) {
    launch {
        // Page size comes from the model's pageSize property, so results follow whatever value it
        // holds at call time.
        request(
            { mainApi.wordExpansionIpaQuery(page, pageSize, word, spell, type) },
            { onSuccess(it) },
            { onError(it) },
            { hideLoading() }
        )
    }
}
