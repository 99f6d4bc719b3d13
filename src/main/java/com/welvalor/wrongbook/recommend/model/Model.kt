/*
 * Fetches problem types for a subject and education level in the view model's coroutine scope and
 * keeps the latest list in problemType.
 */
package com.welvalor.wrongbook.recommend.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.response.ProblemType
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.recommend.request.ProblemType as ProblemTypeRequest

open class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Created on first use from the shared Retrofit client instance.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val problemType = ArrayList<ProblemType.ProblemTypeItem>()

    fun getProblemType(subjectId:String, educationId:String, complete: () -> Unit = { }) {
        viewModelScope.launch {
            get({
                // The request takes educationId first, then subjectId, the reverse of this
                // method's parameter order.
                api.getProblemType(ProblemTypeRequest(educationId, subjectId))
            }, {
                // Clearing first replaces the list instead of appending, so repeated calls leave
                // only the latest result.
                problemType.clear()
                problemType.addAll(it)
            }, complete = { complete() })
        }
    }
}
