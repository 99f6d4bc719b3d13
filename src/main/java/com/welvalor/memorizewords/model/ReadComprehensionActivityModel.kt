/*
 * Requests one page of reading items from the HomeApi service, showing a loading state first and
 * handing the result or error to callbacks supplied by the caller.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadPageBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

/**
 * 阅读理解view-Model
 */
class ReadComprehensionActivityModel(application: Application): BaseModel(application) {
    /**
     * Created on first use, so the service is built only when a page is requested.
     */
    private val api by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    val SIZE = 20
    /**
     * Sent with every request as is, null included, so set it before fetching.
     */
    var learnStage: String? = null

    fun reciteHomeLearnGetReadPage(page: Int,onSuccess:(entity: ReciteHomeLearnGetReadPageBean) -> Unit, onError:(Error) -> Unit){
        showLoading()

        // Runs in viewModelScope, so the request is cancelled when the model is cleared;
        // hideLoading is passed to get as its last callback.
        viewModelScope.launch  {
            get({api.reciteHomeLearnGetReadPage(page,SIZE,learnStage)},{ onSuccess(it) }, { onError(it) },{ hideLoading()})
        }
    }
}
