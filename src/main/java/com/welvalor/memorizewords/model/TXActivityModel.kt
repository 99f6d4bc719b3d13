/*
 * Loads word-learning data from two Retrofit APIs inside viewModelScope and hands results out
 * through fields, a LiveData flag and caller callbacks. getAllBooK pages through the user's book
 * list and appends each page to xzsjContent. getContent fetches the item list for eid, points
 * selectedIndex at the first item, then chains into getHomeKSBDCLJ for that item, which stores ljs
 * and sets contentSuccess to true. eid has to be set before getContent runs. The word-pair and
 * unit-test requests pass their results straight to the caller's listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.WordPairBean
import com.welvalor.memorizewords.bean.WordPairDataRequest
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCLJResponse
import com.welvalor.memorizewords.response.TXDCResponse
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import kotlinx.coroutines.launch

class TXActivityModel(application: Application) : SubjectModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    var eid: String = ""

    /**
     * 每页个数
     */
    private val SIZE = 10

    /**
     * 第一次进来的默认页
     */
    var page = 1
    var xzsjContent = arrayListOf<Content>()
    /**
     * page is shared state that this method only ever increments, so each call starts from
     * whatever page the previous pass reached.
     */
    fun getAllBooK() {
        viewModelScope.launch {
            get({ api.getUserBooksList("1", PageRequest(page, SIZE)) }) { t ->
                t.list?.forEach {
                    val content = Content(
                        id = it.englishBooks?.id ?: "",
                        des = it.englishBooks?.englishBooksName ?: "",
                        count = "共" + (it.wordTatolNum ?: 0) + "个单词",
                    )
                    xzsjContent.add(content)
                }
                // Keeps requesting the next page while the accumulated list holds fewer than
                // total items; each pass appends to xzsjContent.
                if (xzsjContent.size < (t.total ?: 0)) {
                    // With total 25 and SIZE 10, pages 1 and 2 leave 10 and then 20 items, so page
                    // rises to 3. After page 3 the list holds 25 items and the recursion stops.
                    page++
                    getAllBooK()
                }
            }
        }
    }





    /**
     * 相关例句
     */
    var ljs: KSBDCLJResponse? = null


    var contents: ArrayList<TXDCResponse.TXDCResponseItem>? = null
    var selectedIndex = 0
    var count = 0

    val contentSuccess = MutableLiveData<Boolean>()
    var cacheState: Int? = null
    /**
     * The default argument is cacheState, so calling this with no argument repeats the last learn
     * state. cacheState is overwritten inside the request block just before each call.
     */
    fun getContent(learnState: Int? = cacheState) {
        showLoading()
        viewModelScope.launch {
            get({
                cacheState = learnState
                api.getTXDC(eid, learnState)
            }) {
                // A fresh list replaces contents on each response, so items from an earlier call
                // are dropped. count keeps the response size.
                contents = arrayListOf()
                count = it.size
                it.forEach { i -> contents?.add(i) }
                if (contents != null) {
                    selectedIndex = 0
                }
                // When the response is empty, no follow-up request will run, so loading is hidden
                // here and contentSuccess reports false.
                if (contents.isNullOrEmpty()) {
                    contentSuccess.value = false
                    hideLoading()
                } else {
                    getSelectedContent {
                        // Fetches example sentences for the selected item, falling back to an
                        // empty id when it has none.
                        getHomeKSBDCLJ(it.id ?: "")
                    }
                }
            }
        }
    }

    fun getHomeKSBDCLJ(vocabularyId: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.reciteVocabularyExamplesList(vocabularyId) }) { t ->
                t.forEach {
                    // 去掉 original 中的 <em> 标签
                    it.original = it.original?.replace("<em>", "")
                    it.original = it.original?.replace("</em>", "")
                }
                ljs = t
                // ljs is assigned before the flag is set, so observers reacting to true read the
                // new sentences.
                contentSuccess.value = true
                hideLoading()
            }
        }

    }


    /**
     * 获取当前选中的内容
     */
    fun getSelectedContent(
        index: Int = selectedIndex,
        listener: (TXDCResponse.TXDCResponseItem) -> Unit
    ) {
        // An out-of-range index or null contents skips the listener without any signal.
        if (index < (contents?.size ?: 0)) {
            contents?.get(index)?.let { listener(it) }
        }
    }

    /* 获取默认教材 */
    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        viewModelScope.launch {
            get({ api.getDefaultBook(type) }) {
                listener(it)
            }
        }
    }

    /* 获取单元的单词配对数据 */
    fun getWordPairData(unitId: String, listener: (List<List<WordPairBean>>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getWordPairData(unitId) }) {
                // The listener runs before the loading indicator is hidden.
                listener(it)
                hideLoading()
            }
        }
    }

    /* 按请求获取单词配对数据 */
    fun getWordPairData2(
        request: WordPairDataRequest,
        listener: (List<List<WordPairBean>>) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get({ api.getWordPairData2(request) }) {
                listener(it)
                hideLoading()
            }
        }
    }

    /**
     * 获取单元测试的题干单词。
     */
    fun wordEmigratedGetUnitTest(
        unitId: String,
        listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Unlike the get calls above, loading is hidden in the complete block passed to update
            // rather than after the listener.
            update({ homeApi.wordEmigratedGetUnitTest(unitId) }, {
                listener.invoke(it)
            }, complete = {
                hideLoading()
            })
        }
    }

}
