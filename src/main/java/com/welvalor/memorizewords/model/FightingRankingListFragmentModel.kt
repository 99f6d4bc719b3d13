/*
 * Fetches the fighting ranking list through HomeApi on the view model's coroutine scope, turning
 * loading on before launch. The result or the Error goes straight to the caller's callbacks rather
 * than into LiveData, and the fourth lambda passed to get hides loading.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.UserFightingGetListBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class FightingRankingListFragmentModel(application: Application) : BaseModel(application) {

    /**
     * The service is created on the first request and reused by later calls.
     */
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    fun userFightingGetList(
        onSuccess: (UserFightingGetListBean) -> Unit,
        onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                homeApi.userFightingGetList()
            }, {
                onSuccess(it)
            }, {
                onError(it)
            }, {
                hideLoading()
            })
        }
    }

}
