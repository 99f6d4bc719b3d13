/*
 * Loads, deletes and lists review words for the word-review screens. Each of the five request
 * methods shows loading, launches a coroutine in viewModelScope and passes a MainApi call to the
 * shared get helper with success, error and completion lambdas; the last one always hides loading.
 * Most results go straight to caller callbacks. The paged calendar query instead fills the shared
 * contents list and publishes its total through totalLiveData. learnTime, wordLearnType, wordSort
 * and sort are read when a request is built, so callers must set them beforehand.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content5
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.bean.DelReviewWordData
import com.welvalor.memorizewords.bean.ReviewDataItem
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.evrorel.retrofit.bean.Error
import java.util.ArrayList
import kotlinx.coroutines.launch

class FXDCActivityModel2(application: Application) : SubjectModel(application) {

    /**
     * The API proxy is created by RetrofitClient on first access and reused by every later
     * request.
     */
    private val mainApi: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    // 学习历史上的哪一天
    var learnTime = ""

    // 记忆类型
    var wordLearnType = 0

    // 排序类型
    var wordSort = 0

    var zmpxContent = ArrayList<Content7>()
    var contents = ArrayList<Content5>()
    var sort = "ID"
    /**
     * Default page size for getReviewWordData, and the fixed page size of the calendar query.
     */
    val SIZE = 200
    /**
     * Holds the total reported by the calendar query, or 0 when the response or its total is null.
     */
    var totalLiveData = MutableLiveData<Int>()



    /**
     * The response's list, which may be null, is handed to onSuccess as is; contents is not
     * touched.
     */
    fun getReviewWordData(
        page: Int,
        size: Int = SIZE,
        bookId: String,
        wordLearnType: String,
        sort: String,
        onSuccess: (List<WordInfo>?) -> Unit,
        error: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.getReviewWordData(page, size, bookId, wordLearnType, sort) },
                { onSuccess(it?.list) },
                {
                    error(it)
                },
                {
                    hideLoading()
                }
            )
        }
    }



    fun delReviewWordData(delReviewWordData: DelReviewWordData, onSuccess: (Any?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.delReviewWordDataForDate(delReviewWordData) },
                { onSuccess(it) },
                {
                    // A failed deletion still calls onSuccess, passing null, so callers tell
                    // failure apart only by the null argument.
                    onSuccess(null)
                },
                {
                    hideLoading()
                }
            )
        }
    }

    fun getReviewWordDataForDate(
        bookId: String,
        dateStr: String?,
        wordLearnType: String,
        sort: String,
        onSuccess: (List<WordInfo>) -> Unit,
        error: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.getReviewWordDataForDate(bookId, dateStr, wordLearnType, sort) },
                { onSuccess(it) },
                {
                    error(it)
                },
                {
                    hideLoading()
                }
            )
        }
    }

    fun reciteLearnDayReviewWords(
        page: Int,
        onSuccess: (List<ReviewDataItem>) -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.reciteLearnDayReviewWords(learnTime, wordLearnType, wordSort) },
                {
                    // Page 1 empties contents, but this request passes no page to the API and
                    // hands the response list to onSuccess rather than storing it.
                    if (page == 1) {
                        contents.clear()
                    }
                    onSuccess(it)
                },
                {
                    onError(it)
                },
                {
                    hideLoading()
                }
            )


        }

    }

    // 学习历史-指定某天，查询历史学习详情，分页获取
    fun reciteLearnDayCalendarReviewWords(
        page: Int,
        onSuccess: () -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    mainApi.reciteLearnDayCalendarReviewWords(
                        learnTime,
                        QBDCRequest(
                            QBDCRequest.PageQueryDTO(
                                page,
                                SIZE
                            ),
                            QBDCRequest.Sorters(true, sort)
                        ))
                },
                {
                    // Page 1 starts a fresh list, and later pages append after what earlier pages
                    // loaded. For example, two pages of 200 leave 400 entries.
                    if (page == 1) {
                        contents.clear()
                    }
                    it?.list?.forEach {
                        // Missing fields become empty strings, and every entry is built with false
                        // as its last argument.
                        contents.add(
                            Content5(
                                it.vocabularyId ?: "",
                                it.vocabularyObject?.wordsCode ?: "",
                                it.vocabularyObject?.pronUk ?: "",
                                it.vocabularyObject?.soundUk ?: "",
                                it.vocabularyObject?.wordsName ?: "",
                                false
                            )
                        )
                    }
                    // Assigning value requires the main thread; the coroutine runs on
                    // viewModelScope's main dispatcher.
                    totalLiveData.value = it?.total ?: 0
                    onSuccess()
                },
                {
                    onError(it)
                },
                {
                    hideLoading()
                }
            )
        }
    }


    /**
     * Each call appends three more entries without clearing, so two calls leave six. Only the ID
     * entry is built with true, and ID is also the starting value of sort.
     */
    fun getSort_2() {
        viewModelScope.launch {
            zmpxContent.add(Content7("ID", "默认排序", true))
            zmpxContent.add(Content7("create_time", "时间排序"))
            zmpxContent.add(Content7("words_code", "字母排序"))
        }
    }

}
