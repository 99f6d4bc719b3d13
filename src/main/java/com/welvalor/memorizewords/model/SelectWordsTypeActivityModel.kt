/*
 * Adds a word bank of the given type through the main API, showing a loading state around the
 * request and passing the result to the caller's listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteWordsBankInfoBean
import kotlinx.coroutines.launch

class SelectWordsTypeActivityModel(application: Application) : BaseModel(application) {
    /**
     * Built from the shared Retrofit client on first use.
     */
    private val mainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    /**
     * The listener gets the response data, or null when the error callback sees code 200; other
     * error codes never reach it.
     */
    fun reciteWordsBankAdd(
        wordBankType: Int,
        listener: (data: ReciteWordsBankInfoBean?) -> Unit
    ) {
        showLoading()
        // The request runs in the view model scope, so it is cancelled when the model is cleared.
        viewModelScope.launch {
            get({
                mainApi.reciteWordsBankAdd(wordBankType)
            }, {
                listener(it)
            }, {
                // A 200 reported as an error still counts as success without data
                if (it.code == 200) {
                    listener(null)
                }
            }, {
                // Passed as the last callback to get, this ends the loading state begun by
                // showLoading above.
                hideLoading()
            })
        }
    }
}
