/*
 * A ViewModel for a book-selection dialog that loads the word books of one category, adds books
 * and moves words between books, each through a coroutine in viewModelScope. getAllBooK rebuilds
 * xzsjContent from the response and then sets contentSuccess. After a successful add, addAllBook
 * calls getAllBooK so the list reloads. Each call shows loading first, and the code hides it only
 * inside the success callbacks.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.AddAllBookRequest
import com.welvalor.memorizewords.request.MoveWordInBook
import com.welvalor.memorizewords.response.AllBookResponse2
import kotlinx.coroutines.launch

class SelectDialogModel(application: Application) : SubjectModel(application) {

    private val api by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    var xzsjContent = arrayListOf<Content>()

    /**
     * Passed to api.getAllBook on each load, so set it before calling getAllBooK.
     */
    var category = 3

    val contentSuccess = MutableLiveData<Boolean>()

    val moveSuccess = MutableLiveData<Boolean>()

    fun getAllBooK() {
        showLoading()
        viewModelScope.launch {
            get<AllBookResponse2>(
                { api.getAllBook(category) },
                { data ->
                    xzsjContent.clear()
                    // Each book becomes an unselected entry: a null id or name becomes an empty
                    // string, a null count is shown as 0, and only wordBookDefault == 1 marks it
                    // default.
                    data.forEach {
                        xzsjContent.add(
                            Content(
                                it.id ?: "",
                                des = it.wordBookName ?: "",
                                count = "共${it.wordBookVocabularyNum ?: 0}个单词",
                                wordBankType = it.wordBookType,
                                isSelected = false,
                                isDefault = it.wordBookDefault == 1
                            )
                        )
                    }
                    // Observers are told only after the whole list is rebuilt.
                    contentSuccess.value = true
                    hideLoading()
                }
            )
        }
    }

    fun addAllBook(request: AddAllBookRequest) {
        showLoading()
        viewModelScope.launch {
            update(
                { api.addAllBook(request) },
                {
                    // The reload shows loading again and hides it when it succeeds, so hideLoading
                    // is not called here.
                    getAllBooK()
                }
            )
        }
    }

    fun moveWordInBook(request: MoveWordInBook) {
        showLoading()
        viewModelScope.launch {
            update(
                { api.moveWordInBook(request) },
                {
                    hideLoading()
                    // Set to true only, so observers see each successful move but never a reset.
                    moveSuccess.value = true
                }
            )
        }
    }
}
