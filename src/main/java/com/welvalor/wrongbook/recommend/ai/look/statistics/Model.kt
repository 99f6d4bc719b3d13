/*
 * Fetches correction statistics for a set of paper ids and a title, and holds the result for the
 * statistics screen. getStatistics shows loading and calls correctingResult inside viewModelScope.
 * It copies the three counts and a per-question status list into fields, then sets
 * statisticsRefresh and hides loading. title and ids must be set before getStatistics runs.
 */
package com.welvalor.wrongbook.recommend.ai.look.statistics

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.ai.look.statistics.request.Statistics
import com.welvalor.wrongbook.recommend.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    var wait = 0
    var correct = 0
    var wrong = 0

    var title = ""
    var ids: ArrayList<String> = arrayListOf()

    /**
     * Refilled in place rather than replaced, because the screen's adapter keeps this same list
     * instance.
     */
    var problems: ArrayList<Int> = arrayListOf()
    val statisticsRefresh = MutableLiveData<Boolean>()

    fun getStatistics() {
        showLoading()
        viewModelScope.launch {
            get({
                api.correctingResult(Statistics(ids, title))
            }) {
                wait = it.noCheckCount ?: 0
                correct = it.rightCount ?: 0
                wrong = it.errorCount ?: 0
                problems.clear()
                // Checked items (checkStatus 2) store rightOrWrong, or 2 when that is null; any
                // other item stores 0.
                it.paperList?.forEach { result ->
                    if (result.checkStatus != null && result.checkStatus == 2) {
                        problems.add(result.rightOrWrong ?: 2)
                    } else {
                        problems.add(0)
                    }
                }
                statisticsRefresh.value = true
                this@Model.hideLoading()
            }
        }
    }
}
