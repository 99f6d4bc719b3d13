/*
 * Backs the wrong-words book screen by launching each MainApi request in viewModelScope through
 * update and passing results to caller callbacks. Page loads and deletions show loading first and
 * hide it in update's trailing block, while the totals fetch caches its bean in listItem0.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.UnitIns
import com.welvalor.memorizewords.response.ErrorBooksPageListBean
import com.welvalor.memorizewords.response.ErrorBooksTotalBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class WrongWordsBookActivityModel(application: Application) : BaseModel(application) {
    private val mainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    /**
     * Holds at most one totals bean, because errorBooksTotal clears the list before adding.
     */
    var listItem0 = ArrayList<ErrorBooksTotalBean>()

    /**
     * Page size sent with each page request.
     */
    val SIZE = 10

    fun errorBooksTotal(onSuccess: () -> Unit) {
        viewModelScope.launch {
            update({ mainApi.errorBooksTotal() }, {
                // A null result keeps the previous totals, yet onSuccess still runs.
                it?.let {
                    listItem0.clear()
                    listItem0.add(it)
                }
                onSuccess.invoke()
            })
        }
    }


    fun errorBooksPageList(page: Int, onSuccess: (ErrorBooksPageListBean)->Unit, onError: (Error)->Unit) {
        showLoading()
        viewModelScope.launch {
            update({ mainApi.errorBooksPageList(page, SIZE) }, { onSuccess(it) }, { onError(it) }) {
                hideLoading()
            }
        }
    }

    fun errorBooksDelete(ids: ArrayList<String>, onSuccess: (Any?)->Unit) {
        showLoading()
        viewModelScope.launch {
            update({ mainApi.errorBooksDelete(UnitIns("", ids)) }, { onSuccess(it) }) {
                hideLoading()
            }
        }
    }
}
