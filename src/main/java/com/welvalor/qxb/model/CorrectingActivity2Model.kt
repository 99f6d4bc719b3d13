/*
 * Holds the state for a paper-correcting screen. It loads the paper details for the current title
 * and can send a correction state for one problem. Both requests run in the view model's coroutine
 * scope, show loading first and hide it in the complete callback. Success is reported by setting
 * true on a LiveData.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.PaperDetail
import kotlinx.coroutines.launch

class CorrectingActivity2Model(application: Application) : CoreModel(application) {

    /**
     * Created on first use, so the Retrofit service is not built until a request runs.
     */
    val api by lazy { RetrofitClient.instance.create(WordApi::class.java) }

    var paperId = ""

    var title = ""

    var index = 0
    /**
     * Set only in getDetails, to the number of loaded details.
     */
    var sum = 0

    val paper = ArrayList<PaperDetail>()

    val paperSuccess = MutableLiveData<Boolean>()

    val correctingProblem = MutableLiveData<Boolean>()

    /**
     * Uses whatever title holds at call time, so set title first. On success the list is cleared
     * before refilling, so repeated loads do not duplicate entries.
     */
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    api.getPaperDetails(title)
                },
                success = {
                    paper.clear()
                    paper.addAll(it)
                    sum = paper.size
                    paperSuccess.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    /**
     * Nothing from the response is stored. Only the correctingProblem flag is set.
     */
    fun correctingProblem(paperId: String,stemId: String,examId: String,state: Int) {
        showLoading()
        viewModelScope.launch {
            update(
                api = {
                    api.correctingProblem(paperId,stemId,examId,state)
                },
                success = {
                    correctingProblem.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
}
