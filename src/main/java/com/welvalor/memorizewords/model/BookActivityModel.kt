/*
 * A view model that loads the list of book groups, then the books of one group on demand, and
 * sends pay requests and pay-state checks for a single book. The group list is kept in `content`
 * and the books of a group in that group's `childs`, so both screens read the same objects that
 * the loads fill in place. Group and book loads show a loading state and hide it once the data is
 * in, while the pay calls only pass their result back with the caller's row position.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.welvalor.memorizewords.api.BooksDataListBooksDataApi
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content9
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.BookPayRequest
import com.welvalor.memorizewords.response.AllBookResponse
import com.welvalor.memorizewords.response.WXBookPayResponse
import java.io.File
import kotlinx.coroutines.launch

class BookActivityModel(application: Application) : SubjectModel(application) {

    /**
     * The same list instance is handed to listeners, so a caller holding it sees it emptied at the
     * start of the next `getAllBook` call.
     */
    internal val content = arrayListOf<Content9>()
    var selectedBook: Content? = null
    var cachePayBook: Content? = null
    /**
     * Created on first use and shared by the book load, pay and pay-state requests.
     */
    internal val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    var ids = ""

    /**
     * The list is cleared before the request and again on success, so a failed load leaves it
     * empty, hides loading and never calls the listener.
     */
    fun getAllBook(lifecycleOwner: LifecycleOwner, listener: (ArrayList<Content9>) -> Unit) {
        showLoading()
        content.clear()

        EasyHttp.get(lifecycleOwner)
            .api(BooksDataListBooksDataApi())
            .request(object : OnHttpListener<BaseInfo<ArrayList<AllBookResponse>>> {
                override fun onHttpSuccess(result: BaseInfo<ArrayList<AllBookResponse>>) {
                    content.clear()
                    result.data?.forEach {
                        // An id not registered in Global.bookCovers gets the default cover; only a
                        // book without an id, which has no cover, is skipped.
                        val cover = Global.bookCovers[it.id] ?: return@forEach
                        // A missing id or name becomes an empty string, and the book count is
                        // copied as it is.
                        content.add(
                            Content9(
                                cover,
                                it.id ?: "",
                                it.bookName ?: "",
                                it.englishBooksNum,
                                childs = arrayListOf()
                            )
                        )
                    }
                    // The listener runs before loading is hidden, with the list just filled.
                    listener(content)
                    hideLoading()
                }

                override fun onHttpFail(throwable: Throwable) {
                    hideLoading()
                }
            })
    }

    /**
     * Fetches the books of one group by its id and rebuilds `request.childs` in place, so the
     * caller's `Content9` object is changed directly.
     */
    fun getBook(request: Content9, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getBook(arrayListOf(request.id)) }, {
                request.childs.clear()
                it.forEach {
                    request.childs.add(
                        Content(
                            eid = it.id ?: "",
                            icon = request.icon,
                            des = it.englishBooksName ?: "",
                            count = (it.wordNum ?: "0").toString(),// wordNum has no fixed type, so it is turned into text
                            price = if (userVip) "免费" else {
                                // Only an exact `0f` counts as free for a non-VIP user; any other
                                // price, such as `12.5f`, is shown as its number text, `"12.5"`.
                                if (it.price == 0f) "免费" else it.price.toString()
                            },
                            isDownload = File(Global.getDownloadsDirectoryBookPath(it.id ?: "")).isDirectory,
                            isBuy = it.isBuyEnglishBooks == 1
                        )
                    )
                }
                // The group is marked selected only after its books are filled in, so the listener
                // sees both changes together.
                request.selected = true
                listener()
                hideLoading()
            })
        }
    }

    /**
     * `position` is passed back unchanged so the caller can match the reply to its list row; no
     * loading state is shown.
     */
    fun wxPay(position: Int, request: BookPayRequest, listener: (Int, WXBookPayResponse) -> Unit) {
        viewModelScope.launch {
            get({ api.wxBookPay(request) }, {
                listener(position, it)
            })
        }
    }

    fun aliPay(position: Int, request: BookPayRequest, listener: (Int, String) -> Unit) {
        viewModelScope.launch {
            get({ api.aliBookPay(request) }, {
                listener(position, it)
            })
        }
    }

    /**
     * A null book returns at once with no request and leaves `cachePayBook` as it was; otherwise
     * `cachePayBook` is cleared before the check is sent.
     */
    fun checkBookPayState(position: Int, request: Content?, listener: (Int, Content) -> Unit) {
        request ?: return
        cachePayBook = null
        viewModelScope.launch {
            get({ api.checkBookPayState(request.eid) }, {
                // `isBuy` is only ever set to true here, so a false reply leaves an earlier
                // purchase mark in place, and the same object goes to the listener.
                if (it) {
                    request.isBuy = true
                }
                listener(position, request)
            })
        }

    }
}
