/*
 * Fetches the default book of type 2, then that book's words sorted by the chosen field, turning
 * each entry into a Content5 row and publishing the count and a success flag through LiveData.
 * getContent chains the two requests: getDefaultBook hands the book response to a callback, whose
 * id keys the word query. getSort_2 supplies sort options whose keys are the values that sort
 * holds, starting from "ID".
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content5
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import kotlinx.coroutines.launch

class SLCDCActivityModel(application: Application) : SubjectModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    var all = true
    var id = ""
    var zmpxContent = arrayListOf<Content7>()
    var contents = arrayListOf<Content5>()
    var sort = "ID"
    var count = MutableLiveData<Int>()
    val contentSuccess = MutableLiveData<Boolean>()

    fun getSort_2() {
        viewModelScope.launch {
            // Each call appends these three options again, since the list is never cleared here.
            zmpxContent.add(Content7("ID", "默认排序", true))
            zmpxContent.add(Content7("create_time", "时间排序"))
            zmpxContent.add(Content7("words_code", "字母排序"))
        }
    }

    /*
    Loads the default book (type 2), then its words ordered by [sort].
    */
    fun getContent() {
        showLoading()
        getDefaultBook(2) {
            viewModelScope.launch {
                get({
                    // Page 1 with size 999 asks for the whole list in one request.
                    api.getSCJDC(
                        it.id ?: "", QBDCRequest(
                            QBDCRequest.PageQueryDTO(1, 999),
                            QBDCRequest.Sorters(true, sort)
                        )
                    )
                }, {
                    // Clearing first makes each successful load replace the previous rows.
                    contents.clear()
                    it?.list?.forEach {
                        // The row id is infoId when easyWord equals 2 and vocabularyId otherwise.
                        // Missing values become "".
                        contents.add(
                            Content5(
                                if (it.vocabularys?.easyWord == 2) it.vocabularys.infoId
                                    ?: "" else it.vocabularyId ?: "",
                                it.vocabularys?.wordsCode ?: "",
                                it.vocabularys?.pronUk ?: "",
                                it.vocabularys?.soundUk ?: "",
                                it.vocabularys?.wordsName ?: "",
                                false, false, it.vocabularys?.easyWord
                            )
                        )
                    }
                    // The count is the number of entries received, or 0 when the list is null.
                    count.value = it?.list?.size ?: 0
                    contentSuccess.value = true
                    hideLoading()
                })
            }
        }
    }

    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        viewModelScope.launch {
            get({ api.getDefaultBook(type) }, { listener(it) })
        }
    }
}
