/*
 * Loads correcting statistics for the given ids and title, then stores them in plain fields for
 * the screen to read. The caller sets title and ids before getStatistics, because the request is
 * built from them. Fields are filled first and statisticsRefresh fires last, so the observer
 * always reads the complete counts and problems list.
 */
package com.welvalor.wrongbook.word.statistics

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.statistics.request.Statistics

import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    var title = ""

    var ids = arrayListOf<String>()

    /**
     * Cleared and refilled, never reassigned: the activity's ResultAdapter holds this same list.
     */
    var problems = arrayListOf<Int>()

    val statisticsRefresh = MutableLiveData<Boolean>()

    var wait = 0

    var correct = 0

    var wrong = 0

    fun getStatistics() {
        showLoading()
        viewModelScope.launch {
            get({ api.correctingResult(Statistics(ids, title)) }, {
                // Any count missing from the response falls back to 0.
                wait = it.noCheckCount ?: 0
                correct = it.rightCount ?: 0
                wrong = it.errorCount ?: 0
                problems.clear()
                it.paperList?.forEach { paperList ->
                    if (paperList.checkStatus == 2) {
                        problems.add(paperList.rightOrWrong ?: 2)
                    } else {
                        problems.add(0)
                    }
                }
                statisticsRefresh.value = true
                hideLoading()
            })
        }
    }
}
