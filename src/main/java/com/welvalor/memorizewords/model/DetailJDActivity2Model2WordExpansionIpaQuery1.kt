/*
 * Launches the IPA word-expansion request in viewModelScope and forwards its WordExspansionIpa
 * result or Error to the callbacks it was given.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.evrorel.retrofit.bean.Error
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

/** Same query as wordExpansionIpaQuery, but with the fixed SIZE as page size. */
fun DetailJDActivity2Model2.wordExpansionIpaQuery1(
    page: Int,
    word: String,
    spell: String,
    type: Int,
    onSuccess: (WordExspansionIpa) -> Unit,
    onError: (Error) -> Unit,
) {
    // hideLoading goes to get as its last callback, after the success and error handlers, and the
    // launch is cancelled when the view model is cleared.
    viewModelScope.launch {
        get(
            { mainApi.wordExpansionIpaQuery(page, SIZE, word, spell, type) },
            { onSuccess(it) },
            { onError(it) },
            { hideLoading() }
        )
    }
}
