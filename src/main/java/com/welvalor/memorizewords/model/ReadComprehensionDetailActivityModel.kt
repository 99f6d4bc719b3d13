/*
 * Fetches reading-comprehension answer details for the id held in readId, showing a loading state
 * until the request finishes and handing the response bean to the caller's callback; loading is
 * hidden through the trailing lambda passed to get.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteHomeLearnGetReadDetailsBean
import kotlinx.coroutines.launch

/**
 * ReadComprehensionDetailActivity的ViewModel
 */
class ReadComprehensionDetailActivityModel(application: Application) : BaseModel(application) {

    private val api by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    /**
     * Must be set before reciteHomeLearnGetReadDetails is called, since it is read only when the
     * request lambda runs.
     */
    var readId: String = ""

    /**
     * 获取阅读答题详情
     */
    fun reciteHomeLearnGetReadDetails(onSuccess: (ReciteHomeLearnGetReadDetailsBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.reciteHomeLearnGetReadDetails(readId) }, success = { onSuccess(it) }) { hideLoading() }
        }
    }
}
