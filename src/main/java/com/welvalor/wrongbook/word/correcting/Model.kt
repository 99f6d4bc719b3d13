/*
 * Holds the state for a word-paper correcting screen. getDetails loads a paper's items by title
 * into paper and sets paperSuccess. correctingProblem sends one item's state and sets
 * correctingProblem. Each call shows loading first, then runs the get or update helper in
 * viewModelScope with hideLoading as its finish block.
 */
package com.welvalor.wrongbook.word.correcting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }
    var index = 0
    var sum = 0
    var paperId: String = ""
    var title: String = ""
    /**
     * Replaced in full on each successful load; sum follows its size.
     */
    val paper = arrayListOf<GetPaper.GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()
    val correctingProblem = MutableLiveData<Boolean>()

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPaperDetails(title)
            }, {
                // Clearing first keeps a reload from adding the new items after the old ones.
                paper.clear()
                it.forEach { item ->
                    paper.add(item)
                }
                sum = paper.size
                paperSuccess.value = true
            }, finish = { hideLoading() })
        }
    }

    fun correctingProblem(paperId: String, stemId: String, examId: String, state: Int) {
        showLoading()
        viewModelScope.launch {
            update({
                api.correctingProblem(paperId, stemId, examId, state)
            }, {
                // Only a flag is posted; the response itself is not kept.
                correctingProblem.value = true
            }, finish = { hideLoading() })
        }
    }

}
