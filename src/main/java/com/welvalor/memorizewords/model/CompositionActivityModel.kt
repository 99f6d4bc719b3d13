/*
 * Fetches one page of essays via HomeApi in viewModelScope, showing loading first and passing the
 * result or Error to the caller's callbacks.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.ReciteHomeLearnGetEssayPageBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class CompositionActivityModel(application: Application) : BaseModel(application) {

    private val api: HomeApi by lazy {
        RetrofitClient.instance.create(
            HomeApi::class.java
        )
    }
    /**
     * Fixed page size sent with every request, while the page number comes from the caller.
     */
    val SIZE = 20

    /**
     * Passed as-is to the API, so null is forwarded when no stage has been set.
     */
    var learnStage: String? = null

    /**
     * 作文列表
     */
    fun reciteHomeLearnGetEssayPage(
        page: Int,
        onSuccess: (ReciteHomeLearnGetEssayPageBean) -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get({
                api.reciteHomeLearnGetEssayPage(
                    page,
                    SIZE,
                    learnStage
                )
            }, {
                onSuccess(it)
            }, {
                onError(it)
            }, {
                // Fourth block given to get, where the loading state shown above is cleared.
                hideLoading()
            })
        }
    }
}
