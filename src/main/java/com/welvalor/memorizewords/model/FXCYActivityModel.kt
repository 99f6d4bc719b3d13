/*
 * Loads the user's books into xzsjContent one page at a time, and fetches start content for the
 * set id, publishing it through contentSuccess. Both requests run in viewModelScope through get.
 * getContent shows the loading state first and hides it in complete. Callers set id before calling
 * getContent.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.StartFXCYJGResponse
import kotlinx.coroutines.launch

class FXCYActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Built on first use from the shared Retrofit instance.
     */
    private val api: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    // 请求内容使用的ID
    var id=""
    // 词数
    var wordsCount="0"

    //每页请求的大小
    private val SIZE = 10
    //当前页码
    private var page = 1

    var xzsjContent= arrayListOf<Content>()

    fun getAllBooK(){
        viewModelScope.launch {
            get({api.getUserBooksList("1", PageRequest(page, SIZE))}){
                // Each entry becomes a Content holding the book id, name and word total. A missing
                // book gives empty strings, and a missing total gives "0".
                it.list?.forEach {  data->
                    xzsjContent.add(
                            Content(
                                    data.englishBooks?.id?:"",
                                    "",
                                    "",
                                    "",
                                    0,
                                    data.englishBooks?.englishBooksName?:"",
                                    "${data.wordTatolNum?:0}"
                            )
                    )
                }
                // Requests the next page from inside this response, so pages load one after
                // another and append in order; stops once the list holds total items.
                if(xzsjContent.size<(it.total?:0)){
                    page++
                    getAllBooK()
                }
            }
        }
    }

    val contentSuccess = MutableLiveData<StartFXCYJGResponse>()

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getStartFXCYJG(id, null)
            }, {
                // Assigned with value, which works here because viewModelScope runs its coroutines
                // on the main thread.
                contentSuccess.value = it
            }, complete = {
                hideLoading()
            })
        }
    }
}
