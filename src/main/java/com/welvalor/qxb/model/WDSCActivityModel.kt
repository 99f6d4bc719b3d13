/*
 * Loads a screen's grade, subject and category choices from stored user settings, and fetches a
 * list of items from the network. getContent fills the three lists on the IO dispatcher and marks
 * the first entries as selected. It then sets refresh on the main thread. getAIWDSC fetches one
 * page of up to 999 items and renders each stem as HTML sized to maxWidth. It shortens each
 * createTime and then posts the response to aiwdscRefresh. Each method calls showLoading first and
 * calls hideLoading on the main thread after posting its LiveData.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.PageRequest
import com.welvalor.qxb.response.AIWDSCResponse
import com.evrorel.display.extension.getDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WDSCActivityModel(application: Application) : SubjectModel(application) {

    /**
     * api
     * */
    private val api by lazy { RetrofitClient.getInstance().create(MainApi::class.java) }

    /**
     * 学段
     * */
    var educationId = ""

    /**
     * 年级id
     * */
    var gradeId = ""

    /**
     * 年级name
     * */
    var gradeName = ""

    /**
     * 年级数据
     * */
    val grade = arrayListOf<Content>()

    /**
     * 年级已选
     * */
    var gradeSelected: Content? = null

    /**
     * 学科id
     * */
    var subjectId = ""

    /**
     * 学科name
     * */
    var subjectName = ""

    /**
     * 学科数据
     * */
    val subject = arrayListOf<Content>()

    /**
     * 学科已选
     * */
    var subjectSelected: Content? = null

    /**
     * 知识点类别
     * */
    val category = arrayListOf<Content>()

    /**
     * 刷新
     * */
    val refresh = MutableLiveData<Boolean>()

    /**
     * Clears and rebuilds grade, subject and category on every call, so repeated calls do not
     * duplicate entries.
     */
    fun getContent() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            grade.clear()
            getUserGrade()?.let { userGrade ->
                userGrade.forEach { content ->
                    if (Global.isPrimarySchool(content.id)) {
                        //小学移除前四项
                        content.childs?.let { childs ->
                            (childs as? ArrayList)?.run {
                                // Each removeAt(0) drops the current first child, so four calls
                                // remove the first four children. A list with fewer than four
                                // children throws IndexOutOfBoundsException. Only a child list
                                // that is an ArrayList is changed.
                                removeAt(0)
                                removeAt(0)
                                removeAt(0)
                                removeAt(0)
                            }
                        }
                    }
                    grade.add(content)
                }
            }

            subject.clear()
            getUserSubject()?.contents?.forEach { content ->
                content.isSelected = false
                subject.add(content)
            }

            //默认数据
            grade.takeIf { it.isNotEmpty() }?.let { data ->
                data[0].also {
                    it.isSelected = true
                    // If the first grade group has no children, gradeId, gradeName and
                    // gradeSelected keep their earlier values.
                    it.childs?.takeIf { it.isNotEmpty() }?.let { childs ->
                        gradeId = childs[0].id
                        gradeName = childs[0].des
                        childs[0].isSelected = true
                        gradeSelected = childs[0]
                    }
                }
            }

            // Every subject was deselected while being added, so after this only the first subject
            // is marked selected.
            subject.takeIf { it.isNotEmpty() }?.let { data ->
                data[0].also {
                    subjectId = it.id
                    subjectName = it.des
                    it.isSelected = true
                    subjectSelected = it
                }
            }

            category.clear()
            // The two categories are fixed, and the first one starts selected.
            category.add(Content(des = "未掌握知识点", isSelected = true))
            category.add(Content(des = "历史错误", isSelected = false))

            // Setting a LiveData value must happen on the main thread, so this runs as a child
            // coroutine on Main after the lists are filled.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }

    /**
     * 最大宽度
     */
    var maxWidth = 428.getDp()

    /**
     * 数据
     */
    val aiwdscRefresh = MutableLiveData<AIWDSCResponse>()

    /**
     * type is passed through unchanged, and null ids are sent as they are.
     */
    fun getAIWDSC(type: Int, gradeId: String? = null, subjectId: String? = null) {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAIWDSC(
                    type,
                    gradeId,
                    subjectId,
                    PageRequest(PageRequest.PageQueryDTO(1, 999), PageRequest.Sorters(true,""))
                )
            }, { data ->
                launch(Dispatchers.IO) {
                    data.list?.let { list ->
                        list.forEach {
                            // Items without a stemTitle keep their existing stemTitleShow.
                            it.stemTitle?.let { value ->
                                it.stemTitleShow = value.getHtml(maxWidth)
                            }
                            val createTime = it.createTime ?: ""
                            if (createTime.isNotEmpty()) {
                                // Keeps the text before the first "T" and swaps dashes for dots,
                                // so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy.MM.dd". A value without
                                // "T" only has its dashes replaced.
                                it.createTime = createTime.split("T")[0].replace("-", ".")
                            }
                        }
                    }

                    // Posts the response only after every item has been rewritten on IO, so
                    // observers see the processed fields.
                    launch(Dispatchers.Main) {
                        aiwdscRefresh.value = data
                        hideLoading()
                    }
                }
            })
        }
    }
}
