/*
 * View model for a book-list screen that loads the user's books through MainApi and can edit or
 * delete them. getUserAllBook chains two requests: first the default book into contents0, then the
 * requested page into allBook, placing the default book at the head of page 1. getUserAllBookNew
 * fetches a page without that default-book stage. Each public call starts the loading state before
 * launching its request in viewModelScope.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.extension.safetyDelete
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook as loginCurrentBook
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.EditBookRequest
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.evrorel.retrofit.bean.Error
import java.io.File
import kotlinx.coroutines.launch

class CHSActivityModel(application: Application) : BaseModel(application) {
    var allBook: UserAllBookResponse? = null
    var currentBook: UserAllBookResponse.ListBean? = null

    /**
     * Built on first use, so no API proxy is created until the first request.
     */
    private val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    /**
     * Carries the default book from the first stage to the second. It is cleared and refilled only
     * when the first stage succeeds; after a failure it keeps whatever an earlier success stored.
     */
    private val contents0 = ArrayList<UserAllBookResponse.ListBean>()

    // With defaultLearn == 0 the default book is loaded first, then the call repeats with defaultLearn = 1
    fun getUserAllBook(
        defaultLearn: Int = 0,
        page: Int,
        onSuccess: () -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        // Stage 0 asks for PageRequest(1, 1), so at most one default book; stage 1 asks for the
        // caller's page, e.g. page 2 gives PageRequest(2, 5).
        viewModelScope.launch {
            get(
                model = this@CHSActivityModel,
                apiCall = { mainApi.getUserBooksList(defaultLearn.toString(), PageRequest(if (defaultLearn == 0) 1 else page, if (defaultLearn == 0) 1 else SIZE)) },
                onSuccess = {
                    if (defaultLearn == 0) {
                        contents0.clear()
                        it.list?.let { list -> contents0.addAll(list) }
                    } else {
                        allBook = it
                        // The default book heads the first page only, so appended pages don't repeat it.
                        if (page == 1) (it.list as? MutableList<UserAllBookResponse.ListBean>)?.addAll(0, contents0)
                    }
                    if (defaultLearn == 0) getUserAllBook(1, page, onSuccess, onError)
                    else {
                        // The first stage never hides loading, so the spinner stays up until this
                        // second stage finishes.
                        onSuccess.invoke()
                        hideLoading()
                    }
                },
                onError = {
                    if (defaultLearn == 0) getUserAllBook(1, page, onSuccess, onError)
                    else {
                        // A stage-0 failure still moves on to stage 1 and is never reported, so
                        // only the second stage's error reaches the caller.
                        hideLoading()
                        onError.invoke(it)
                    }
                }
            )
        }
    }

    /**
     * Page size for both list calls, so a first page with the default book prepended can hold six
     * entries.
     */
    val SIZE = 5

    /**
     * Replaces allBook with the page as returned, and hides loading in onComplete on either
     * outcome.
     */
    fun getUserAllBookNew(
        page: Int,
        onSuccess: () -> Unit,
        onError: (Error) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                model = this@CHSActivityModel,
                apiCall = { mainApi.getUserBooksNewList(page, SIZE) },
                onSuccess = {
                    allBook = it
                    onSuccess.invoke()
                },
                onError = { onError.invoke(it) },
                onComplete = { hideLoading() }
            )
        }
    }

    fun editUserBook(request: EditBookRequest, onSuccess: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                model = this@CHSActivityModel,
                apiCall = { mainApi.editUserBook(request) },
                onSuccess = { onSuccess.invoke() }
            )
        }
    }

    /**
     * The downloaded book folder, keyed by englishBooksId, is deleted only after the server
     * accepts the delete by id.
     */
    fun deleteUserBook(book: UserAllBookResponse.ListBean, onSuccess: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                model = this@CHSActivityModel,
                apiCall = { mainApi.deleteUserBook(arrayListOf(book.id ?: "")) },
                onSuccess = {
                    val file = File(Global.getDownloadsDirectoryBookPath(book.englishBooksId ?: ""))
                    file.safetyDelete()
                    onSuccess.invoke()
                }
            )
        }
    }

    /**
     * Asks the server to delete records keyed by the stored current book's did; the result is
     * ignored.
     */
    private fun deleteMRRW() {
        viewModelScope.launch {
            update(
                model = this@CHSActivityModel,
                apiCall = { mainApi.reciteLearnDayDelete(arrayListOf(loginCurrentBook?.did ?: "")) },
                onSuccess = {}
            )
        }
    }
}
