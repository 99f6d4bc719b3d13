/*
 * Backs the AI paper correcting screen. getDetails loads a paper's items by title into paper and
 * sum, and correctingProblem submits a state for one stem. Each shows loading, runs its call in
 * viewModelScope, passes hideLoading as finish, and reports success by setting its LiveData to
 * true.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.api.Api
import kotlinx.coroutines.launch

class Model(application: Application): com.welvalor.wrongbook.core.base.Model(application){

    val api: Api by lazy { RetrofitClient.instance.create(Api::class.java) }

    var paperId = ""
    /**
     * Must be set before getDetails, since it is the request argument.
     */
    var title = ""
    val paper = arrayListOf<GetPaper.GetPaperItem>()
    var sum = 0
    var index = 0

    val paperSuccess = MutableLiveData<Boolean>()
    val correctingProblem = MutableLiveData<Boolean>()

    fun getDetails(){
        showLoading()
        viewModelScope.launch{
            get({api.getAIPaperDetails(title)},{
                    // Clearing before adding makes a repeated load replace the items rather than
                    // append to them.
                    paper.clear()
                    paper.addAll(it)
                    sum = paper.size
                    paperSuccess.value = true
                },finish = {hideLoading()})
        }
    }

    fun correctingProblem(paperId : String,stemId:String,examId:String,state:Int){
        showLoading()
        viewModelScope.launch{
            update({api.correctingProblem(paperId,stemId,examId,state)},{
                    // Always true, so observers should react to each update rather than to the
                    // value.
                    correctingProblem.value = true
                },finish = {hideLoading()})
        }
    }
}
