/*
 * A view model that loads learning-record lists for one date from HomeApi and hands each list to a
 * caller's callback. Each fetch method shows loading, launches a coroutine in viewModelScope, and
 * calls get with the request, a lambda that forwards the result to onSuccess, and a trailing
 * lambda that hides loading. All requests share selectedDate, so callers set it before fetching.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.EmigratedCountDailyStudyBean
import com.welvalor.memorizewords.response.EmigratedCountPracticeBean
import com.welvalor.memorizewords.response.ExamineAllListBean
import com.welvalor.memorizewords.response.LearnLogPlanBean
import com.evrorel.extension.date
import kotlinx.coroutines.launch

class LearnRecordsFragmentModel(application: Application) : BaseModel(application) {
    /**
     * Built on the first fetch, not at construction, then reused by every fetch method.
     */
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    /**
     * Starts from the imported date property.
     */
    var selectedDate: String = date

    fun emigratedCountDailyStudy(onSuccess: (ArrayList<EmigratedCountDailyStudyBean>) -> Unit) {
        // Loading is shown before the coroutine starts, and hideLoading is passed as get's
        // trailing lambda.
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.emigratedCountDailyStudy(selectedDate) },
                { onSuccess(it) }) { hideLoading() }
        }
    }

    fun emigratedCountPractice(onSuccess: (ArrayList<EmigratedCountPracticeBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.emigratedCountPractice(selectedDate) },
                { onSuccess(it) }) { hideLoading() }
        }
    }

    fun emigratedCountDailySyncStudy(onSuccess: (ArrayList<EmigratedCountDailyStudyBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.emigratedCountDailySyncStudy(selectedDate) },
                { onSuccess(it) }) { hideLoading() }
        }
    }

    fun learnLogPlan(onSuccess: (List<LearnLogPlanBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.learnLogPlan(selectedDate) },
                { onSuccess(it) }) { hideLoading() }
        }
    }

    /**
     * The request lambda reads selectedDate only when get invokes it, so a change made after this
     * call but before the request runs is used.
     */
    fun examineAllList(onSuccess: (List<ExamineAllListBean>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { homeApi.examineAllList(selectedDate) },
                { onSuccess(it) }) { hideLoading() }
        }
    }
}
