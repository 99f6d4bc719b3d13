/*
 * A view model that searches teaching-material books by name and submits a chosen book id through
 * HomeApi. Each request shows loading first, runs inside viewModelScope through the get or update
 * helper, and hides loading in that helper's complete callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.ReciteWordLexiconSearchBookBean
import com.evrorel.retrofit.bean.Error
import java.util.ArrayList
import kotlinx.coroutines.launch

class SelectTeachingMaterialSearchActivityModel(application: Application) :
    BaseModel(application) {
    /**
     * Built lazily on first use from the shared RetrofitClient instance, so no service object
     * exists until a search or selection runs.
     */
    protected val api: HomeApi by lazy {
        RetrofitClient.instance.create(HomeApi::class.java)
    }

    /**
     * 搜索教材
     */
    fun reciteWordLexiconSearchBook(
        bookName: String,
        onSuccess: ((datas: ArrayList<ReciteWordLexiconSearchBookBean>) -> Unit),
        onError: ((error: Error?) -> Unit)
    ) {
        // Loading is shown before the coroutine starts, and is hidden only through the complete
        // callback below.
        showLoading()
        viewModelScope.launch {
            get({
                api.reciteWordLexiconSearchBook(bookName)
            }, success = { onSuccess(it) }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * 选择教材
     */
    fun newStudyOptionBook(
        bookId: String,
        onSuccess: ((e: Any?) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            // Uses update rather than get, and passes its result to onSuccess untyped, as Any?.
            update({
                api.newStudyOptionBook(bookId)
            }, success = { onSuccess(it) }, complete = {
                hideLoading()
            })
        }
    }
}
