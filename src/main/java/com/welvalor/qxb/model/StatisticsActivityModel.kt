/*
 * Requests a correcting result for ids and title from RecommendApi via a Statistics2 body and maps
 * it into counts and a per-paper list. All fields are assigned before statisticsRefresh is set to
 * true, so observers read complete values.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.Statistics2
import kotlinx.coroutines.launch

class StatisticsActivityModel(application: Application) : CoreModel(application) {
    val api by lazy { RetrofitClient.getInstance().create(RecommendApi::class.java) }

    var wait = 0
    var correct = 0
    var wrong = 0

    var title = ""

    var ids = ArrayList<String>()

    var problems = ArrayList<Int>()

    val statisticsRefresh = MutableLiveData<Boolean>()

    fun getStatistics() {
        showLoading()
        viewModelScope.launch {
            get({
                api.correctingResult(Statistics2(ids, title))
            }, {
                // Missing counts in the response become 0.
                wait = it.noCheckCount ?: 0
                correct = it.rightCount ?: 0
                wrong = it.errorCount ?: 0
                problems.clear()
                it.paperList?.let { list ->
                    list.forEach { paper ->
                        if (paper.checkStatus == 2) {
                            // A null rightOrWrong on a paper with checkStatus 2 becomes 2; papers
                            // with any other status add 0, keeping one entry per paper in list
                            // order.
                            problems.add(paper.rightOrWrong ?: 2)
                        } else {
                            problems.add(0)
                        }
                    }
                }
                statisticsRefresh.value = true
                hideLoading()
            })
        }
    }
}
