/*
 * Loads grade counts for one test type through the home API in the view model scope, showing a
 * loading indicator and reporting results via caller callbacks.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean
import kotlinx.coroutines.launch

class MyAchievementFragmentModel(application: Application): BaseModel(application) {
    /**
     * Created from the shared Retrofit instance on first use, then reused.
     */
    private val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    fun emigratedCountMyGrades(testType: Int,onSuccess:(EmigratedCountMyGradesBean)->Unit,onError:()->Unit){
        // Shown synchronously, before the coroutine is launched.
        showLoading()
        viewModelScope.launch {
            // request, success, error, then always hide the loading indicator
            get({ homeApi.emigratedCountMyGrades(testType) }, {
                onSuccess(it)
            }, {
                onError()
            }) {
                hideLoading()
            }
        }
    }
}
