/*
 * Backs the unfamiliar-word screen by loading the user's unfamiliar-word books, paging through the
 * words of one book, running remove and toggle requests, and posting a delayed sound replay. Each
 * request shows loading, launches in viewModelScope, passes a HomeApi call to the shared get
 * helper, and hides loading in its complete block. The book list must load first, because it sets
 * bookId and paging does nothing while bookId is empty.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordRemoveBean
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean
import com.evrorel.retrofit.bean.Error

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnSkilledWordActivityModel(application: Application) : BaseModel(application) {
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }
    /**
     * Falls back to 2 when no current book is stored; the book-list call uses its own bankType
     * parameter, while paging sends this field.
     */
    var bankType = currentBook?.wordBankType ?: 2
    var bookId = ""
    /**
     * Page size sent with every page request.
     */
    val SIZE = 10
    /**
     * Cleared and refilled on each successful book-list load, with one Content per returned book.
     */
    var xzsjContent = arrayListOf<Content>()
    var soundUrl = ""
    val sound = MutableLiveData<Int>()
    var soundJob: Job? = null

    fun unfamiliarWordGetUnfamiliarBook(bankType: Int, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ homeApi.unfamiliarWordGetUnfamiliarBook(bankType) }, { data ->
                xzsjContent.clear()
                // A null response leaves the list empty, but the listener still runs.
                data?.forEach {
                    xzsjContent.add(
                        Content(
                            id = it.bookId ?: "",
                            des = it.bookName ?: "",
                            count = "共${it.wordNumber ?: 0}个单词",
                            wordBankType = bankType
                        )
                    )
                }
                // The first returned book becomes the selected one; an empty or null result clears
                // bookId, which stops later paging.
                bookId = data?.getOrNull(0)?.bookId ?: ""
                listener.invoke()
            }, complete = {
                hideLoading()
            })
        }
    }

    fun unfamiliarWordGetUnfamiliarPage(
        page: Int,
        onSuccess: (BasePageData<UnfamiliarWordGetUnfamiliarPageBean>) -> Unit,
        onError: (Error) -> Unit
    ) {
        // With no selected book, nothing is requested, no loading is shown and neither callback
        // runs.
        if (bookId.isEmpty()) return
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.unfamiliarWordGetUnfamiliarPage(page, SIZE, bankType, bookId) },
                { data -> onSuccess.invoke(data) },
                { onError.invoke(it) },
                { hideLoading() })
        }
    }

    /**
     * Only the remove field of the response, which may be null, reaches onSuccess.
     */
    fun unfamiliarWordDisposition(onSuccess: (Int?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.unfamiliarWordDisposition() },
                { data -> onSuccess.invoke(data?.remove) },
                complete = { hideLoading() })
        }
    }

    /**
     * Same flow as the disposition call, against the toggle endpoint.
     */
    fun unfamiliarWordToggle(onSuccess: (Int?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.unfamiliarWordToggle() },
                { data -> onSuccess.invoke(data?.remove) },
                complete = { hideLoading() })
        }
    }

    fun reciteUnfamiliarWordRemove(
        unfamiliarId: String,
        listener: (ReciteUnfamiliarWordRemoveBean) -> Unit
    ) {
        showLoading() //删除生词
        viewModelScope.launch {
            get(
                { homeApi.reciteUnfamiliarWordRemove(unfamiliarId) },
                { data -> listener.invoke(data) },
                complete = { hideLoading() })
        }
    }

    /**
     * Waits 1200 ms on IO, then posts count - 1 to sound; for example, the default count of 1
     * emits 0.
     */
    fun repeatSound(count: Int = 1) {
        // The previous soundJob reference is replaced without being cancelled.
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200L)
            // LiveData.value must be set on the main thread, hence the switch from IO.
            launch(Dispatchers.Main) {
                sound.value = count - 1
            }
        }
    }
}
