/*
 * Wraps the server calls behind the custom word book screen: paging books, creating, editing and
 * deleting books and units, importing word lists and recognising an uploaded file. Each public
 * method shows the loading indicator, launches a coroutine in viewModelScope and hands a request
 * lambda to the shared get or update helper. The caller's callbacks become the result handlers,
 * and dismissLoading becomes the complete handler. Because work runs in viewModelScope, pending
 * requests are cancelled when the model is cleared.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.AddCustomBook
import com.welvalor.memorizewords.bean.AddCustomBookUnit
import com.welvalor.memorizewords.bean.AddCustomBookWordList
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.bean.EditCustomBookUnit
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.ChatRecognitionBean
import com.welvalor.memorizewords.response.CustomBookImportWordsBean
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 自定义单词本
 */
class CustomWordsBookActivityModel(application: Application) :
    BaseModel(application) {
    /**
     * Built from the shared RetrofitClient instance on first access and reused by every later
     * request; the lazy delegate is synchronized by default, so concurrent first calls still
     * create one service.
     */
    internal val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    /**
     * Page size sent with every paging query; asking for page 3, for example, requests up to 10
     * books for that page.
     */
    val SIZE = 10

    /**
     * 分页查询自定义书
     */
    fun customBookPagingQuery(
        page: Int,
        onSuccess: (CustomBookPagingQueryBean) -> Unit,
        onError: (Error) -> Unit,
    ) {
        // This is the only method here that forwards a failure callback; the others pass just
        // onSuccess and the complete handler.
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.customBookPagingQuery(page, SIZE) },
                { onSuccess(it) },
                { onError(it) },
                { dismissLoading() }
            )
        }
    }

    /**
     * 根据书籍查询单元
     */
    fun customBookQueryUnit(
        bookId: String,
        onSuccess: (MutableList<CustomBookUnitResponse>) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Uses update rather than get, and copies the returned units into a MutableList so the
            // callback receives a list it may modify.
            update(
                { mainApi.customBookQueryUnit(bookId) },
                { onSuccess(it.toMutableList()) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 添加自定义书和单元单词
     */
    fun addCustomBookWord(
        addCustomBookWordList: AddCustomBookWordList,
        onSuccess: (CustomBookImportWordsBean) -> Unit
    ) {
        // The whole word list object goes out in one request, and the server's import result is
        // passed unchanged to onSuccess.
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.addCustomBookWord(addCustomBookWordList) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 添加自定义单词本
     */
    fun addCustomBook(
        bookName: String,
        bookDefault: Int,
        onSuccess: (AddCustomBook) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // bookDefault is sent as an Int here, whereas customBookAdd takes a Boolean and goes
            // through requestCustomBookAdd instead of mainApi.
            update(
                { mainApi.addCustomBook(bookName, bookDefault) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 添加自定义单词本单元
     */
    fun addCustomBookUnit(
        addCustomBookUnit: AddCustomBookUnit,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // The result is typed Any, so the caller learns only that the request succeeded, not
            // any unit data.
            update(
                { mainApi.addCustomBookUnit(addCustomBookUnit) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 编辑自定义单词本单元
     */
    fun editCustomBookUnit(
        addCustomBookUnit: EditCustomBookUnit,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // The parameter is named like the add request but carries an EditCustomBookUnit, which
            // goes to the edit endpoint.
            update(
                { mainApi.editCustomBookUnit(addCustomBookUnit) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }


    /**
     * 删除自定义单词本单元
     */
    fun delCustomBookUnit(
        unitId: String,
        onSuccess: (Any) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Removes a single unit by its id; the book itself is deleted separately by
            // customBookDeleteBook.
            update(
                { mainApi.delCustomBookUnit(unitId) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 添加自定义单词本
     */
    fun customBookAdd(
        bookName: String,
        bookDefault: Boolean,
        onSuccess: (CustomBookPagingQueryBean.ListBean) -> Unit
    ) {
        // Same purpose as addCustomBook, but it uses get and returns a ListBean, the same item
        // type that paging results contain, so the caller can insert it into its list directly.
        showLoading()
        viewModelScope.launch {
            get(
                { requestCustomBookAdd(bookName, bookDefault) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 编辑自定义单词本
     */
    fun customBookEdit(
        bookId: String, bookName: String, bookDefault: Int,
        onSuccess: (CustomBookPagingQueryBean.ListBean) -> Unit
    ) {
        // requestCustomBookEdit takes bookDefault first, so the arguments are reordered rather
        // than passed in this method's own order.
        showLoading()
        viewModelScope.launch {
            get(
                { requestCustomBookEdit(bookDefault, bookId, bookName) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Unlike customBookEdit, bookDefault may be null here and is forwarded as is to
     * requestCustomBookEdit.
     */
    fun customBookEdit2(
        bookId: String, bookName: String, bookDefault: Int?,
        onSuccess: (CustomBookPagingQueryBean.ListBean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Sends the same request as customBookEdit but passes it to update instead of get.
            update(
                { requestCustomBookEdit(bookDefault, bookId, bookName) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * Deletes a whole book by its id, and the callback receives the untyped result.
     */
    fun customBookDeleteBook(bookId: String, onSuccess: (Any) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                { mainApi.customBookDeleteBook(bookId) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }

    /**
     * 根据 path 进行识别
     */
    fun chatRecognition(
        path: String,
        onSuccess: (ChatRecognitionBean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Builds a multipart part named file whose file name is the last path segment, so
            // "/sdcard/a/img.jpg" is sent as "img.jpg". okhttp reads the file contents only when
            // the body is written.
            update(
                { mainApi.chatRecognition(MultipartBody.Part.createFormData("file", File(path).name, File(path).asRequestBody("multipart/form-data".toMediaType()))) },
                { onSuccess(it) },
                complete = { dismissLoading() }
            )
        }
    }
}
