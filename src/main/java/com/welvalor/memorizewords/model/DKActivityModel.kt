/*
 * Loads data from MainApi in coroutines on viewModelScope, each call wrapped by the shared get
 * helper after showing loading. getDKQDTS hands its result to the caller, then chains into
 * getDKQDLB, which fills dates and signals through content. learnDayLearnTotal queries whatever
 * selectedDate holds when called.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.LearnDayLearnTotalBean
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.evrorel.extension.getDate
import kotlinx.coroutines.launch

class DKActivityModel(application: Application) : BaseModel(application) {
    /**
     * Built on first use, so the Retrofit service is created only when a request runs.
     */
    private val mainApi: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    val contents = ArrayList<UserAllBookResponse.ListBean>()
    /**
     * learnDayLearnTotal reads this on each call, so set it first.
     */
    var selectedDate: String = getDate() // 当前选中的日期
    val dates = ArrayList<String>()
    /**
     * Set to true once getDKQDLB has appended its dates.
     */
    var content = MutableLiveData<Boolean>()

    fun getDKQDTS(onSuccess: (Int) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getDKQDTS()
            }, {
                onSuccess(it)
                // Runs only after the first request succeeds, after the caller's onSuccess.
                getDKQDLB()
            })
        }
    }

    private fun getDKQDLB() {
        showLoading()
        viewModelScope.launch {
            get({
                // Page 1 of size 999 fetches the list in one request.
                mainApi.getDKQDLB(PageRequest(1, 999))
            }, {
                for (ii in it.list.orEmpty()) {
                    // Null or empty clockTime values are skipped; others keep only the text before
                    // the first "T".
                    ii.clockTime?.takeIf { it.isNotEmpty() }?.let { clockTime ->
                        val date = clockTime.split("T")[0]
                        dates.add(date)
                    }
                }
                content.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    // 获取当日学习数据
    fun learnDayLearnTotal(onSuccess: (learnDayLearnTotalBean: LearnDayLearnTotalBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.learnDayLearnTotal(selectedDate)
            }, {
                onSuccess(it)
            }, complete = {
                hideLoading()
            })
        }
    }
}
