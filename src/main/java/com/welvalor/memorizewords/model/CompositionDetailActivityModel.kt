/*
 * Loads one essay's detail. The caller sets essayId, then calls the fetch method, which shows
 * loading, starts the request in viewModelScope through the shared get helper, and hands
 * hideLoading to get as its completion step.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteHomeLearnGetEssayDetailBean
import kotlinx.coroutines.launch

class CompositionDetailActivityModel(
    application: Application
) : BaseModel(application) {
    /**
     * Built on first use, so no service is created until a request runs.
     */
    private val api by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * Set this before fetching, because the request reads it only when it runs.
     */
    var essayId = ""


    /**
     * Returns at once. The result reaches onSuccess later through get's success callback, and no
     * failure callback is passed here.
     */
    fun reciteHomeLearnGetEssayDetail(onSuccess: (bean: ReciteHomeLearnGetEssayDetailBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                success = {
                    onSuccess(it)
                },
                api = {
                    api.reciteHomeLearnGetEssayDetail(essayId)
                },
                complete = {
                    hideLoading()
                },
            )
        }
    }

}
