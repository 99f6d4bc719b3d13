/*
 * A view model for a word-detail screen that loads either one word's detail (when id is set) or
 * the learn list for learnDayId, userBooksId and englishBooksId into contents, and signals the
 * screen through contentSuccess. Every request runs in viewModelScope through mainApi and the get
 * or update helpers, usually after showLoading. The screen steps through the words either with
 * selectedIndex over contents or by its own index over textbookWordList. repeatSound schedules a
 * delayed replay, and each navigation step cancels that pending job. The mark, add and delete
 * edits go through update; adding first fetches the default book of the given type.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailJDActivity2Model(application: Application) : SubjectModel(application) {
    /**
     * Created on first use from RetrofitClient.instance; every request in this class goes through
     * it.
     */
    internal val mainApi: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    /**
     * getWordDetail_2 fills wordDetail, getWordDetail fills wordDetailForJump, and getWordDetail2
     * or getWordDetail3 fill wordDetailForIdList.
     */
    var wordDetail: ReciteVocabularyListGetWordBean? = null
    var wordDetailForJump: ReciteVocabularyListGetWordBean? = null
    var wordDetailForIdList: KSBDCResponse.ListBean? = null
    var wordId = ""
    /**
     * When non-empty, getHomeKSBDC and getHomeKSBDC1 load only this word through getWordDetail_2
     * instead of the list.
     */
    var id = ""
    var learnDayId = ""
    var userBooksId = ""
    var englishBooksId = ""
    /**
     * The list is requested as page 1 with SIZE rows, so one call returns up to 999 words; a
     * larger totalWords makes hasMoreWords true.
     */
    internal var SIZE = 999
    val contents = ArrayList<KSBDCResponse.ListBean>()
    var isRelearning: Boolean = false
    /**
     * Read once when the model is built, so it is "1" when no setting exists, and later setting
     * changes are not seen.
     */
    private val currentMode = (getCurrentSetting()?.fxms ?: 1).toString()
    /**
     * Only getHomeKSBDC1 reads this; when false, fetched words are appended instead of replacing
     * contents.
     */
    var refreshState: Boolean = true
    /**
     * Set to true after a list or word load and to false on a list error; pre and next also set it
     * to true to re-render.
     */
    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * Stays null until the first list response, so hasMoreWords is false before then.
     */
    internal var totalWords: Int? = null
    var bjId = ""
    var bjResponse: KSBDCBJResponse? = null
    val fxcydcda = MutableLiveData<ArrayList<FXCYDDAResponse>>()
    var unLearnedWordsCount: Int = 0
    var selectedIndex: Int = 0
    var ksbdcStatus = 0

    // True while the server reports more words than are loaded
    val hasMoreWords: Boolean
        get() = (totalWords ?: 0) > contents.size

    fun getHomeKSBDC(wordType: String = currentMode) {
        // With a word id set, only that word's detail is loaded.
        if (id.isNotEmpty()) {
            getWordDetail_2()
        } else {
            showLoading()
            // The first request argument is "2" while isRelearning is set and "1" otherwise.
            viewModelScope.launch {
                get(
                    this@DetailJDActivity2Model,
                    { mainApi.reciteHomeLearnLearnList(if (isRelearning) "2" else "1", learnDayId, userBooksId, englishBooksId, QBDCRequest(QBDCRequest.PageQueryDTO(1, SIZE))) },
                    { response ->
                        totalWords = response.total
                        // Clearing first makes a reload replace the list, but selectedIndex is
                        // kept: with selectedIndex 5 and a new list of 3, getSelectedContent
                        // returns null.
                        contents.clear()
                        contents.addAll(response.list.orEmpty())
                        contentSuccess.value = true
                    },
                    onError = { contentSuccess.value = false },
                )
            }
        }
    }

    fun getHomeKSBDC1(wordType: String = currentMode) {
        if (id.isNotEmpty()) {
            getWordDetail_2()
        } else {
            showLoading()
            viewModelScope.launch {
                get(
                    this@DetailJDActivity2Model,
                    { mainApi.reciteHomeLearnLearnList(if (isRelearning) "2" else "1", learnDayId, userBooksId, englishBooksId, QBDCRequest(QBDCRequest.PageQueryDTO(1, SIZE))) },
                    { response ->
                        totalWords = response.total
                        // When refreshState is false nothing is cleared, so the fetched words are
                        // added after the ones already held.
                        if (refreshState) {
                            contents.clear()
                        }
                        contents.addAll(response.list.orEmpty())
                        contentSuccess.value = true
                    },
                    onError = { contentSuccess.value = false },
                )
            }
        }
    }

    /**
     * Requests the word by id with type 2, stores it in wordDetail and signals contentSuccess; no
     * error callback is given.
     */
    private fun getWordDetail_2() {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.reciteVocabularyListGetWord(id, 2) },
                { response -> wordDetail = response; contentSuccess.value = true },
            )
        }
    }

    /**
     * Stores the result and signals contentSuccess, while getWordDetail3 hands it to a listener
     * without signalling.
     */
    fun getWordDetail2(id: String) {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.getWordDetail(id) },
                { response -> wordDetailForIdList = response; contentSuccess.value = true },
            )
        }
    }

    fun getWordDetail3(id: String, listener: (KSBDCResponse.ListBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.getWordDetail(id) },
                { response ->
                    wordDetailForIdList = response
                    // The field is set before the listener runs, so the listener can read
                    // wordDetailForIdList.
                    listener(response)
                },
            )
        }
    }

    /**
     * Only stores wordDetailForJump and posts no LiveData value, so the caller has to read the
     * field afterwards.
     */
    fun getWordDetail(id: String) {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.reciteVocabularyListGetWord(id, 2) },
                { response -> wordDetailForJump = response },
            )
        }
    }

    fun getWordBookVocabulary(vocabularyId: String, refresh: Boolean = false) {
        // Two requests run in sequence: the type-4 default book is fetched first, and its id
        // (empty when null) keys the vocabulary lookup that fills bjResponse. With refresh set,
        // the list is reloaded afterwards.
        getDefaultBook(4) { response: DefaultBookResponse ->
            viewModelScope.launch {
                get(
                    this@DetailJDActivity2Model,
                    { mainApi.getWordBookVocabulary(response.id.orEmpty(), englishBooksId, vocabularyId) },
                    { result ->
                        bjResponse = result
                        if (refresh) {
                            getHomeKSBDC()
                        }
                    },
                )
            }
        }
    }

    /**
     * Posts the answer list for learnDayId to fxcydcda.
     */
    internal fun getFXCYDCDA() {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.getFXCYDCDA(learnDayId) },
                { response -> fxcydcda.value = response },
            )
        }
    }

    fun reciteLearnInfoEditMark(
        id: String, state: Int, type: Int,
        listener: () -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            // Delegates to the package-level reciteLearnInfoEditMark with this model, and runs the
            // listener from the success callback.
            update(
                this@DetailJDActivity2Model,
                { com.welvalor.memorizewords.model.reciteLearnInfoEditMark(this@DetailJDActivity2Model, id, state, type) },
                { listener() },
            )
        }
    }

    fun addHomeGXCK(
        type: Int,
        content: String = "",
        word: String?,
        id: String,
        wordBankType: Int,
        listener: (Any) -> Unit = {}
    ) {
        showLoading()
        // The default book is fetched before the send, so AddHomeGXCKSend receives it. A null word
        // is sent as an empty string, and the listener only gets non-null results.
        getDefaultBook(type) { response: DefaultBookResponse ->
            viewModelScope.launch {
                update(
                    this@DetailJDActivity2Model,
                    { AddHomeGXCKSend(type, this@DetailJDActivity2Model, word.orEmpty(), id, response, content, wordBankType)(this) },
                    { result -> AddHomeGXCKResult(type, this@DetailJDActivity2Model, id) { it?.let(listener) }(this, result) },
                )
            }
        }
    }

    fun deleteWordInBook(
        id: String, listener: () -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            // Sends the single id wrapped in Ids; on success it clears bjId before calling the
            // listener.
            update(
                this@DetailJDActivity2Model,
                { mainApi.deleteWordInBook(Ids(listOf(id))) },
                { bjId = ""; listener() }
            )
        }
    }

    fun getSelectedContent(index: Int = selectedIndex): KSBDCResponse.ListBean? {
        // Returns null for an index outside contents, for example when contents is empty.
        return contents.getOrNull(index)
    }

    var soundJob: Job? = null
    var soundUrl = ""
    val sound = MutableLiveData<Int>()
    /**
     * After 1200 ms on the IO dispatcher, posts count to sound on the main thread. The job is kept
     * in soundJob so navigation can cancel it before it fires.
     */
    fun repeatSound(count: Int = 1) {
        soundJob = viewModelScope.launch (Dispatchers.IO) {
            delay(1200)
            // The LiveData value is set on the main dispatcher because setValue must run on the
            // main thread.
            this.launch(Dispatchers.Main) {
                sound.value = count
            }
        }
    }

    /**
     * Plays soundUrl (the US audio the screen picked, or the UK one when US playback is off)
     * through MediaPlayerUtils. forcePlay first cancels a repeat still waiting in soundJob, so a
     * tap plays at once. Nothing plays while soundUrl is empty.
     */
    fun playUSVoice(forcePlay: Boolean) {
        if (forcePlay) {
            soundJob?.cancel()
        }
        if (soundUrl.isNotEmpty()) {
            MediaPlayerUtils.getInstance().play(soundUrl)
        }
    }

    /**
     * List mode: moves selectedIndex one word back (isPrevious) or forward, stops the pending
     * sound and then runs onComplete. At either end of contents nothing moves and onComplete is
     * not run.
     */
    fun performSwipeTransition(isPrevious: Boolean, onComplete: () -> Unit) {
        // For example, with selectedIndex 0 and isPrevious set, index becomes -1, which lies
        // outside contents.indices, so the method returns early.
        val index = if (isPrevious) selectedIndex - 1 else selectedIndex + 1
        if (index !in contents.indices) {
            return
        }
        selectedIndex = index
        soundJob?.cancel()
        onComplete()
    }

    /**
     * Queue mode: steps to the word before / after the selected one and re-renders it; stepping
     * past the last word lets the contentSuccess observer finish the queue.
     */
    fun pre() = performSwipeTransition(true) { contentSuccess.value = true }

    fun next() {
        // There is no bound check: with 3 words, index 2 becomes 3, and getSelectedContent then
        // returns null.
        selectedIndex++
        soundJob?.cancel()
        contentSuccess.value = true
    }

    /**
     * The unit word list of textbook mode, in the order the screen steps through it.
     */
    var textbookWordList: List<WordLexiconGetBookUnitWordBean.WordInfo> = emptyList()

    /**
     * The word before / after index in textbookWordList, or null at the ends of the list.
     */
    fun getPreviousWord(index: Int) = textbookWordList.getOrNull(index - 1)

    fun getNextWord(index: Int) = textbookWordList.getOrNull(index + 1)

    /**
     * Textbook mode: the caller has already checked that a word lies in that direction and moves
     * its own position in onComplete; the pending sound of the word being left is stopped first.
     */
    fun performTextbookSwipeTransition(isPrevious: Boolean, onComplete: () -> Unit) {
        soundJob?.cancel()
        onComplete()
    }

    /**
     * The listener runs inside the success callback of its own coroutine; callers start a further
     * coroutine inside it for their second request.
     */
    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.getDefaultBook(type) },
                { response -> listener(response) },
            )
        }
    }

    /**
     * Unlike the other loaders, this one passes hideLoading as the error callback, and it hands
     * the response string to the listener.
     */
    fun wordLexiconGetWord(english: String, listener: (String) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                this@DetailJDActivity2Model,
                { mainApi.wordLexiconGetWord(english) },
                { response -> listener(response) },
                onError = { hideLoading() }
            )
        }
    }
}
