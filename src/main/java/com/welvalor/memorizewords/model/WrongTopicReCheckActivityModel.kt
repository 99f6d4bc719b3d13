/*
 * Fetches review data for mistaken words through HomeApi, raising the loading state before each
 * request, lowering it in the complete callback of get, and handing each result to a
 * caller-supplied listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import com.welvalor.memorizewords.response.WordEmigratedReviewWordBean
import kotlinx.coroutines.launch

class WrongTopicReCheckActivityModel(application: Application) : BaseModel(application) {
    /**
     * The Retrofit service is built on first use and reused by both requests.
     */
    private val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun wordEmigratedErrorReview(bookId: String,listener: (ArrayList<WordEmigratedErrorReviewBean>) -> Unit) {
        showLoading()
        // Running in viewModelScope ties the request to this model, so it is cancelled when the
        // model is cleared.
        viewModelScope.launch {
           get({ homeApi.wordEmigratedErrorReview(bookId) }, { listener(it) },
                complete = {
                    hideLoading()
                })
        }
    }

    /**
     * Same pattern as wordEmigratedErrorReview, but it sends word and wordId together and yields a
     * single bean.
     */
    fun wordEmigratedReviewWord(word: String,wordId: String,listener: (WordEmigratedReviewWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
           get({ homeApi.wordEmigratedReviewWord(word, wordId) }, { listener(it) },
                complete = {
                    hideLoading()
                })
        }
    }
}
