/*
 * Fetches word details and looks up words, and keeps one note per word in a default word book.
 * Each public call launches a coroutine in viewModelScope and passes the reply to a listener or
 * LiveData. The note flow shares state between calls. getHomeKSBDCBJ loads the notes for a
 * vocabulary id and sets bjId. addHomeGXCK then creates a note when bjId is empty, or edits that
 * note otherwise, so notes should be loaded before saving. englishBooksId should be set first,
 * because the note load, add and edit requests all send it.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.AddGXCKRequest
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.QXIndexUtils

import kotlinx.coroutines.launch

class WrongTopicLearningActivityModel(application: Application) : BaseModel(application) {
    /**
     * hideLoading is called from the complete callback rather than the success callback.
     */
    fun wordLexiconGetWordInfo(infoId: String, listener: (WordLexiconGetWordInfoBean) -> Unit){
        showLoading()
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetWordInfo(infoId) }, {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Looks up the default book for type first, then saves into that book. For example, type 4
     * with an empty bjId sends an add request and then reloads the notes for id. Type 2 hides
     * loading and passes the reply to listener.
     */
    fun addHomeGXCK(content: String? = null, type: Int, word: String?, id: String, wordBankType: Int, listener: (Any?) -> Unit = {}) {
        showLoading()
        getDefaultBook(type) { book ->
            viewModelScope.launch {
                update({
                    // No note yet: create one, otherwise edit the existing note
                    if (bjId.isEmpty()) {
                        QXIndexUtils.addEvent(word, isCollect = true)
                        mainApi.reciteWordBookVocabularyAddWordBookVocabulary(
                            AddGXCKRequest(
                                vocabularyIds = listOf(id),
                                content = content,
                                englishBooksId = englishBooksId,
                                wordBookId = book.id,
                                bankType = wordBankType
                            )
                        )
                    } else {
                        mainApi.editWordBookVocabulary(
                            AddGXCKRequest(
                                vocabularyIds = listOf(id),
                                id = bjId,
                                content = content,
                                englishBooksId = englishBooksId,
                                vocabularyId = id,
                                wordBookId = book.id,
                                bankType = wordBankType
                            )
                        )
                    }
                }, {
                    // Type 4 reloads the notes, which hides the loading itself
                    if (type == 4) {
                        // listener is not called on this path, so type 4 callers get the result
                        // through bjs and contentSuccess instead.
                        getHomeKSBDCBJ(id)
                    } else {
                        hideLoading()
                        listener(it)
                    }
                })
            }
        }
    }

    fun deleteWordInBook(id: String, listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            update({
                mainApi.deleteWordInBook(Ids(listOf(id)))
            }, {
                // Clearing bjId makes the next addHomeGXCK create a note instead of editing by the
                // old id.
                bjId = ""
                hideLoading()
                listener()
            })
        }
    }

    var bjId = ""

    /**
     * Holds the latest note list, and stays null until a note load succeeds.
     */
    var bjs: KSBDCBJResponse? = null

    /**
     * Set to true after every successful note load, including an empty one, and never set to false
     * here.
     */
    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * Uses the type-4 default book and sends a null book id as an empty string. It never calls
     * showLoading, so it only hides loading that a caller such as addHomeGXCK showed.
     */
    fun getHomeKSBDCBJ(vocabularyId: String, refresh: Boolean = false) {
        getDefaultBook(4) {
            viewModelScope.launch {
                get({
                    mainApi.getWordBookVocabulary(it.id ?: "", englishBooksId, vocabularyId)
                }, {
                    bjs = it
                    // An empty result clears bjId, so the next save creates a note.
                    if (it.isNotEmpty()) {
                        // Only the first note is tracked. With two notes, bjId takes the first
                        // one's id, and later edits go to that note.
                        bjId = it[0].id ?: ""
                    } else {
                        bjId = ""
                    }
                    contentSuccess.value = true
                    hideLoading()
                })
            }
        }
    }

    /**
     * The listener runs only on success. A failure hides the loading through get's default error.
     */
    private fun getDefaultBook(type: Int, listener: (DefaultBookResponse) -> Unit) {
        viewModelScope.launch {
            get({ mainApi.getDefaultBook(type) }, {
                listener(it)
            })
        }
    }

    /**
     * Both APIs are created on first use from the shared RetrofitClient instance.
     */
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }
    private val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    var englishBooksId = ""

    fun wordLexiconGetWord(english: String, listener: (String) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ homeApi.wordLexiconGetWord(english) }, {
                // A null word is dropped without calling listener, while loading is still hidden
                // in complete.
                if (it != null) {
                    listener(it)
                }
            }, complete = { hideLoading() })
        }
    }

}
