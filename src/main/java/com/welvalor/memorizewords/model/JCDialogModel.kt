/*
 * Sends a JCXXRequest through MainApi.addHomeJCXX inside viewModelScope and signals completion by
 * setting contentSuccess to true for observers.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.JCXXRequest
import kotlinx.coroutines.launch

class JCDialogModel(application: Application) : SubjectModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    /**
     * Only ever set to true and never reset, so every success posts the same value.
     */
    val contentSuccess = MutableLiveData<Boolean>()

    fun addHomeJCXX(request: JCXXRequest) {
        // Shown before launch and hidden only on success.
        showLoading()

        viewModelScope.launch {
            get(api = { api.addHomeJCXX(request) }, success = {
                hideLoading()
                contentSuccess.value = true
            })
        }
    }
}
