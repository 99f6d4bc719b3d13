/*
 * Holds the state and network calls for a word-learning view: word lists, single-word details,
 * phonetic expansions, notebook additions, mark edits and a delayed sound cue, all requested
 * through MainApi. Nearly every method follows one pattern: show loading, launch a coroutine in
 * viewModelScope or a lifecycle scope the caller passes in, then hand get or update a request
 * lambda, a success lambda and often an error toast and a final lambda that hides loading. Results
 * reach the view through caller listeners or through LiveData such as contentSuccess. List mode
 * shares contents, totalWords and selectedIndex. A non-empty id sends getHomeKSBDC and
 * getHomeKSBDC1 to a single-word fetch instead. Calls that need a default book run their work only
 * from inside getDefaultBook's success callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.bean.WordExspansionIpa
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailJDActivity2Model2(application: Application) : SubjectModel(application) {

    /**
     * Created on first use from the shared RetrofitClient instance; every direct API call in this
     * class goes through this one proxy.
     */
    internal val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    var wordDetail: ReciteVocabularyListGetWordBean? = null
    var wordDetailForJump: ReciteVocabularyListGetWordBean? = null
    var isRelearning = false
    var wordId = ""
    /**
     * When non-empty, this id makes getHomeKSBDC and getHomeKSBDC1 skip the list request and load
     * one word instead.
     */
    var id = ""
    var learnDayId = ""
    var userBooksId = ""
    var englishBooksId = ""
    /**
     * Null until a list response sets it; hasMoreWords and getWordDetail3 both treat null as 0.
     */
    internal var totalWords: Int? = null
    /**
     * Page size only for wordExpansionIpaQuery1; the other expansion queries use pageSize, which
     * starts at 10.
     */
    internal var SIZE = 5
    var unLearnedWordsCount = 0
    /**
     * In the code here this list only grows, through addAll in getWordDetail3; selectedIndex
     * points into it.
     */
    val contents = arrayListOf<KSBDCResponse.ListBean>()

    /**
     * True while the server's total is larger than what has been appended so far; a null total
     * counts as 0. Example: a total of 30 with 20 entries loaded gives true, and with 30 entries
     * gives false.
     */
    val hasMoreWords get() = (totalWords ?: 0) > contents.size

    /**
     * Read once when the view model is built, so later setting changes are not picked up; with no
     * setting or a null fxms it is "1", and an fxms of 2 gives "2".
     */
    private val currentMode = (getCurrentSetting()?.fxms ?: 1).toString()


    /**
     * Entry point for the list: it shows loading only on the list path, because getWordDetail_2
     * shows its own.
     */
    fun getHomeKSBDC(wordType: String = currentMode) {

        // With a dictionary id already set, only that word is loaded, through getWordDetail_2.
        if (id.isNotEmpty()) {
            // 拿到词典id后，再次请求详情
            getWordDetail_2()

            return

        }

        showLoading()

        viewModelScope.launch {
            get({ requestHomeKsbdc(this) }, { handleKsbdcResponse(this, it) }) {
                // On failure the request is retried once through getHomeKSBDC1, which only hides
                // the loading indicator if it fails too.
                getHomeKSBDC1()
            }

        }


    }

    /**
     * Same split as getHomeKSBDC, but the single-word path goes to getWordDetail2 with its default
     * no-op listener, and its final lambda only hides loading.
     */
    fun getHomeKSBDC1(wordType: String = currentMode) {
        if (id.isNotEmpty()) {
            // 拿到词典id后，再次请求详情
            getWordDetail2()

            return

        }

        showLoading()
        viewModelScope.launch {
            get({ requestHomeKsbdc1(this) }, { handleKsbdcResponse1(this, it) }) {
                hideLoading()
            }
        }
    }

    /**
     * Private single-word loader for getHomeKSBDC; no error lambda is passed, so a failure shows
     * no toast here and the final lambda only hides loading.
     */
    private fun getWordDetail_2() {
        showLoading()
        viewModelScope.launch {
            get({ FetchReciteWord(this@DetailJDActivity2Model2)(this) }, { OnReciteWordLoaded(this@DetailJDActivity2Model2)(this, it) }) {
                hideLoading()
            }
        }
    }



    /**
     * The listener is handed on to wordDetail2Success rather than called here, and an error shows
     * its message as a short toast.
     */
    fun getWordDetail2(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ wordDetail2Fetch(this@DetailJDActivity2Model2) }, { wordDetail2Success(this@DetailJDActivity2Model2, listener, it) }, {
                Toasty.error(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }


    // 再学习
    fun getWordDetail6(infoId: String, bankType: Int = 2, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        // Takes infoId with bankType defaulting to 2; the result goes straight to the listener and
        // is not stored in any field.
        showLoading()
        viewModelScope.launch {
            get({
                WordDetail6Request(this@DetailJDActivity2Model2, infoId, bankType)(this)
            }, {
                listener.invoke(it)
            }, {
                Toasty.error(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }


    }

//     重学
    fun getWordDetail4(listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        // Request and success handling are built by FetchReciteWordAgain and
        // OnReciteWordLoadedSimple bound to this view model; the listener is passed into the
        // handler.
        showLoading()
        viewModelScope.launch {
            get({
                FetchReciteWordAgain(this@DetailJDActivity2Model2)(this)
            }, {
                OnReciteWordLoadedSimple(this@DetailJDActivity2Model2, listener)(this, it)
            }, {
                Toasty.error(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }


    // 点数字直接跳转
    fun getWordDetail5(id: String, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        // The id parameter shadows the field id, so the field is left unchanged by this call.
        showLoading()
        viewModelScope.launch {
            get({
                WordDetail5Request(this@DetailJDActivity2Model2, id)(this)
            }, {
                WordDetail5SuccessHandler(this@DetailJDActivity2Model2, listener)(this, it)
            }, {
                Toasty.error(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Unlike getHomeKSBDC it runs in the caller's lifecycle scope and appends each response to
     * contents, so repeated calls add up: two responses of 10 entries with a total of 30 leave 20
     * entries and hasMoreWords true.
     */
    fun getWordDetail3(lifecycle: LifecycleCoroutineScope){
        showLoading()
        lifecycle.launch {
            get({ requestHomeKsbdc(this) }, {
                // totalWords is stored before the empty check, so it changes even when the book is
                // finished.
                totalWords = it.total
                // A total of zero or none means the book is done: contents and contentSuccess keep
                // their previous values.
                if ((totalWords ?: 0) <= 0) {
                    Toasty.error(getApplication<Application>(), "此本单词已全部学习完成，请换一本", Toast.LENGTH_SHORT).show()
                    return@get
                }
                it.list?.let { list ->
                    contents.addAll(list)
                }
                // Set to true after every non-empty-total response, even when list is null and
                // nothing was appended.
                contentSuccess.value = true
            }, {
                Toasty.error(getApplication<Application>(), it.message, Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }


    var bjResponse: KSBDCBJResponse? = null
    var bjId = ""

    /**
     * 编辑状态的单词选择列表
     */
    fun getWordBookVocabulary(vocabularyId: String, refresh: Boolean = false) {



        // The default book of type 4 is fetched first; its id is sent with the vocabulary request.
        // If that lookup fails, no vocabulary request is made.
        getDefaultBook(4) { defaultBook ->
            viewModelScope.launch {
                // The refresh flag is passed through unchanged; onBackContent sends true.
                wordBookVocabularyLambda(this@DetailJDActivity2Model2, defaultBook, vocabularyId, refresh)
            }
        }

    }

    val fxcydcda = MutableLiveData<ArrayList<FXCYDDAResponse>>()

    /**
     * Unlike most loaders here, no error or final lambda is passed to get.
     */
    internal fun getFXCYDCDA() {
        showLoading()
        viewModelScope.launch {
            get({ GetFXCYDCDAApiCall(this@DetailJDActivity2Model2)() }, { handleFxcydcdaResult(this, it) })
        }
    }

    var wordExspansionIpa = MutableLiveData<WordExspansionIpa>()



    /**
     * Uses update instead of get; id, state and type go to the request, and the listener goes to
     * finishReciteLearnInfoEditMark.
     */
    fun reciteLearnInfoEditMark(id: String, state: Int, type: Int, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({
                requestReciteLearnInfoEditMark(id, state, type)
            }, {
                finishReciteLearnInfoEditMark(listener)
            })
        }
    }

    /**
     * The default book of the same type is fetched first, and loading is shown before that lookup
     * starts.
     */
    fun addHomeGXCK(type: Int, content: String? = null, word: String?, id: String, wordBankType: Int, listener: (Any) -> Unit = {}) {

        showLoading()
        getDefaultBook(type) { defaultBook ->

            viewModelScope.launch {
                // Null word and content become empty strings, and the listener is called only with
                // a non-null result; the trailing () runs the update object built here.
                DetailJDActivity2Model2AddHomeGXCKUpdate(this@DetailJDActivity2Model2, type, word.orEmpty(), content.orEmpty(), id, defaultBook, wordBankType) { it?.let(listener) }()
            }
        }

    }

    /**
     * 从认识单词库中移除
     */
    fun deleteWordInBook(id: String, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({
                DeleteWordInBookApiCall(this@DetailJDActivity2Model2, id)()
            }, {
                DeleteWordInBookResultHandler(this@DetailJDActivity2Model2, listener)(it)
            })
        }
    }

    /**
     * Index into contents; onBackContent keeps it from dropping below 0.
     */
    var selectedIndex = 0

    /**
     * getOrNull returns null instead of throwing: with 3 entries, index 5 or -1 gives null.
     */
    fun getSelectedContent(index: Int = selectedIndex) = contents.getOrNull(index)

    /**
     * Steps back one word in list mode. At the first word the index stays and only a warning
     * shows; otherwise the pending sound stops and the previous word's vocabulary is loaded.
     */
    fun onBackContent() {
        // At index 0, or below it, the index is clamped to 0 and no request is made.
        if (selectedIndex <= 0) {
            selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        // From index 3 this moves to 2 and loads the vocabulary of contents[2]; a null
        // vocabularyId is sent as an empty string.
        selectedIndex--
        getSelectedContent()?.let {
            // Stops any pending sound of the word being left before the previous one loads.
            soundJob?.cancel()
            getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }

    /**
     * Observers learn that contents has new entries; it is never set to false in this class.
     */
    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * The refresh flag of the last word-book vocabulary load that ended the word's loading.
     */
    var refreshState = true

    /**
     * Each repeatSound call replaces this reference without cancelling the earlier job, so only
     * the most recent one can be cancelled through it.
     */
    var soundJob: Job? = null

    /**
     * Page size for wordExpansionIpaQuery and wordExpansionPhoneticLinkQuery.
     */
    var pageSize = 10

    var soundUrl = ""
    val sound = MutableLiveData<Int>()

    var soundUrlUk = ""
    var soundUrlUs = ""
    val isToNet = MutableLiveData<Boolean>(false)
    val phonetic = MutableLiveData<Int?>()



    // Waits briefly, then counts the word's sound down on the main thread; the screen plays it
    fun repeatSound(count: Int = 1) {
        // Kept in soundJob: cancelling it during the delay prevents the count-down, and the inner
        // Main block is a child that is cancelled with it.
        soundJob =viewModelScope.launch(Dispatchers.IO) {
            // The 1.2 second wait runs on the IO dispatcher and is where cancelling soundJob takes
            // effect.
            delay(1200L)
            launch(Dispatchers.Main) {
                countDownSound(count)
            }
        }
    }

    fun repeatSound1(count: Int = 1, lifecycle: LifecycleCoroutineScope) {
        // Same as repeatSound, but tied to the caller's lifecycle scope.
        soundJob = lifecycle.launch(Dispatchers.IO) {
            delay(1200L)
            launch(Dispatchers.Main) {
                // Calls countDownSoundAgain instead of the countDownSound used by repeatSound.
                countDownSoundAgain(count)
            }
        }
    }

    /**
     * Shows no loading and passes no error lambda; the listener runs only from the success lambda,
     * so callers' follow-up work never starts if the lookup fails.
     */
    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        viewModelScope.launch {
            get({
                mainApi.getDefaultBook(type)
            }, {
                listener.invoke(it)
            })
        }
    }

    /**
     * Runs in the caller's lifecycle scope; the list and each of its entries may be null and reach
     * the listener as they are.
     */
    fun postTestForNewStudy(lifecycle: LifecycleCoroutineScope,
                            testForNewStudyRequest: TestForNewStudyRequest,
                            listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord?>?) -> Unit) {
        showLoading()
        lifecycle.launch {
            get({
                requestTestForNewStudy(testForNewStudyRequest)
            }, {
                listener(it)
            }) {
                hideLoading()
            }
        }
    }

    /**
     * The string result is handed to the listener unchanged, and loading is hidden in the final
     * lambda.
     */
    fun wordLexiconGetWord(english: String, listener: (String) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordLexiconGetWord(english)
            }, {
                listener.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Same query as wordExpansionIpaQuery, but its page size is SIZE: page 2 with SIZE 5 asks for
     * entries 6 to 10, where the other method would ask for 11 to 20.
     */
    fun wordExpansionIpaQuery1(page: Int, word: String, spell: String, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionIpaQuery(page, SIZE, word, spell, type)
            }, {
                onSuccess.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Uses pageSize; both outcomes go to the caller's callbacks, and loading is hidden in the
     * final lambda.
     */
    fun wordExpansionIpaQuery(page: Int, word: String, spell: String, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionIpaQuery(page, pageSize, word, spell, type)
            }, {
                onSuccess.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    /**
     * The listener gets the word before its notebook entry is loaded.
     */
    fun getWordDetail3(id: String, listener: (KSBDCResponse.ListBean) -> Unit) {
        // No error or final lambda is passed, so the call itself never hides loading.
        showLoading()
        viewModelScope.launch {
            get({
                FetchWordDetail(this@DetailJDActivity2Model2, id)(this)
            }, {
                OnWordDetailLoaded(this@DetailJDActivity2Model2, listener)(this, it)
            })
        }


    }


    /**
     * usNo defaults to 1 and the page size is pageSize; results and errors go only to the caller's
     * callbacks.
     */
    fun wordExpansionPhoneticLinkQuery(page: Int, syllable: String, usNo: Int = 1, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionPhoneticLinkQuery(page, pageSize, syllable, usNo, type)
            }, {
                onSuccess.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    /**
     * The result goes through wordDetailListener, which gets both this view model and the caller's
     * listener; no final lambda is passed.
     */
    fun getWordDetail(id: String, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                wordDetailById(this@DetailJDActivity2Model2, id)
            }, {
                wordDetailListener(this@DetailJDActivity2Model2, listener, it)
            })
        }
    }

    /**
     * onError defaults to a no-op, so errors show nothing unless the caller passes a handler;
     * loading is hidden in the final lambda.
     */
    fun getWordDetailForNewStudy(planDayId: String,
                                 planLearnId: String,
                                 infoId: String,
                                 listener: (ReciteVocabularyListGetWordBean) -> Unit,
                                 onError: (Error) -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetailForNewStudy(planDayId, planLearnId, infoId)
            }, {
                listener.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }
}
