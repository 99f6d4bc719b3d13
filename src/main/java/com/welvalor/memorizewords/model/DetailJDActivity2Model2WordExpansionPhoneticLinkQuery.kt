package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.evrorel.retrofit.bean.Error

/**
 * Shares the IPA queries' result type and pageSize paging, but sends syllable and usNo instead of
 * word and spell.
 */
fun DetailJDActivity2Model2.wordExpansionPhoneticLinkQuery(
    page: Int,
    syllable: String,
    usNo: Int,
    type: Int,
    onSuccess: (WordExspansionIpa) -> Unit,
    onError: (Error) -> Unit,
) {
    launch {
        request(
            { mainApi.wordExpansionPhoneticLinkQuery(page, pageSize, syllable, usNo, type) },
            { onSuccess(it) },
            { onError(it) },
            { hideLoading() }
        )
    }
}
