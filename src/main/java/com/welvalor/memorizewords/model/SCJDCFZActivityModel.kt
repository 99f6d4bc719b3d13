/*
 * Loads the entries of the word book named by id into contents and reports each finished load
 * through contentSuccess. Set id and sort before calling getContent. Deleting words runs
 * getContent again once the delete succeeds.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.Ids
import com.welvalor.memorizewords.request.QBDCRequest
import com.welvalor.memorizewords.response.SCJDCResponse
import java.util.ArrayList
import kotlinx.coroutines.launch

class SCJDCFZActivityModel(application: Application) : SubjectModel(application) {

    private val api by lazy {   //通过retrofit 创建接口实例
        RetrofitClient.instance.create(MainApi::class.java)
    }

    //生词本id
    var id = ""

    //排序列表数据
    var sortContent = ArrayList<Content7>()

    //生词本内容数据
    var contents = ArrayList<SCJDCResponse.ListBean>()

    var sort = "ID"

    val contentSuccess = MutableLiveData<Boolean>()

    /**
     * The first option is flagged true and uses the same key "ID" that sort starts with.
     */
    fun getSort_2() {
        viewModelScope.launch {
            sortContent.add(Content7("ID", "默认排序", true))
            sortContent.add(Content7("create_time", "时间排序"))
            sortContent.add(Content7("words_code", "字母排序"))
        }
    }

    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({
                // Asks for page 1 with size 999, so one request returns up to 999 entries, ordered
                // by the current sort key.
                val qbdcRequest = QBDCRequest(
                    QBDCRequest.PageQueryDTO(
                        1, 999
                    ), QBDCRequest.Sorters(
                        true, sort
                    )
                )

                api.getSCJDC(id, qbdcRequest)
            }, {
                // Clearing first makes a reload replace the old entries instead of adding to them;
                // a null list leaves contents empty.
                contents.clear()

                it?.list?.apply {
                    contents.addAll(this)
                }

                contentSuccess.value = true
                hideLoading()
            })
        }

    }

    /**
     * 从单词本中删除单词
     */
    fun deleteWordInBook(ids: Ids) {
        showLoading()
        viewModelScope.launch {
            update({
                api.deleteWordInBook(ids)
            }, {
                // Refetches the book, so contents drops the deleted words and contentSuccess fires
                // again.
                getContent()
            })
        }
    }

}
