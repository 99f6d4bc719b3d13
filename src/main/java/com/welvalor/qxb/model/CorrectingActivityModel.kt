/*
 * Loads a paper's question details by title into a list and sends one question's grading result,
 * each in a view-model coroutine. Both show loading first, hide it in the complete callback, and
 * signal success by setting a LiveData flag to true.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.PaperDetail

import kotlinx.coroutines.launch

class CorrectingActivityModel(application: Application) : CoreModel(application) {
    val api: RecommendApi by lazy { RetrofitClient.instance.create(RecommendApi::class.java) }
    var index = 0
    var sum = 0
    var paperId = ""
    var title = ""
    val paper = ArrayList<PaperDetail>()
    val paperSuccess = MutableLiveData<Boolean>()

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({ api.getAIPaperDetails(title) }, {
                paper.clear()
                for (n in it) {
                    paper.add(n)
                }
                // Set after the refill, so 12 returned details give sum 12.
                sum = paper.size
                paperSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    val correctingProblem = MutableLiveData<Boolean>()
    fun correctingProblem(paperId: String, stemId: String, examId: String, state: Int) {
        showLoading()
        viewModelScope.launch {
            // The paperId argument shadows the paperId field, so the field's value is not sent
            // here.
            update({ api.correctingProblem(paperId, stemId, examId, state) }, {
                correctingProblem.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
