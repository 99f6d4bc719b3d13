/*
 * A view model that loads textbook versions, grade books and a paged list of book units through
 * HomeApi. Each loader shows the loading state, launches a coroutine in viewModelScope and hands
 * the request, the caller's listener and hideLoading to the shared get helper. The two book
 * loaders read dictionaryId inside the request lambda, so it must be set before they are called.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import com.welvalor.memorizewords.response.WordLexiconGetTextbookBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

/**
 * 介绍：课本
 */
class SelectTeachingMaterialFragmentModel(application: Application): BaseModel(application) {

    /**
     * Created on first use, so the Retrofit service is built at most once per model instance.
     */
    private val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(
            HomeApi::class.java
        )
    }

    /** 学科ID **/
    var dictionaryId: String = ""

    /**
     * Page size sent with every request for the paged book list.
     */
    val SIZE: Int = 10

    /**
     * 获取教材版本
     */
    fun wordLexiconGetTextbook(gradeType: Int, listener: (ArrayList<WordLexiconGetTextbookBean>) -> Unit) {
        // Loading is shown before the coroutine starts and is cleared only through the onComplete
        // callback given to get.
        showLoading()
        viewModelScope.launch {
            get(
                model = this@SelectTeachingMaterialFragmentModel,
                apiCall = { homeApi.wordLexiconGetTextbook(gradeType)},
                onSuccess = {listener.invoke(it)},
                onComplete = {
                    hideLoading()
                }
            )
        }
    }

    /**
     * 获取课本列表
     */
    fun wordLexiconGetGradeBook(listener: (ArrayList<WordLexiconGetGradeBookBean>) -> Unit) {
        showLoading()
        // dictionaryId is read when get runs the request, not when this method is called.
        viewModelScope.launch {
            get(
                model = this@SelectTeachingMaterialFragmentModel,
                apiCall = { homeApi.wordLexiconGetGradeBook(dictionaryId)},
                onSuccess = {listener.invoke(it)},
                onComplete = {
                    hideLoading()
                }
            )
        }
    }

    /**
     * 选择的课本单元
     */
    fun wordLexiconGetGradeBookPage(
        page: Int,
        onSuccess: (BasePageData<WordLexiconGetGradeBookBean>) -> Unit,
        onError: (bean: Error) -> Unit
    ) {
        showLoading()
        // Only this loader passes an onError callback through to the caller; the other two give
        // get none.
        viewModelScope.launch {
            get(
                model = this@SelectTeachingMaterialFragmentModel,
                apiCall = { homeApi.wordLexiconGetBookPage(page, SIZE, dictionaryId)},
                onSuccess = {onSuccess.invoke(it)},
                onError = {onError.invoke(it)},
                onComplete = {
                    hideLoading()
                }
            )
        }
    }

}
