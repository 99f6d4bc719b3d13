/*
 * View model for a review exam screen: it loads a book stage's word list, restores cached answer
 * states, fetches answer options for the selected word, tags or removes unfamiliar words and
 * schedules delayed sound replays. Callers set englishBooksId, stage and wordId before getFXCYDC,
 * which fills contents and index; getWordAnswers then reads the word at index. Each request calls
 * showLoading before it starts, and most hide it in a complete callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.ReciteUnfamiliarWordTagRequest
import com.welvalor.memorizewords.response.FXCYDCResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordRemoveBean
import com.welvalor.memorizewords.response.ReciteUnfamiliarWordTagBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewExamActivityModel(application: Application) : SubjectModel(application) {

    val mainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    var englishBooksId = ""
    /**
     * Read once when the model is built; falls back to 1 when there is no current book.
     */
    val wordBankType = currentBook?.wordBankType ?: 1

    var wordId = ""

    var stage = 1

    val contents = ArrayList<FXCYDCResponse>()
    var index = 0
    var soundUrl = ""

    val sound = MutableLiveData<Int>()

    var soundJob: Job? = null

    /**
     * Returns null when the index is out of range, for example while contents is still empty.
     */
    fun getSelectedContent(index: Int = this.index): FXCYDCResponse? {
        return contents.getOrNull(index)
    }

    fun getFXCYDC(onSuccess: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    mainApi.examineStageList(englishBooksId, stage)
                }, {
                    // Cleared first so that a reload replaces the list instead of appending
                    // duplicates.
                    contents.clear()
                    if ((it?.size ?: 0) > 0) {
                        contents.addAll(it)

                        // If several entries share wordId, index ends on the last one; if none
                        // match, index keeps its previous value.
                        contents.forEachIndexed { index, fxcydcResponse ->
                            if (fxcydcResponse.id == wordId) {
                                this@ReviewExamActivityModel.index = index
                            }
                        }
                        // restore cached answer states for this book and stage
                        val content10 = MMKVUtils.getParcelable(
                            "cache_fxcy_" + englishBooksId + "_" + stage,
                            Content10::class.java
                        )
                        // Cached states overwrite the fetched ones for matching ids, for example a
                        // cache under "cache_fxcy_" + englishBooksId + "_2" applies only to stage
                        // 2.
                        content10?.contents?.forEach { e1 ->
                            contents.find {
                                e1.id == it.id
                            }?.state = e1.state
                        }
                    }

                    // Runs even when the server returned an empty or null list.
                    onSuccess.invoke()
                },
                complete = {
                    hideLoading()
                })
        }
    }

    fun getWordAnswers(onSuccess: (ArrayList<FXCYDDAResponse>) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                // With no selected word, the request is sent with an empty id.
                mainApi.getFXCYDCDA(getSelectedContent()?.id ?: "")
            }, {
                onSuccess(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    //生词标注
    fun reciteUnfamiliarWordTag(
        bankType: Int?, bookId: String?, wordId: String?, ctoE: Int? = null,
        etoC: Int? = null, listener: ((ReciteUnfamiliarWordTagBean) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.reciteUnfamiliarWordTag(
                    ReciteUnfamiliarWordTagRequest(
                        bankType, bookId, wordId, ctoE, etoC
                    )
                )
            }, {
                // Here hideLoading is called inside the success callback, after the listener runs.
                listener.invoke(it)
                hideLoading()
            })
        }
    }

    fun reciteUnfamiliarWordRemove(
        unfamiliarId: String,
        listener: ((ReciteUnfamiliarWordRemoveBean) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.reciteUnfamiliarWordRemove(unfamiliarId)
            }, {
                listener.invoke(it)

            }, complete = {
                hideLoading()
            })
        }
    }


    /**
     * After 1.2 seconds, posts count minus one to sound on the main thread, so repeatSound(3)
     * posts 2; an observer can use that value to call again.
     */
    fun repeatSound(count: Int = 1) {
        // The job is kept in soundJob so the pending replay can be cancelled.
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200L)
            launch(Dispatchers.Main) {
                sound.value = count - 1
            }
        }
    }
}
