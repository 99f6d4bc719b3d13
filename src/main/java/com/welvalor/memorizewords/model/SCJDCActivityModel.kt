/*
 * Loads the word books of one category and then the words of the chosen book, publishing the book
 * name, word count and a completion flag through LiveData. getAllBooK rebuilds xzsjContent, picks
 * currentBook and chains into getContent, which fills contents using the book id and the sort
 * field. addAllBook and deleteAllBook run the network call and then reload the book list.
 * addAllBook first stores the new book's name in cacheAddBookName, so the reload selects that
 * book. getSort_2 fills the menu lists used to edit books and to pick a sort order.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content5
import com.welvalor.memorizewords.bean.Content6
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.AddAllBookRequest
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.request.QBDCRequest
import kotlinx.coroutines.launch

class SCJDCActivityModel(app: Application) : SubjectModel(app) {


    /**
     * Lazy, so the API object is built on first use rather than when the model is constructed.
     */
    private val api by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    var xzsjContent = arrayListOf<Content>()
    var currentBook: Content? = null
    var editContent = arrayListOf<Content6>()
    var sortContent = arrayListOf<Content7>()
    var contents = arrayListOf<Content5>()
    var category = 3
    /**
     * Sent as the sorter name in getContent, always descending; the values offered are the ids in
     * sortContent.
     */
    var sort = "ID"
    var name = MutableLiveData<String>()
    var count = MutableLiveData<Int>()
    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * Set by addAllBook, then used once and cleared by getAllBooK.
     */
    var cacheAddBookName = ""

    fun getAllBooK() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAllBook(category)
            }, {
                xzsjContent.clear()
                currentBook = null
                it.forEach {
                    val contentItem = Content(
                        id = it.id ?: "",
                        des = it.wordBookName ?: "",
                        count = "共" + (it.wordBookVocabularyNum ?: 0) + "个单词",
                        wordBankType = it.wordBookType,
                        isDefault = it.wordBookDefault == 1
                    )
                    // If several items report selected, the last one becomes currentBook.
                    if (contentItem.isSelected) currentBook = contentItem
                    xzsjContent.add(contentItem)
                }
                // Returns before the index-0 fallback below, which would fail on an empty list;
                // getContent is skipped, so contents, count and name are reset here.
                if (it.isEmpty()) {
                    contents.clear()
                    count.value = 0
                    name.value = ""
                    contentSuccess.value = true
                    hideLoading()
                    return@get
                }
                // With nothing selected, the first book is made default and selected; for books A
                // and B neither selected, A becomes currentBook.
                if (currentBook == null) {
                    xzsjContent[0].isDefault = true
                    xzsjContent[0].isSelected = true
                    currentBook = xzsjContent[0]
                }
                // Matching is by des, so with duplicate names the last match wins. With no match
                // every book is deselected, but currentBook keeps its earlier value.
                if (cacheAddBookName.isNotEmpty()) {
                    xzsjContent.forEach {
                        it.isSelected = cacheAddBookName == it.des
                        if (it.isSelected) currentBook = it
                    }
                    cacheAddBookName = ""
                }
                // A default book named Basic shows as "(默认)Basic".
                name.value = currentBook?.let { book ->
                    if (book.isDefault) "(默认)" + book.des else book.des
                }
                getContent()
            })
        }
    }


    /**
     * Entries are added to whatever the lists already hold; nothing here clears them.
     */
    fun getSort_2() {
        viewModelScope.launch {
            editContent.add(Content6("", "编辑分组"))
            editContent.add(Content6("", "设为默认值"))
            editContent.add(Content6("", "修改名称"))
            editContent.add(Content6("", "删除"))
            editContent.add(Content6("", "新建"))


            // Marked selected so the menu matches the initial sort value "ID".
            sortContent.add(Content7("ID", "默认排序", true))
            sortContent.add(Content7("create_time", "时间排序"))
            sortContent.add(Content7("words_code", "字母排序"))
        }
    }


    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({
                // A single page of up to 999 words; anything beyond that is not fetched.
                val pageQueryDTO = QBDCRequest.PageQueryDTO(
                    pageNo = 1,
                    pageSize = 999
                )
                val sorters = QBDCRequest.Sorters(
                    asc = false,
                    name = sort
                )

                val qbdcRequest = QBDCRequest(
                    pageQueryDTO,
                    sorters
                )
                // Without a currentBook the request goes out with an empty id.
                api.getSCJDC(
                    currentBook?.id ?: "",
                    qbdcRequest
                )
            }, {
                contents.clear()
                it?.list?.forEach {
                    contents.add(
                        Content5(
                            id = ((if (it.vocabularys?.easyWord == 2) it.vocabularys?.infoId else it.vocabularyId) ?: "").toString(),
                            name = it.vocabularys?.wordsCode ?: "",
                            soundmark = it.vocabularys?.pronUk ?: "",
                            audio = it.vocabularys?.soundUk ?: "",
                            explain = it.vocabularys?.wordsName ?: "",
                            false,
                            bankType = it.vocabularys?.easyWord
                        )
                    )
                }
                // A null response or null list reports 0.
                count.value = it?.list?.size ?: 0
                contentSuccess.value = true
                hideLoading()
            })
        }
    }

    fun addAllBook(request: AddAllBookRequest) {
        showLoading()
        viewModelScope.launch {
            update({
                api.addAllBook(request)
            }, {
                // getAllBooK selects the book whose des equals this name, so the new book becomes
                // current after the reload.
                cacheAddBookName = request.wordBookName ?: ""
                getAllBooK()
            })
        }
    }

    fun deleteAllBook(id: String) {
        showLoading()
        viewModelScope.launch {
            update({
                api.deleteAllBook(
                    Ids(arrayListOf(id))
                )
            }, {
                // The reload resets currentBook, so after deleting the current book another book
                // is selected, by default the first one.
                getAllBooK()
            })
        }
    }

}
