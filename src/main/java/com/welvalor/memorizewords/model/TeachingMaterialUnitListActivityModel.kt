/*
 * Backs a screen listing a book's units and the word groups inside them, turning each user action
 * into a HomeApi request. All methods but one follow the same path: show loading, launch a
 * coroutine in viewModelScope, hand an API lambda to the shared get helper, pass the result to the
 * caller's listener in onSuccess and hide loading in onComplete. The only shared state is bookId,
 * which wordLexiconHomeBookUnit fills in when the home book is looked up. Results reach callers
 * only through listener callbacks, never through observable state.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.bean.AddGroupingNameRequest
import com.welvalor.memorizewords.bean.AddWordUnitGroupingRequestData
import com.welvalor.memorizewords.bean.DelWordUnitGroupingRequestData
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import kotlinx.coroutines.launch

class TeachingMaterialUnitListActivityModel(application: Application) : BaseModel(application) {
    /**
     * Built on first use from the shared RetrofitClient instance and reused by every later request
     * in this model.
     */
    private val homeApi: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * An empty value means no book is known yet. Callers may set it before loading units to skip
     * the home-book lookup.
     */
    var bookId: String = ""

    /**
     * If bookId is already set, this delegates straight to wordLexiconGetBookUnit without showing
     * loading here. Otherwise a null response or missing bookId stores an empty string, so the
     * next call repeats the lookup.
     */
    fun wordLexiconHomeBookUnit(listener: ((WordLexiconGetBookUnitBean?) -> Unit)) {
        if (bookId.isNotEmpty()) {
            wordLexiconGetBookUnit(bookId, listener)
        } else {
            // This loading indicator covers only the home-book request, not the unit load that
            // follows it.
            showLoading()
            // No book selected yet: look up the home book first, then load its units
            viewModelScope.launch {
                get(
                    model = this@TeachingMaterialUnitListActivityModel,
                    apiCall = { homeApi.wordLexiconHomeBookUnit() },
                    onSuccess = {
                        bookId = it?.bookId ?: ""
                        wordLexiconGetBookUnit(bookId, listener)
                    },
                    onComplete = { hideLoading() }
                )
            }
        }
    }

    /**
     * Wraps unitId and groupName into an AddGroupingNameRequest. The listener may receive null, so
     * callers must handle a missing group.
     */
    fun addUnitGroupingData(
        unitId: String,
        groupName: String,
        listener: ((UnitGroupingData?) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = { homeApi.addUnitGroupingData(AddGroupingNameRequest(unitId, groupName)) },
                onSuccess = { listener.invoke(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * Fetches the words already placed in group groupId. The listener's list type is non-null,
     * unlike getGroupingWordData's.
     */
    fun getUnitGroupingWordData(
        groupId: String,
        listener: ((List<UnitGroupingWordData>) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = { homeApi.getUnitGroupingWordData(groupId) },
                onSuccess = { listener.invoke(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * Keyed by unitId rather than a group id, because these are the unit's words that belong to no
     * group.
     */
    fun getUnitNoGroupingWordData(
        unitId: String,
        listener: ((List<UnitGroupingWordData>) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = { homeApi.getUnitNoGroupingWordData(unitId) },
                onSuccess = { listener.invoke(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * Sends every id in ids with groupId in one request. The listener takes no arguments, so
     * callers must reload the group to see the change.
     */
    fun addWordUnitGroupingData(
        groupId: String,
        ids: List<String>,
        listener: (() -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = {
                    homeApi.addWordUnitGroupingData(
                        AddWordUnitGroupingRequestData(groupId, ids)
                    )
                },
                onSuccess = { listener.invoke() },
                // The listener is notified on completion as well, whatever the outcome
                onComplete = {
                    listener.invoke()
                    hideLoading()
                }
            )
        }
    }

    /**
     * Calls a different endpoint from getUnitGroupingWordData for the same groupId, and its
     * listener may receive null.
     */
    fun getGroupingWordData(
        groupId: String,
        listener: ((List<UnitGroupingWordData>?) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = { homeApi.getGroupingWordData(groupId) },
                onSuccess = { listener.invoke(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    /**
     * Only the word ids are sent, wrapped in a DelWordUnitGroupingRequestData, with no group or
     * unit id.
     */
    fun delGroupingWordData(
        list: List<String>,
        listener: (() -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@TeachingMaterialUnitListActivityModel,
                apiCall = { homeApi.delGroupingWordData(DelWordUnitGroupingRequestData(list)) },
                onSuccess = { listener.invoke() },
                // The listener is notified on completion as well, whatever the outcome
                onComplete = {
                    listener.invoke()
                    hideLoading()
                }
            )
        }
    }
}
