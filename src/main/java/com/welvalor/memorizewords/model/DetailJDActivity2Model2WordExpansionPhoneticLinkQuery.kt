/*
 * Extension on DetailJDActivity2Model2 that queries phonetic-link expansions for a syllable, usNo
 * and type, paged by pageSize, and returns WordExspansionIpa or Error through the callbacks.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.evrorel.retrofit.bean.Error
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

fun DetailJDActivity2Model2.wordExpansionPhoneticLinkQuery(
    page: Int,
    syllable: String,
    usNo: Int,
    type: Int,
    onSuccess: (WordExspansionIpa) -> Unit,
    onError: (Error) -> Unit,
) {
    // This uses the same viewModelScope launch and get callback order as the IPA queries, with
    // hideLoading passed last.
    viewModelScope.launch {
        get(
            { mainApi.wordExpansionPhoneticLinkQuery(page, pageSize, syllable, usNo, type) },
            { onSuccess(it) },
            { onError(it) },
            { hideLoading() }
        )
    }
}
