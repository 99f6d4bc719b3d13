/*
 * Backs a word detail screen: it holds the word being shown and runs network requests for word
 * info, unit word lists, unit tests, pronunciation playback and the user's word book. Each request
 * launches in viewModelScope through the get or update helpers, which take a fetch block, a
 * success block and usually a completion or error block. Most requests call showLoading first and
 * pass a completion block to get. Callers receive results through listener lambdas, or through
 * state fields such as currentWord. getHomeKSBDCBJ and addHomeGXCK first fetch the default book,
 * and only once that returns do they launch their own request.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordsDetailActivityModel(application: Application) : BaseModel(application) {

    /**
     * Built on first access and reused after that, so a model that never calls the home API never
     * creates it.
     */
    internal val homeApi by lazy {
        createHomeApi()
    }

    /**
     * Lazily built like homeApi; every mainApi call below goes through this one instance.
     */
    internal val mainApi by lazy {
        createMainApi()
    }

    var currentWord: WordLexiconGetWordInfoBean? = null
    var wordInfo: KSBDCResponse.ListBean? = null
    var word: ReciteVocabularyListGetWordBean? = null
    var englishBooksId: String = ""
    var bjs: KSBDCBJResponse? = null
    var bjId: String = ""

    /**
     * Exposed for observers to watch from the screen.
     */
    val contentSuccess = MutableLiveData<Boolean>()
    val sound = MutableLiveData<Int>()

    /**
     * The textbook unit's word list that switchToWordByIndex resolves indexes against.
     */
    var textbookWordList: List<WordLexiconGetBookUnitWordBean.WordInfo> = emptyList()
    /**
     * Starts as false, so switchToWordByIndex ignores every index until setTextbookMode(true) is
     * called.
     */
    private var isTextbookMode = false

    fun setTextbookMode(textbookMode: Boolean) {
        isTextbookMode = textbookMode
    }

    /**
     * In textbook mode, loads the info of the word at index in textbookWordList into
     * currentWord. Outside textbook mode, or for an index outside the list, nothing changes.
     */
    fun switchToWordByIndex(index: Int) {
        if (!isTextbookMode) return
        // getOrNull returns null for a negative index or one at or past the end. For example,
        // index 3 on a three-word list returns early and sends no request.
        val infoId = textbookWordList.getOrNull(index)?.infoId ?: return
        // currentWord changes only when the request succeeds, some time after this method has
        // returned. A failed request leaves the previous word in place.
        wordLexiconGetWordInfo(infoId) { currentWord = it }
    }

    /**
     * Holds the job from the latest repeatSound call. Cancelling it during the 1200 ms wait stops
     * the nested main-thread launch from starting, because that launch is a child of this job.
     */
    var soundJob: Job? = null

    /**
     * 延迟后在主线程重复播放发音
     */
    fun repeatSound(count: Int = 1) {
        // The wait runs on Dispatchers.IO, and playback is then switched to Dispatchers.Main. A
        // call made while an earlier call is still waiting replaces this reference but does not
        // cancel the earlier job.
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200)
            launch(Dispatchers.Main) {
                repeatSoundCount(count)
            }
        }
    }

    /**
     * 获取单词
     */
    fun wordLexiconGetWordInfo(infoId: String, listener: (WordLexiconGetWordInfoBean) -> Unit) {
        // Loading is shown before the coroutine starts. The complete block handed to get pairs
        // with it at the end of the request.
        showLoading()
        viewModelScope.launch {
            get(
                { WordLexiconGetWordInfoFetch(this@WordsDetailActivityModel, infoId)(this) },
                { WordLexiconGetWordInfoCallback(listener)(this, it) },
                complete = { WordLexiconGetWordInfoHideLoading(this@WordsDetailActivityModel)(this) }
            )
        }
    }

    /**
     * 学习单词表接口
     */
    fun reciteBookStudyLearnWords(
        unitId: String?,
        infoId: String?,
    ) {
        // This request calls no showLoading, so no loading state opens here. Its success, error
        // and finally handlers are passed to get by position.
        viewModelScope.launch {
            get(
                { WordsDetailActivityModelReciteRequest(unitId, infoId) },
                { WordsDetailActivityModelReciteSuccess(it) },
                { WordsDetailActivityModelReciteError(it) },
                { WordsDetailActivityModelReciteFinally() }
            )
        }
    }


    /**
     * 单词详细
     */
    fun wordLexiconGetWordInfo2(infoId: String, listener: (KSBDCResponse.ListBean) -> Unit) {
        // Same flow as wordLexiconGetWordInfo, but the result is a KSBDCResponse.ListBean. The
        // callback also receives this model, not only the listener.
        showLoading()
        viewModelScope.launch {
            get(
                { WordLexiconGetWordInfo2Fetch(this@WordsDetailActivityModel, infoId)(this) },
                { WordLexiconGetWordInfo2Callback(this@WordsDetailActivityModel, listener)(this, it) },
                complete = { WordLexiconGetWordInfo2HideLoading(this@WordsDetailActivityModel)(this) }
            )
        }
    }


    /**
     * 生词分析
     */
    fun getHomeKSBDCBJ(
        vocabularyId: String,
        refresh: Boolean = false,
    ) {
        // The default book is requested with type 4. Its response arrives as it and starts a
        // second coroutine, so the two requests run one after the other.
        getDefaultBook(4) {
            viewModelScope.launch {
                WordsDetailActivityModelGetHomeKsbdcbjBlock(it, vocabularyId)
            }
        }
    }


    /**
     * 加入生词收藏
     */
    fun addHomeGXCK(
        content: String? = null,
        type: Int,
        word1: String?,
        id: String,
        wordBankType: Int,
        listener: (Any) -> Unit = {}
    ) {
        showLoading()
        // The caller's type selects the default book. That book then goes to updateAddHomeGXCK as
        // it, together with the word fields.
        getDefaultBook(type) {
            viewModelScope.launch {
                // The listener is wrapped so it runs only when the returned data is non-null.
                updateAddHomeGXCK(
                    this@WordsDetailActivityModel,
                    type,
                    word1,
                    content,
                    id,
                    it,
                    wordBankType,
                    { data -> data?.let(listener) }
                )
            }
        }
    }

    /**
     * 删除我的生词本里面某个单词
     */
    fun deleteWordInBook(id: String, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            // The id is wrapped in a one-element Ids list. The success path runs the listener, and
            // the error path only hides loading.
            update(
                { mainApi.deleteWordInBook(Ids(listOf(id))) },
                { deleteWordInBookSuccess(this@WordsDetailActivityModel, listener) },
                error = { hideLoadingAfterDelete(this@WordsDetailActivityModel) }
            )
        }
    }

    /**
     * 获取默认书籍
     */
    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        // Runs in its own coroutine, and listener is called only from the success block. If this
        // request fails, the caller's follow-up request never starts.
        viewModelScope.launch {
            get({ mainApi.getDefaultBook(type) }, { WordsDetailActivityModelGetDefaultBookSuccess(listener, it) }, complete = { WordsDetailActivityModelGetDefaultBookFinally() })
        }
    }

    /**
    *  根据UnitId获取 单元全部单词
    */
    fun wordLexiconGetBookUnitWord(unitId: String, listener: (WordLexiconGetBookUnitWordBean) -> Unit) {
        showLoading()
        // Inside the success block the bean is forced non-null with !! before it reaches the
        // listener.
        viewModelScope.launch {
            get(
                { requestWordLexiconGetBookUnitWord(unitId) },
                { handleWordLexiconBook(it) { bean -> listener(bean!!) } },
                complete = { hideWordsLoading() }
            )
        }
    }


    /**
     * 单元英译汉接口
     */
    fun wordEnglishChineseInfo(
        unitId: String,
        type: Int,
        listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
    ) {
        showLoading()
        // Delivers the unit's StemWord list to listener and ends with its own completion handler.
        viewModelScope.launch {
            get(
                { requestWordEnglishChineseInfo(unitId, type) },
                { notifyWordEnglishChineseInfo(it, listener) },
                complete = { hideWordsLoading2() }
            )
        }
    }

    /**
     * 单元测试
     */
    fun wordEnglishChineseInfo2(
        testForNewStudyRequest: TestForNewStudyRequest,
        listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord>) -> Unit
    ) {
        showLoading()
        // Takes a full TestForNewStudyRequest instead of unitId and type, but delivers the same
        // StemWord list type.
        viewModelScope.launch {
            get(
                { requestWordEnglishChineseInfo2(testForNewStudyRequest) },
                { notifyWordEnglishChineseInfo2(it, listener) },
                complete = { hideWordsLoading3() }
            )
        }
    }

    /**
     * 根据单词获取 地址
     */
    fun wordLexiconGetWord(english: String, listener: (String) -> Unit) {
        showLoading()
        // The listener receives a single String from the lookup made with the English word.
        viewModelScope.launch {
            get(
                { WordLexiconGetWordFetch(this@WordsDetailActivityModel, english)(this) },
                { WordLexiconGetWordCallback(listener)(this, it) },
                complete = { WordLexiconGetWordHideLoading(this@WordsDetailActivityModel)(this) }
            )
        }
    }
}
