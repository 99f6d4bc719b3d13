/*
 * Extension on DetailJDActivity2Model2 that requests one IPA word-expansion page using the model's
 * pageSize, and passes the WordExspansionIpa result or Error to the caller's callbacks.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.evrorel.retrofit.bean.Error
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

fun DetailJDActivity2Model2.wordExpansionIpaQuery(
    page: Int,
    word: String,
    spell: String,
    type: Int,
    onSuccess: (WordExspansionIpa) -> Unit,
    onError: (Error) -> Unit,
) {
    // This runs in viewModelScope, so clearing the view model cancels the request.
    viewModelScope.launch {
        get(
            { mainApi.wordExpansionIpaQuery(page, pageSize, word, spell, type) },
            { onSuccess(it) },
            { onError(it) },
            { hideLoading() }
        )
    }
}
