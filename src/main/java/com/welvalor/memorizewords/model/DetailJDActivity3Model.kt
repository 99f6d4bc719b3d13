/*
 * A view model that loads words and word books for a detail screen and sends study actions. Most
 * public calls show loading, then launch a coroutine in viewModelScope that hands a request and a
 * result handler to get or update. Word lists fill contents, which selectedIndex points into. A
 * non-empty wordId switches loading to a single word. Book-based calls first fetch a default book
 * for a type, and their request runs inside that callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
* DetailJDActivity3模型
* */
class DetailJDActivity3Model(application: Application) : SubjectModel(application) {
    val mainApi: MainApi by lazy { createMainApi() }

    var userBooksId = ""

    val contents = arrayListOf<KSBDCResponse.ListBean>()
    /**
     * Read once at construction: a missing setting or a null fxms gives "1", and later changes to
     * the setting are not picked up.
     */
    private val currentMode = (getCurrentSetting()?.fxms ?: 1).toString()

    var selectedIndex = 0

    val contentSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val fxcydcda = MutableLiveData<ArrayList<FXCYDDAResponse>>()

    // 声音
    val sound = MutableLiveData<Int>()

    var soundUrl = ""

    var isRelearning = false
    var refreshState = true

    // 有选中的单词时只加载该单词详情，否则加载单词列表
    fun getHomeKSBDC(wordType: String = currentMode) {
        // A set wordId takes precedence and returns before the list request, so clear it to load
        // the list again.
        if (wordId.isNotEmpty()) {
            getWordDetail()
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ fetchHomeKsbdc() }, { onHomeKsbdcLoaded(it) })
        }
    }

    private fun getWordDetail() {
        showLoading()
        viewModelScope.launch {
            get({ DetailJDActivity3ModelWordDetailAction(this@DetailJDActivity3Model)(this) }, { DetailJDActivity3ModelWordDetailResultAction(this@DetailJDActivity3Model)(this, it) })
        }
    }

    fun getHomeKSBDCLJ(vocabularyId: String) {
        showLoading()
        viewModelScope.launch {
            get({ fetchVocabularyExamples(vocabularyId) }, { DetailJDActivity3ModelHomeKSBDCLJAction(this@DetailJDActivity3Model, vocabularyId)(this, it) })
        }
    }

    fun getHomeKSBDCBJ(vocabularyId: String, refresh: Boolean = false) {
        // The book type is fixed at 4, and loadWordBook runs with the fetched book as receiver, so
        // it starts only after the book response arrives.
        getDefaultBook(4) {
            viewModelScope.launch {
                loadWordBook(this@getDefaultBook, vocabularyId, refresh)
            }
        }
    }

    fun getFXCYDCDA() {
        showLoading()
        viewModelScope.launch {
            get({ getFXCYDCDARequest(this@DetailJDActivity3Model) }, { onFxcydcdaLoaded(it) })
        }
    }

    fun setHomeRSDC(id: String, state: Int, type: Int, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({ DetailJDActivity3ModelSetHomeRSDCRequest(this@DetailJDActivity3Model, id, state, type)(this) }, { DetailJDActivity3ModelSetHomeRSDCFinish(this@DetailJDActivity3Model, listener)(this, it) })
        }
    }

    fun addHomeGXCK(
        content: String? = null,
        type: Int,
        word: String?,
        id: String,
        wordBankType: Int,
        listener: (Any?) -> Unit = {}
    ) {
        showLoading()
        // Loading is shown before the default-book lookup, and the same type selects the book and
        // goes into the add request.
        getDefaultBook(type) {
            viewModelScope.launch {
                update({ addHomeGXCKRequest(this@DetailJDActivity3Model, type, content.orEmpty(), id, this@getDefaultBook, wordBankType, word.orEmpty()) }, { onAddHomeGXCKResult(type, this@DetailJDActivity3Model, id, listener, it) })
            }
        }
    }

    /**
     * A null totalWords counts as 0, so this is false until a total is set; for example, 20 total
     * with 5 loaded gives true.
     */
    val hasMoreWords get() = (totalWords ?: 0) > contents.size

    fun getSelectedContent(index: Int = selectedIndex): KSBDCResponse.ListBean? {
        // getOrNull yields null for an empty list or an out-of-range index such as -1 instead of
        // throwing.
        return contents.getOrNull(index)
    }

    var soundJob: Job? = null
    fun repeatSound(count: Int = 1) {
        // Waits 1200 ms, then posts count to sound on the main dispatcher, because
        // MutableLiveData.value must be set on the main thread. soundJob keeps only the latest
        // launch.
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200)
            launch(Dispatchers.Main) {
                sound.value = count
            }
        }
    }

    private fun getDefaultBook(type: Int, listener: DefaultBookResponse.() -> Unit) {
        viewModelScope.launch {
            get({ getDefaultBookRequest(this@DetailJDActivity3Model, type) }, {
                // The response becomes the listener's receiver, which lets callers use it as
                // this@getDefaultBook.
                listener(it)
            })
        }
    }

    var totalWords: Int? = null

    fun deleteWordInBook(id: String, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({ deleteWordInBookRequest(this@DetailJDActivity3Model, id) }, { onDeleteWordInBookDone(this@DetailJDActivity3Model, listener) })
        }
    }

    var SIZE = 5

    var wordId = ""
    var learnDayId = ""

    var englishBooksId = "" // 词书id
}
