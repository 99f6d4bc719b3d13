/*
 * Fetches grammar book video data through HomeApi and hands each result to a caller callback. Each
 * request shows loading, launches a coroutine in viewModelScope and passes the API call, success
 * callback and hideLoading to the shared get helper.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.GrammarBookVideoBean
import com.welvalor.memorizewords.response.GrammarBookVideoListBean
import kotlinx.coroutines.launch

class EnglishBibleActivityModel(application: Application) : BaseModel(application) {
    /**
     * The Retrofit service is created on first use and then reused by both requests.
     */
    private val api by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    /**
     * Only a success callback is taken, so callers get no direct error notice.
     */
    fun grammarBookVideoList(onSuccess: (ArrayList<GrammarBookVideoListBean>) -> Unit) {
        showLoading()
        // The request is cancelled if the view model is cleared.
        viewModelScope.launch {
            this@EnglishBibleActivityModel.get(
                api = { api.grammarBookVideoList() },
                success = {
                    onSuccess(it)
                },
                complete = { hideLoading() }
            )
        }
    }

    /**
     * The videoId is passed unchanged to the API call.
     */
    fun grammarBookVideo(videoId: String, onSuccess: (GrammarBookVideoBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            this@EnglishBibleActivityModel.get(
                api = { api.grammarBookVideo(videoId) },
                success = {
                    onSuccess(it)
                },
                complete = { hideLoading() }
            )
        }
    }
}
