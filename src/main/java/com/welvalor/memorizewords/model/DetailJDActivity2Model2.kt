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

/**
 * Holds the word list, the current word's detail and sound URLs for the detail screen, and wraps
 * each MainApi call with the loading indicator.
 */
class DetailJDActivity2Model2(application: Application) : SubjectModel(application) {

    internal val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    var wordDetail: ReciteVocabularyListGetWordBean? = null
    var wordDetailForJump: ReciteVocabularyListGetWordBean? = null
    var isRelearning = false
    var wordId = ""
    var id = ""
    var learnDayId = ""
    var userBooksId = ""
    var englishBooksId = ""
    internal var totalWords: Int? = null
    internal var SIZE = 5
    var unLearnedWordsCount = 0
    val contents = arrayListOf<KSBDCResponse.ListBean>()

    /**
     * True while the server's total is larger than what has been appended so far; a null total
     * counts as 0. Example: totalcount 30 with 20 entries loaded gives true, and with 30 entries
     * gives false.
     */
    val hasMoreWords get() = (totalWords ?: 0) > contents.size

    /**
     * Read once when the model is created, falling back to 1 when there is no setting, so a later
     * change to fxms is not seen by requests that use this value.
     */
    private val currentMode = (getCurrentSetting()?.fxms ?: 1).toString()


    fun getHomeKSBDC(wordType: String = currentMode) {

        // With a dictionary id already set, this goes to getWordDetail_2, whose success calls
        // getHomeKSBDC1, which sees the same id and ends in getWordDetail2.
        if (id.isNotEmpty()) {
            // 拿到词典id后，再次请求详情
            getWordDetail_2()

            return

        }

        showLoading()

        viewModelScope.launch {
            get({
                val currentSetting = getCurrentSetting()
                mainApi.getHomeKSBDC(currentSetting?.jdks, currentSetting?.jdsl, userBooksId, englishBooksId, currentMode)
            }, {
                val currentSetting = getCurrentSetting()
                // SIZE follows the server's ksbdcbhs on every response, replacing the initial 5.
                SIZE = it.ksbdcbhs
                // The second count is testnum when fxxx is on, otherwise readnum.
                refreshNumAndTestSwitch(
                    it.jfznum,
                    if (currentSetting?.fxxx == true) it.testnum else it.readnum,
                    it.ksbdcbhs
                )

                totalWords = it.totalcount
                wordDetail = it.wordDetail
                // Appends rather than replaces, so earlier pages stay in contents and hasMoreWords
                // compares against the running total.
                it.list?.let { list ->
                    contents.addAll(list)
                }
                addSubContentsRealm(it.list, englishBooksId)
                contentSuccess.value = true
                wordExspansionIpa.value = it.wordExspansionIpa
                isListen.value = true
                // Requested only after a successful load; a failed load never asks for it.
                getFXCYDCDA()
            }) {
                // On failure the request is retried once through getHomeKSBDC1, which also sends
                // refreshState and only hides the loading indicator if it fails too.
                getHomeKSBDC1()
            }

        }


    }

    fun getHomeKSBDC1(wordType: String = currentMode) {
        if (id.isNotEmpty()) {
            // 拿到词典id后，再次请求详情
            getWordDetail2()

            return

        }

        showLoading()
        viewModelScope.launch {
            get({
                val currentSetting = getCurrentSetting()
                mainApi.getHomeKSBDC(currentSetting?.jdks, currentSetting?.jdsl,
                    userBooksId, englishBooksId, currentMode, refreshState)
            }, {
                // An empty page turns refreshState off, so the next request from here sends false.
                if (it.list.isNullOrEmpty()) {
                    refreshState = false
                }

                val currentSetting = getCurrentSetting()
                SIZE = it.ksbdcbhs
                refreshNumAndTestSwitch(
                    it.jfznum,
                    if (currentSetting?.fxxx == true) it.testnum else it.readnum,
                    it.ksbdcbhs
                )

                totalWords = it.totalcount
                wordDetail = it.wordDetail
                it.list?.let { list ->
                    contents.addAll(list)
                }
                addSubContentsRealm(it.list, englishBooksId)
                contentSuccess.value = true
                wordExspansionIpa.value = it.wordExspansionIpa
                isListen.value = true
                getFXCYDCDA()
            }) {
                hideLoading()
            }
        }
    }

