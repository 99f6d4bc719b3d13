/*
 * Runs a keyword search against one of several practice search endpoints, chosen by type, and
 * copies the results into content for the view. Callers set search and type, call getContent, then
 * observe contentSuccess. Loading is shown before the request and hidden in the complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content13
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class SearchActivityModel(application: Application) : CoreModel(application) {

    val content: ArrayList<Content13> = arrayListOf()
    val contentSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val api by lazy { RetrofitClient.instance.create(WordApi::class.java) }

    var search = ""
    var type = 0 //0搜索历史搜索，1试卷搜索，2消灭错题搜索，3公式搜索，4拓展搜索，5方法搜索

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            // Any type outside 1 to 5, including 0, falls through to the general practice search.
            this@SearchActivityModel.get({ if(type==1) api.getPracticeHistorySearch(search) else if(type==2) api.getPracticeErrorSearch(search)
                else if(type==3) api.getPracticeFormulaSearch(search) else if(type==4) api.getPracticeExpandSearch(search)
                else if(type==5) api.getPracticeTipsSearch(search) else api.getPracticeSearch(search) },
                { searchList ->
                    content.clear()
                    searchList.forEach {
                        // Null fields become an empty string or 0, and an item counts as bought
                        // only when isBuy is exactly "1".
                        content.add(Content13(it.proId ?: "", it.title ?: "", it.isBuy == "1", it.typeId ?: 0))
                    }
                    contentSuccess.value = true
                }, complete = { hideLoading() })
        }
    }
}
