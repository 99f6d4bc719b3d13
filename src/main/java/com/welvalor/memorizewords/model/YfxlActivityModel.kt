/*
 * Fetches the grammar training list through HomeApi in the view model's coroutine scope and passes
 * it to the caller's callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteGrammarGetTrainListBean
import kotlinx.coroutines.launch

class YfxlActivityModel(application: Application) : BaseModel(application) {

    /**
     * Created on first access, not when the model is constructed.
     */
    protected val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun reciteGrammarGetTrainList(
        onSuccess: (ArrayList<ReciteGrammarGetTrainListBean>) -> Unit
    ) {
        // Shown before launching; the last block given to get hides it again.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.reciteGrammarGetTrainList() },
                { list -> onSuccess(list) }
            ) { hideLoading() }
        }
    }
}
