/*
 * Fetches three vocabulary statistics through HomeApi for a fragment and returns each result to a
 * caller-supplied callback. Each public method calls showLoading synchronously, then starts a
 * coroutine in viewModelScope that hands the request, a success callback and hideLoading to the
 * network `get` helper. Only the sign-record page request also passes an error callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.EmigratedCountGetUserSignBean
import com.welvalor.memorizewords.response.EmigratedCountSelectSignPageBean
import com.welvalor.memorizewords.response.EmigratedCountWordCountBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class BreakThroughMyVocabularyFragmentModel(application: Application) :
    BaseModel(application) {

    /**
     * The Retrofit proxy is created on first use and then shared by all three requests.
     */
    private val homeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * This page size is sent with pageNo on every emigratedCountSelectSignPage request, so callers
     * only choose the page number.
     */
    val SIZE = 10

    /**
     * 背单词统计-获取多人打卡单词书
     */
    fun emigratedCountGetUserSign(listener: (emigratedCountGetUserSignBean: EmigratedCountGetUserSignBean?) -> Unit) {
        // The indicator is shown before the coroutine starts, so it appears at once. hideLoading
        // is passed to get as the trailing lambda.
        showLoading()
        viewModelScope.launch {
            // The label is needed because inside launch the receiver `this` is the CoroutineScope,
            // while get is called on this model.
            this@BreakThroughMyVocabularyFragmentModel.get(
                {
                    homeApi.emigratedCountGetUserSign()
                },
                {
                    listener.invoke(it)
                }
            ) {
                hideLoading()
            }
        }
    }

    /**
     * 获取打卡记录列表
     * @param pageNo Int
     * @param listener Function1<[@kotlin.ParameterName] EmigratedCountSelectSignPageBean?, Unit>
     */
    fun emigratedCountSelectSignPage(
        pageNo: Int,
        listener: (emigratedCountSelectSignPageBean: EmigratedCountSelectSignPageBean?) -> Unit,
        error: (error: Error?) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // This call passes four lambdas rather than three, and the third forwards the Error to
            // the caller's error callback.
            this@BreakThroughMyVocabularyFragmentModel.get(
                {
                    homeApi.emigratedCountSelectSignPage(
                        pageNo, SIZE
                    )
                },
                {
                    listener.invoke(it)
                },
                {
                    error.invoke(it)
                },
                {
                    hideLoading()
                }
            )
        }
    }

    /**
     * 背单词统计-获取已背单词数量
     * @param dayType Int
     * @param listener Function1<[@kotlin.ParameterName] EmigratedCountWordCountBean?, Unit>
     */
    fun emigratedCountWordCount(
        dayType: Int,
        listener: (emigratedCountWordCountBean: EmigratedCountWordCountBean?) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            this@BreakThroughMyVocabularyFragmentModel.get(
                {
                    // dayType is forwarded to the API unchanged, with no range check here.
                    homeApi.emigratedCountWordCount(
                        dayType
                    )
                },
                {
                    listener.invoke(it)
                }
            ) {
                hideLoading()
            }
        }
    }
}
