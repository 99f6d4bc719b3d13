/*
 * Fetches a book's wrong-word data from HomeApi for a screen and hands each result to a
 * caller-supplied callback. Each request runs in viewModelScope through the shared get helper. The
 * loading indicator is shown before the request starts and is hidden in get's complete callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ErrorBooksPageWordListBean
import com.welvalor.memorizewords.response.WordEmigratedGetBookErrorsBean
import com.evrorel.retrofit.bean.Error

import kotlinx.coroutines.launch

class WrongWordsBookDetailActivityModel(application: Application) : BaseModel(application) {

    /**
     * The API proxy is created from the shared RetrofitClient only on first use.
     */
    private val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * Sent as the page size, so each call to errorBooksPageWordList asks for 10 words.
     */
    val SIZE = 10;


    /**
     * Loads the wrong words of a book.
     */
    fun wordEmigratedGetBookErrors(
        bookId:String,
        isReview:Int,
        listener: (WordEmigratedGetBookErrorsBean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.wordEmigratedGetBookErrors(isReview, bookId) },
                success = { data -> listener(data) },
                complete = {
                    hideLoading()
                })
        }
    }


    /**
     * Unlike wordEmigratedGetBookErrors, this also passes failures to the caller through onError.
     */
    fun errorBooksPageWordList(
        page:Int,
        bookId:String,
        isReview:Int,
        onSuccess: (ErrorBooksPageWordListBean) -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                api = { homeApi.errorBooksPageWordList(page, SIZE, bookId, isReview) },
                success = { data -> onSuccess(data) },
                error = { data -> onError(data) },
                complete = {
                    hideLoading()
                })
        }
    }
    
}
