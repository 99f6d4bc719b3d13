/*
 * Backs a search screen by loading saved search history into a shared list and calling remote
 * word-list and word-detail endpoints through the `get` helper, which hands each result to a
 * caller's callback. History is read on an IO coroutine, and then `historyRefresh` is set on the
 * main thread, so observers should read `historyContent` only after that flag changes. The loading
 * indicator is shown and hidden around the history load and the word-detail request.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.mmkv.getSearchCC
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.SearchResponse
import com.welvalor.memorizewords.response.VocabularyGetHomeWordListBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Created on first use and then reused by every request from this model.
     */
    private val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    /**
     * Written on an IO thread by getHistoryContent_2, so read it only after historyRefresh fires.
     */
    val historyContent = arrayListOf<VocabularyGetHomeWordListBean>()
    val historyRefresh = MutableLiveData<Boolean>()

    /**
     * 读取本地保存的历史搜索记录, 并通知页面刷新.
     */
    fun getHistoryContent_2() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing first keeps repeated calls from duplicating entries; if getSearchCC returns
            // null, the list stays empty.
            historyContent.clear()
            getSearchCC()?.also { historyContent.addAll(it) }
            // LiveData.value may only be set on the main thread, hence the switch.
            launch(Dispatchers.Main) {
                historyRefresh.value = true
                hideLoading()
            }
        }
    }

    @Deprecated("以前的老方法, 搜索出的单词没有是否是巧记单词的字段")
    fun searchContent(
        name: String,
        pae: Int,
        size: Int,
        listener: (ArrayList<SearchResponse.ListBean>?) -> Unit,
        onError: (Error) -> Unit
    ) {
        // pae and size go into the page query DTO, and success forwards only the list field, which
        // may be null.
        viewModelScope.launch {
            get(
                { mainApi.vocabularyListGetGocabulary(name, QBDCRequest(pageQueryDTO = QBDCRequest.PageQueryDTO(pae, size))) },
                success = { listener(it?.list) },
                error = { onError(it) }
            )
        }
    }

    /**
     * 按搜索内容获取单词列表.
     */
    fun searchContent2(
        name: String,
        listener: (ArrayList<VocabularyGetHomeWordListBean>) -> Unit,
        onError: (Error) -> Unit
    ) {
        viewModelScope.launch {
            get(
                { mainApi.vocabularyGetHomeWordList(name) },
                success = { listener(it) },
                error = { onError(it) }
            )
        }
    }

    fun reciteVocabularyListGetWord(
        id: String,
        bankType: Int,
        listener: (ReciteVocabularyListGetWordBean) -> Unit
    ) {
        // No error callback is passed here, and the loading indicator is hidden in complete rather
        // than in success.
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.reciteVocabularyListGetWord(id, bankType) },
                success = { listener(it) },
                complete = { hideLoading() }
            )
        }
    }
}
