/*
 * A view model that loads break-through word tests through HomeApi and hands the results to caller
 * callbacks. Each method may show the shared loading indicator, then launches a coroutine in
 * viewModelScope so the request is cancelled along with the model. It then passes the request to
 * the update or get helper, whose last lambda calls hideLoading. Results reach the caller only
 * through the callbacks.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.WordEmigratedGetBookBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class BreakThroughChildFragmentModel(application: Application) : BaseModel(application) {
    /**
     * Created on first use, then reused by every request in this model.
     */
    private val homeApi: HomeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    fun wordEmigratedGetBook(onSuccess: (WordEmigratedGetBookBean) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({ homeApi.wordEmigratedGetBook() }, { onSuccess(it) }, { onError(it) }, { hideLoading() })
        }
    }

    fun wordEmigratedGetUnitTest(
        unitId: String,
        isShowLoading: Boolean = true,
        listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
    ) {
        // When false, the indicator is neither shown nor hidden, so a silent refresh leaves it
        // untouched.
        if (isShowLoading) {
            showLoading()
        }
        viewModelScope.launch {
            // Error handler is left at its default.
            update({ homeApi.wordEmigratedGetUnitTest(unitId) }, { listener(it) }) { if (isShowLoading) hideLoading() }
        }
    }

    fun wordEmigratedUnitError(
        unitId: String,
        listener: (ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Error handler is left at its default.
            get({ homeApi.wordEmigratedUnitError(unitId) }, { listener(it) }) { hideLoading() }
        }
    }

    fun wordEmigratedGetAddUnitTest(
        testType: Int,
        unitId: String,
        scores: Int,
        listener: (message: Any) -> Unit
    ) {
        showLoading()
        // The error lambda forwards the error to listener when its code is 200, so listener may
        // receive either the success payload or that error, hence the Any type.
        viewModelScope.launch {
            get({ homeApi.wordEmigratedGetAddUnitTest(testType, unitId, scores) }, { listener(it) }, { if (it.code == 200) listener(it) }, { hideLoading() })
        }
    }
}
