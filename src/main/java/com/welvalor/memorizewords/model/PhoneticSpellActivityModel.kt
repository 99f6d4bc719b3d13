/*
 * Fetches the phonetic list through HomeApi on viewModelScope, showing loading during the request
 * and handing the list to the caller's callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticListBean
import kotlinx.coroutines.launch

class PhoneticSpellActivityModel(application: Application) : BaseModel(application) {

    /**
     * Lazy, so the Retrofit service is only created on first request.
     */
    protected val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun reciteGrammarGetPhoneticList(onSuccess: (ArrayList<ReciteGrammarGetPhoneticListBean>) -> Unit) {
        // Shown before launching; the complete callback given to get hides it again.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.reciteGrammarGetPhoneticList() },
                success = { bean ->
                    onSuccess(bean)
                },
                complete = { hideLoading() }
            )
        }
    }
}