    private fun getWordDetail_2() {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetail_2(id, userBooksId)
            }, {
                getHomeKSBDC1()
            }) {
                hideLoading()
            }
        }
    }



    fun getWordDetail2(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({
                // Maps the fxms mode to a bank type; any other mode, or no stored setting, sends
                // null.
                val bankType = when (getCurrentSetting()?.fxms) {
                    I_KSBDCBJ -> E_TestChoose
                    II_WXDC2 -> E_ReadChoose2
                    III_WXDC1 -> E_ReadChoose1
                    IIII_RJX -> E_Dictation
                    else -> null
                }
                mainApi.getWordDetail2(id, bankType, userBooksId)
            }, {
                // With no entries the listener is the only signal; wordDetail, contentSuccess and
                // the sound flags are left as they were.
                if (it.list.isNullOrEmpty()) {
                    listener.invoke()
                    return@get
                }
                // The word type comes on the response, not on each entry, so it is copied onto the
                // first entry before that entry becomes wordDetail.
                it.list[0].wordType = it.wordType
                wordDetail = it.list[0]
                contentSuccess.value = true
                wordExspansionIpa.value = it.wordExspansionIpa
                isListen.value = true
            }, {
                Toasty.error(getApplication<Application>(), it.errorText.toString(), Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }


    // 再学习
    fun getWordDetail6(infoId: String, bankType: Int = 2, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetail4(infoId, bankType)
            }, {
                // Expects at least one entry; only the first is passed on.
                listener.invoke(it.list[0])
            }, {
                Toasty.error(getApplication<Application>(), it.errorText.toString(), Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }


    }

//     重学
    fun getWordDetail4(listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetail4(id)
            }, {
                // Relearning clears wordDetailForJump, while getWordDetail5 sets it to the fetched
                // entry instead.
                wordId = it.list[0].wordId
                wordDetailForJump = null
                learnDayId = it.learnDayId
                it.list[0].wordType = it.wordType
                listener.invoke(it.list[0])

            }, {
                Toasty.error(getApplication<Application>(), it.errorText.toString(), Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }


    // 点数字直接跳转
    fun getWordDetail5(id: String, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetail4(
                    id
                )
            }, {
                // Unlike getWordDetail4, the response's wordType is not copied onto the entry
                // here.
                wordId = it.list[0].wordId
                wordDetailForJump = it.list[0]
                learnDayId = it.learnDayId
                listener.invoke(it.list[0])

            }, {
                Toasty.error(getApplication<Application>(), it.errorText.toString(), Toast.LENGTH_SHORT).show()
            }) {
                hideLoading()
            }
        }
    }

    /**
     * Runs on the caller's lifecycle scope, so it stops with that lifecycle rather than with this
     * model.
     */
    fun getWordDetail3(lifecycle: LifecycleCoroutineScope){
        showLoading()
        lifecycle.launch {
            get({
                mainApi.getWordDetail3(
                    getCurrentSetting()?.jdks,
                    getCurrentSetting()?.jdsl,
                    userBooksId = userBooksId,
                )
            }, {
                // totalWords and wordDetailForJump are stored before the empty check, so they
                // change even when the book is finished.
                totalWords = it.totalcount
                wordDetailForJump = it.wordDetail
                // A total of zero or none means the book is done: SIZE, contents and
                // contentSuccess keep their previous values.
                if ((totalWords ?: 0) <= 0) {
                    Toasty.error(getApplication<Application>(), "此本单词已全部学习完成，请换一本", Toast.LENGTH_SHORT).show()
                    return@get
                }
                SIZE = it.ksbdcbhs
                it.list?.let { list ->
                    contents.addAll(list)
                }
                contentSuccess.value = true
            }, {
                Toasty.error(getApplication<Application>(), it.errorText.toString(), Toast.LENGTH_SHORT).show()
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



        // The default book of type 4 is fetched first; its id is sent with the vocabulary request
        // and kept in bjId next to bjResponse. If that lookup fails, no vocabulary request is
        // made.
        getDefaultBook(4) { defaultBook ->
            viewModelScope.launch {
                get({
                    mainApi.getWordBookVocabulary(
                        vocabularyId,
                        defaultBook.id,
                        getCurrentSetting()?.jdks,
                        getCurrentSetting()?.jdsl,
                        userBooksId,
                        englishBooksId,
                        refresh
                    )
                }, {
                    bjResponse = it
                    bjId = defaultBook.id

                })

            }
        }

    }

    val fxcydcda = MutableLiveData<ArrayList<FXCYDDAResponse>>()

    internal fun getFXCYDCDA() {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getFXCYDCDA(englishBooksId)
            }, {
                fxcydcda.value = it
            })
        }
    }

    var wordExspansionIpa = MutableLiveData<WordExspansionIpa>()



    fun reciteLearnInfoEditMark(id: String, state: Int, type: Int, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({
                mainApi.reciteLearnInfoEditMark(id, state, type)
            }, {
                // Called without arguments to refresh the counts after the mark changes.
                refreshNumAndTestSwitch()
                listener.invoke()
            })
        }
    }

    fun addHomeGXCK(type: Int, content: String? = null, word: String?, id: String, wordBankType: Int, listener: (Any) -> Unit = {}) {

        showLoading()
        // type picks which default book the entry is added to; nothing is sent if that lookup
        // fails.
        getDefaultBook(type) { defaultBook ->

            viewModelScope.launch {
                get({
                    mainApi.addHomeGXCK(defaultBook.id, id, word, content, wordBankType)
                }, {

                    listener.invoke(it)
                })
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
                mainApi.deleteWordInBook(id)
            }, {
                hideLoading()
                listener.invoke()
            })
        }
    }

    var selectedIndex = 0

    /**
     * Returns null for an index outside contents, including while the list is still empty.
     */
    fun getSelectedContent(index: Int = selectedIndex) = contents.getOrNull(index)

    /**
     * Steps back one word in list mode. At the first word the index stays and only a warning
     * shows; otherwise the pending sound stops and the previous word's vocabulary is loaded.
     */
    fun onBackContent() {
        if (selectedIndex <= 0) {
            selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        selectedIndex--
        getSelectedContent()?.let {
            soundJob?.cancel()
            getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }

    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Sent with getHomeKSBDC1 requests; turned off once a page comes back with no entries.
     */
    var refreshState = true

    var soundJob: Job? = null

    var pageSize = 10

    var soundUrl = ""
    val sound = MutableLiveData<Int>()

    var soundUrlUk = ""
    var soundUrlUs = ""
    val isToNet = MutableLiveData<Boolean>(false)
    val phonetic = MutableLiveData<Int?>()



    // Waits briefly, then plays the word's sound on the main thread
    fun repeatSound(count: Int = 1) {
        // Kept in soundJob: cancelling it during the delay prevents playback, and the inner Main
        // block is a child that is cancelled with it. The yb 2 branch relaunches on
        // viewModelScope, so once started it is not cancelled through soundJob.
        soundJob =viewModelScope.launch(Dispatchers.IO) {
            delay(1200L)
            launch(Dispatchers.Main) {
                // Settings are read after the delay, so a change made during the wait is used.
                val currentSetting = getCurrentSetting()
                // yb picks the accent: 1 always starts with the US URL, 2 plays soundUrl with no
                // retry, and 0 chooses by mydx, fxms and test_yuyin, starting with the UK URL when
                // no case matches.
                when (currentSetting?.yb) {
                    0 -> {
                        if (currentSetting?.mydx == -1 && (currentSetting?.fxms == I_KSBDCBJ)) {
                            count.let {
                                soundUrlUs?.let {
                                    // If the first attempt calls back, it is played again with the
                                    // last argument true; isDefault chooses which URL that second
                                    // attempt uses.
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else if (currentSetting?.mydx == -1 && currentSetting?.test_yuyin == true && (currentSetting?.fxms == II_WXDC2)) {
                            count.let {
                                soundUrlUs?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else if (currentSetting?.mydx == 1 && currentSetting?.test_yuyin == true && (currentSetting?.fxms == II_WXDC2)) {
                            count.let {
                                soundUrlUk?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUk else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else {
                            count.let {
                                soundUrlUk?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        count.let {
                            soundUrlUs?.let {
                                playSound(
                                    count, currentSetting?.yb, currentSetting?.jdsl,
                                    it, isToNet.value
                                ) { isDefault ->
                                    playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                }
                            }
                        }
                    }
                    2 -> {
                        viewModelScope.launch {
                            count.let {
                                soundUrl.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun repeatSound1(count: Int = 1, lifecycle: LifecycleCoroutineScope) {
        // Same URL selection as repeatSound, but every launch, including the yb 2 branch, is tied
        // to the caller's lifecycle scope.
        soundJob = lifecycle.launch(Dispatchers.IO) {
            delay(1200L)
            launch(Dispatchers.Main) {
                val currentSetting = getCurrentSetting()
                when (currentSetting?.yb) {
                    0 -> {
                        if (currentSetting?.mydx == -1 && (currentSetting?.fxms == I_KSBDCBJ)) {
                            count.let {
                                soundUrlUs?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else if (currentSetting?.mydx == -1 && currentSetting?.test_yuyin == true && (currentSetting?.fxms == II_WXDC2)) {
                            count.let {
                                soundUrlUs?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else if (currentSetting?.mydx == 1 && currentSetting?.test_yuyin == true && (currentSetting?.fxms == II_WXDC2)) {
                            count.let {
                                soundUrlUk?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUk else soundUrlUk, true) {}
                                    }
                                }
                            }
                        } else {
                            count.let {
                                soundUrlUk?.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { isDefault ->
                                        playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        count.let {
                            soundUrlUs?.let {
                                playSound(
                                    count, currentSetting?.yb, currentSetting?.jdsl,
                                    it, isToNet.value
                                ) { isDefault ->
                                    playSound(count, currentSetting?.yb, currentSetting?.jdsl, if (isDefault) soundUrlUs else soundUrlUk, true) {}
                                }
                            }
                        }
                    }
                    2 -> {
                        lifecycle.launch {
                            count.let {
                                soundUrl.let {
                                    playSound(
                                        count, currentSetting?.yb, currentSetting?.jdsl,
                                        it, isToNet.value
                                    ) { }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener runs only on success, so a failed lookup means the caller's follow-up request
     * is never made.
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

    fun postTestForNewStudy(lifecycle: LifecycleCoroutineScope,
                            testForNewStudyRequest: TestForNewStudyRequest,
                            listener: (List<WordEmigratedListGetWordEmigratedBean.StemWord?>?) -> Unit) {
        showLoading()
        lifecycle.launch {
            get({
                mainApi.letterRecordInsert(testForNewStudyRequest)
            }, {
                // The listener receives the response as-is, which may be null or hold null
                // entries.
                listener(it)
            }) {
                hideLoading()
            }
        }
    }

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

    fun wordExpansionIpaQuery1(page: Int, word: String, spell: String, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionIpaQuery(page, word, spell, type)
            }, {
                onSuccess.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    fun wordExpansionIpaQuery(page: Int, word: String, spell: String, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionIpaQuery(page, word, spell, type)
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
     * Expects at least one entry; only the first is passed to the listener.
     */
    fun getWordDetail3(id: String, listener: (KSBDCResponse.ListBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getWordDetail3(id)
            }, {
                hideLoading()
                listener.invoke(it.list[0])
            })
        }


    }


    fun wordExpansionPhoneticLinkQuery(page: Int, syllable: String, usNo: Int = 1, type: Int, onSuccess: (WordExspansionIpa) -> Unit, onError: (Error) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.wordExpansionPhoneticLinkQuery(page, syllable, usNo, type)
            }, {
                onSuccess.invoke(it)
            }, {
                onError.invoke(it)
            }) {
                hideLoading()
            }
        }
    }

    fun getWordDetail(id: String, listener: (ReciteVocabularyListGetWordBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getwordDetail(id)
            }, {
                hideLoading()
                listener.invoke(it.list[0])
            })
        }
    }

    /**
     * Errors go to onError, which does nothing by default.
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
