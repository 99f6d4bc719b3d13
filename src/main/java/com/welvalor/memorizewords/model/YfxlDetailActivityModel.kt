/*
 * Fetches the grammar question list for a given dictValue through HomeApi in the view model's
 * coroutine scope and passes the list to the caller's callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteGrammarGetQuestionsListBean
import kotlinx.coroutines.launch

class YfxlDetailActivityModel(application: Application) : BaseModel(application) {

    /**
     * Created on first access, not when the model is constructed.
     */
    protected val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun reciteGrammarGetQuestionsList(
        dictValue: String,
        onSuccess: (ArrayList<ReciteGrammarGetQuestionsListBean>) -> Unit
    ) {
        // Hidden again by the last block given to get.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.reciteGrammarGetQuestionsList(dictValue) },
                { list -> onSuccess(list) }
            ) { hideLoading() }
        }
    }
}
