/*
 * A ViewModel for a custom word book's detail screen that loads its units and their words and
 * adds, renames, deletes or moves units and words. Each public method calls showLoading, launches
 * a coroutine in viewModelScope and hands the get or update helper a request lambda, a success
 * callback and, for the word queries, an error callback. A final lambda that calls hideLoading is
 * also passed. Some requests call mainApi directly, while others go through helper request methods
 * such as customBookDeleteRequest.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.CustomBookEditUnitBean
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean
import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class CustomWordsBookDetailActivityModel(application: Application) :
    BaseModel(application) {

    private val SIZE = 10

    /**
     * The API client is built by createMainApi on first access only, and later calls on this
     * instance reuse it.
     */
    internal val mainApi by lazy { createMainApi() }
    /**
     * Stays null until customBookQueryUnitList succeeds, and each later successful load replaces
     * it.
     */
    var units: ArrayList<CustomBookQueryUnitListBean>? = null

    fun customBookQueryUnitList(bookId: String, onSuccess: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                { mainApi.customBookQueryUnitList(bookId) },
                {
                    // Cache the loaded units before notifying the caller
                    units = it
                    onSuccess()
                }
            ) { hideLoading() }
        }
    }

    /**
     * Unlike the unit-list query, this query passes failures back to the caller through onError.
     */
    fun customBookQueryUnitWords(
        unitId: String,
        sort: Int,
        onSuccess: (ArrayList<CustomBookQueryUnitWordsBean>) -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.customBookQueryUnitWords(unitId, sort) },
                { onSuccess(it) },
                { onError(it) }
            ) { hideLoading() }
        }
    }

    /**
     * Calls the same unit and sort arguments on a second endpoint, whose items arrive as
     * WordLexiconGetBookUnitWordBean.WordInfo.
     */
    fun customBookQueryUnitWords2(
        unitId: String,
        sort: Int,
        onSuccess: (ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.customBookQueryUnitWords2(unitId, sort) },
                { onSuccess(it) },
                { onError(it) }
            ) { hideLoading() }
        }
    }

    fun customBookDelete(
        unitId: String,
        ids: ArrayList<String>,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                { customBookDeleteRequest(unitId, ids) },
                { onSuccess(it) }
            ) { hideLoading() }
        }
    }

    fun customBookAddUnit(
        bookId: String,
        unitName: String,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                { customBookAddUnitRequest(bookId, unitName) },
                { onSuccess(it) }
            ) { hideLoading() }
        }
    }

    /**
     * Moves the words whose ids are in workIds from oldUnitId to newUnitId in a single request.
     */
    fun customBookMovingWord(
        oldUnitId: String,
        newUnitId: String,
        workIds: ArrayList<String>,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                {
                    customBookMovingWordRequest(
                        oldUnitId,
                        newUnitId,
                        workIds
                    )
                },
                { onSuccess(it) }
            ) { hideLoading() }
        }
    }

    /**
     * This is the only edit here that runs through get instead of update, so the caller receives a
     * typed CustomBookEditUnitBean.
     */
    fun customBookEditUnit(
        unitId: String,
        unitName: String,
        onSuccess: (CustomBookEditUnitBean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { customBookEditUnitRequest(unitId, unitName) },
                { onSuccess(it) }
            ) { hideLoading() }
        }
    }

    /**
     * Nothing here removes the deleted unit from units, so the cached list is stale until
     * customBookQueryUnitList runs again.
     */
    fun customBookDeleteUnit(
        unitId: String,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            update(
                { mainApi.customBookDeleteUnit(unitId) },
                { onSuccess(it) }
            ) { hideLoading() }
        }
    }
}
