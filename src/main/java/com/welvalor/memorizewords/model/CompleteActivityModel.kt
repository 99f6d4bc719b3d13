/*
 * Sends two API requests in viewModelScope, showing the loading indicator before each launch and
 * hiding it in a lambda passed to update. getDKQD sends the learnDayId field, so set that field
 * first; learnDayContinueLearn takes its id as a parameter and reports completion through
 * listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlinx.coroutines.launch

class CompleteActivityModel(application: Application) : BaseModel(application) {
    var learnDayId: String = ""

    /**
     * Created on first use from the shared RetrofitClient instance, so no Retrofit service exists
     * until a request is made.
     */
    private val api: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    fun getDKQD() {
        showLoading()
        viewModelScope.launch {
            update({ api.getDKQD(learnDayId) }, { hideLoading() })
        }
    }

    fun learnDayContinueLearn(learnDayId: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                { api.learnDayContinueLearn(learnDayId) },
                { listener() },
                {
                    // An error carrying code 200 still counts as success
                    if (it.code == 200) {
                        listener()
                    } else {
                        ToasterUtilsI.warning(it.message)
                    }
                },
                { hideLoading() })
        }
    }
}
