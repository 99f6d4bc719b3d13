/*
 * Backs a review screen that steps through unfamiliar words. It holds a list of words, an index
 * into that list, and the answer data for the selected word. Words come from setWord, or, when
 * none were set, from a network request for the current word bank type and englishBooksId;
 * fetchWordAnswers then loads answers for the word at index. The tagging and removal requests hand
 * their results to caller listeners. Each request shows loading first and hides it once its result
 * arrives.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.ReciteUnfamiliarWordTagRequest
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordRemoveBean
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordTagBean
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewExamFromUnSkilledActivityModel(application: Application) : SubjectModel(application) {
    /**
     * Position in contents of the selected word; getSelectedContent and fetchWordAnswers use it by
     * default.
     */
    var index = 0


    private val mainApi: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }
    var englishBooksId = ""
    /**
     * Read once when the model is built, falling back to 1 when there is no current book.
     */
    val wordBankType = currentBook?.wordBankType ?: 1
    val contents = arrayListOf<UnfamiliarWordGetUnfamiliarPageBean>()
    val wordAnswers = MutableLiveData<ArrayList<FXCYDDAResponse>?>()
    var soundUrl = ""
    var soundJob: Job? = null
    val sound = MutableLiveData<Int?>()
    fun setWord(word: UnfamiliarWordGetUnfamiliarPageBean?) {
        word ?: return
        contents.add(word)
    }

    /**
     * Returns null instead of throwing when index is out of range, e.g. index 3 with two words.
     */
    fun getSelectedContent(index: Int = this.index) = contents.getOrNull(index)
    fun reciteUnfamiliarWordGetUnfamiliarList() {
        // Words added through setWord skip the list request and go straight to loading answers.
        if (contents.isNotEmpty()) {
            fetchWordAnswers()
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ mainApi.reciteUnfamiliarWordGetUnfamiliarList(wordBankType, englishBooksId) }, {
                contents.clear()
                // A null or empty result leaves contents empty and only hides loading, so
                // wordAnswers is not updated.
                if ((it?.size ?: 0) > 0) {
                    contents.addAll(it)
                    fetchWordAnswers()
                } else hideLoading()
            })

        }
    }

    /**
     * Call again after changing index to load that word's answers into wordAnswers.
     */
    fun fetchWordAnswers() {
        showLoading()
        viewModelScope.launch {
            get({ mainApi.getFXCYDCDA(getSelectedContent()?.wordId ?: "") }, {
                wordAnswers.value = it
                hideLoading()
            })
        }
    }

    fun reciteUnfamiliarWordTag(
        bankType: Int?,
        bookId: String?,
        wordId: String?,
        ctoE: Int? = null,
        etoC: Int? = null,
        listener: (ReciteUnfamiliarWordTagBean?) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get({ mainApi.reciteUnfamiliarWordTag(ReciteUnfamiliarWordTagRequest(bankType, bookId, wordId, ctoE, etoC)) },
                {
                    listener.invoke(it)
                    hideLoading()
                })
        }
    }

    fun reciteUnfamiliarWordRemove(
        unfamiliarId: String,
        listener: (ReciteUnfamiliarWordRemoveBean?) -> Unit
    ) {
        // Unlike the other requests, hiding the loading indicator here is done in complete rather
        // than in the result callback.
        showLoading()
        viewModelScope.launch {
            get({ mainApi.reciteUnfamiliarWordRemove(unfamiliarId) },
                {
                    listener.invoke(it)
                }, complete = { hideLoading() })
        }
    }

    fun repeatSound(count: Int = 1) {
        // The job is kept in soundJob so it can be cancelled; a new call replaces the stored
        // reference.
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200)
            // Posts on the main thread, e.g. repeatSound(3) sets sound to 2 after 1.2 seconds.
            launch(Dispatchers.Main) { sound.value = count - 1 }

        }
    }

}
