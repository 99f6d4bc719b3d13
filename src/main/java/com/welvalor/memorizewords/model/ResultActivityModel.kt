/*
 * Sends a quiz result for one book and stage to the server and publishes the reply through
 * LiveData. Callers set id, stage and dcxx before calling getContent, which shows loading and
 * starts the request in viewModelScope.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.ResultRequest
import com.welvalor.memorizewords.response.ResultResponse
import kotlinx.coroutines.launch

class ResultActivityModel(application: Application) : SubjectModel(application) {

    /**
     * The Retrofit service is created from the shared client on first use.
     */
    private val api: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }
    var id =""
    var stage =1
    var contents = arrayListOf<Content10.Content>()
    var dcxx = arrayListOf<ResultRequest.QuizDetail>()
    val contentSuccess: MutableLiveData<ResultResponse> = MutableLiveData()

    /**
     * 获取内容
     */
    fun getContent() {
        showLoading()
        // The request object is built inside the lambda passed to get, so it sends whatever dcxx,
        // stage and id hold when get runs it.
        viewModelScope.launch {
            get({api.addFXCYDCResult(
                ResultRequest(
                    quizDetails = dcxx,
                    stage = stage,
                    englishBooksId = id
                )
            )},
                {
                    // Observers of contentSuccess receive the server response here, and loading is
                    // then hidden.
                    contentSuccess.value = it
                    hideLoading()
                },)
        }
    }

}
