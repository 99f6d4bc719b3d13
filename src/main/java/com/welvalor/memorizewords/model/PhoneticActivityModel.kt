/*
 * Loads the phonetic list from the home API inside the view model's coroutine scope and hands the
 * resulting list to the caller's listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import kotlinx.coroutines.launch

class PhoneticActivityModel(application: Application) : BaseModel(application) {

    /**
     * Built lazily, so the Retrofit service is created on the first request.
     */
    private val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun wordEsotericaGetPhonetic(listener: (ArrayList<WordEsotericaGetPhoneticBean>) -> Unit) {
        // Shown before launching and hidden again by the completion block given to get.
        showLoading()
        viewModelScope.launch {
            // Error handler keeps its default; the trailing lambda runs on completion.
            get({ homeApi.wordEsotericaGetPhonetic() }, { listener(it) }) { hideLoading() }
        }
    }
}
