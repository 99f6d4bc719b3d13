/*
 * Runs the network calls for a word-dictation screen. Each public method shows loading, launches a
 * coroutine in viewModelScope, and calls one HomeApi endpoint through the shared get or update
 * helper. On success the result goes to the caller's listener lambda, and loading is hidden from
 * the complete callback. The API proxy is shared by every method.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.LearnInfoDictationListBean
import com.welvalor.memorizewords.response.ReciteWriteWordGetBookBean
import com.welvalor.memorizewords.response.WordEmigratedCheckWordBean
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import kotlinx.coroutines.launch

/**
 * Keeps no state apart from the API proxy. Results reach the screen only through the listener
 * passed to each call, never through observable fields.
 */
class WriteWordsActivityModel(application: Application) : BaseModel(application) {

    //region homeApi
    private val homeApi by lazy {
        // Built from RetrofitClient.instance on first use, so creating the model does no Retrofit
        // work. Every later call reuses the same proxy.
        RetrofitClient.instance.create(HomeApi::class.java)
    }
    //endregion

    //region 默写列表
    fun learnInfoDictationList(listener: (ArrayList<LearnInfoDictationListBean>) -> Unit) {
        // Loading is shown before the coroutine starts, so the hideLoading in complete is the only
        // step that closes it here.
        showLoading()
        viewModelScope.launch {
            get (
                api = {
                    homeApi.learnInfoDictationList()
                },
                success = {
                    listener.invoke(it)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
    //endregion

    //region 领取书本
    fun reciteWriteWordGetBook(
        bookId: String? = null,
        unitId: String? = null,
        listener: (ReciteWriteWordGetBookBean) -> Unit,
    ) {
        // Both ids default to null, so a caller can request a book without naming a book or unit.
        // The values are passed unchanged to the endpoint.
        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    homeApi.reciteWriteWordGetBook(bookId, unitId)
                },
                success = {
                    listener.invoke(it)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
    //endregion

    //region 离开书本
    fun reciteWriteWordLeaveBook(
        bankType: Int,
        bookId: String,
        unitId: String?,
        wordId: String,
        listener: (Any?) -> Unit,
    ) {
        showLoading()
        viewModelScope.launch {
            // Uses the update helper instead of get. The request body is built from the arguments,
            // with its third, fifth and seventh fields left null.
            update(
                api = {
                    val reciteWordGetBookBean =
                        ReciteWriteWordGetBookBean(bankType, bookId, null, unitId, null, wordId, null)
                    homeApi.reciteWriteWordLeaveBook(reciteWordGetBookBean)
                },
                success = {
                    listener.invoke(it)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
    //endregion

    //region 单词检查
    fun wordEmigratedCheckWord(
        bookId: String,
        wordId: String,
        word: String,
        listener: (WordEmigratedCheckWordBean) -> Unit,
    ) {
        // The type is read inside the request lambda, so it follows isSelectedNewWords when the
        // request runs: true sends 2, false sends 1.
        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    val type = if (isSelectedNewWords) 2 else 1
                    homeApi.wordEmigratedCheckWord(type, bookId, wordId, word)
                },
                success = {
                    listener.invoke(it)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
    //endregion

    //region 错词复习列表
    fun wordEmigratedErrorReview(bookId: String, listener: (ArrayList<WordEmigratedErrorReviewBean>) -> Unit) {
        showLoading()
        // The launch is tied to viewModelScope, so clearing the model cancels a pending
        // error-review request.
        viewModelScope.launch {
            get(
                api = {
                    homeApi.wordEmigratedErrorReview(bookId)
                },
                success = {
                    listener.invoke(it)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    //endregion
}
