/*
 * A view model that loads one day's review-and-correction words page by page and holds the sort
 * options offered for them. A caller sets learnTime and sort, then calls the loader with a page
 * number. Each response is mapped into contents, and the reported total is posted to
 * totalLiveData. The loading indicator is shown before the request, and hideLoading is passed as
 * the last callback to get.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content5
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.QBDCRequest
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class FXDCActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Built on first use from the shared Retrofit instance.
     */
    internal val mainApi: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }


    var learnTime: String = ""
    var zmpxContent = ArrayList<Content7>()
    var contents = ArrayList<Content5>()
    /**
     * Sort key sent with each request; it starts as ID, the option getSort_2 marks with true.
     */
    var sort = "ID"
    /**
     * Page size sent with every request.
     */
    val SIZE = 10

    var totalLiveData = MutableLiveData<Int>()


    /**
     * description 学习计划-学习情况-每日统计-复习与订正
     */
    fun reciteLearnDayCalendarReviewWords(page: Int, onSuccess : () -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.reciteLearnDayCalendarReviewWords(learnTime, QBDCRequest(QBDCRequest.PageQueryDTO(page, SIZE), QBDCRequest.Sorters(true, sort)))
            }, {
                // Page 1 replaces the list and later pages append, so pages must be loaded in
                // order.
                if (page == 1) contents.clear()
                it?.list?.let { it1 ->
                    for (item in it1) {
                        // Missing fields become empty strings, and each word starts with the flag
                        // false.
                        contents.add(
                            Content5(
                                item.vocabularyId ?: "",
                                item.vocabularyObject?.wordsCode ?: "",
                                item.vocabularyObject?.pronUk ?: "",
                                item.vocabularyObject?.soundUk ?: "",
                                item.vocabularyObject?.wordsName ?: "",
                                false,
                            )
                        )
                    }
                }
                // A missing response posts a total of 0.
                totalLiveData.value = it?.total ?: 0
                onSuccess()
            }, {
                onError(it)
            }, {
                hideLoading()
            })
        }
    }

    /**
     * description 学习计划-学习情况-每日-筛选条件
     */
    fun getSort_2() {
        viewModelScope.launch {
            zmpxContent.add(Content7("ID","默认排序", true))
            zmpxContent.add(Content7("create_time","时间排序"))
            zmpxContent.add(Content7("words_code","字母排序"))
        }
    }



}
