/*
 * Fetches the exam question list for the chosen book and stage, and publishes its size through
 * count while a loading indicator shows.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update

import kotlinx.coroutines.launch

class StartActivityModel(application: Application) : BaseModel(application) {

    private val api: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    /**
     * Read when the request runs, so set it and stage before calling getFXCYDC.
     */
    var englishBooksId = ""

    var stage = 1

    /**
     * Set to 0 when the returned list is null.
     */
    var count = MutableLiveData<Int>()

    // 考试关卡题库
    fun getFXCYDC() {
        showLoading()
        viewModelScope.launch {
            update(
                { api.examineStageList(englishBooksId, stage) },
                { list ->
                    count.value = list?.size ?: 0
                    hideLoading()
                }
            )
        }
    }
}
