/*
 * Loads the paper list for the selected subject into one Content9 and signals the view through
 * refresh. The init block picks the first stored subject as the default, so subjectId is set
 * before any load. getNewPaperList starts over at page 0 and rebuilds content, while
 * getNewPaperListMore advances page before its request.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content9
import com.welvalor.qxb.bean.Paper3
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class PaperActivity3Model(application: Application) : CoreModel(application) {

    internal val api by lazy { RetrofitClient.getInstance().create(RecommendApi::class.java) }

    /**
     * Stays empty if init finds no stored subject, and requests then go out with an empty id.
     */
    var subjectId = ""

    //科目列表
    val subject = arrayListOf<Content>()
    val content = Content9()

    // 刷新
    val refresh = MutableLiveData<Boolean>()

    init {
        userSubject?.contents?.let {
            if (it.size > 0) {
                subjectId = it[0].id
                // Numbers subjects by position and selects only the first, e.g. three subjects get
                // indexes 0, 1, 2 with only 0 selected.
                it.forEachIndexed { index, content -> content.index = index;content.isSelected = index == 0 }
                subject.addAll(it)
            }
        }
    }

    /**
     * Zero-based page index shared by both loads.
     */
    var page = 0
    fun getNewPaperList() {
        showLoading()
        viewModelScope.launch {
            get({
                // Reset inside the request block so a fresh load always asks for page 0.
                page = 0
                api.getNewPaperList(subjectId = subjectId, page = page)
            }, { it1 ->
                content.init()
                content.addPaperTitle()
                if (it1.isEmpty()) {
                    content.addEmpty("暂无试卷")
                } else {
                    it1.forEach { item ->
                        content.addPaper(
                            Paper3(
                                item.topicId ?: "",
                                item.paperName ?: "",
                                item.createTime?.let { it.getDate() } ?: "",
                                arrayListOf("${item.subjectName}试卷", "名校试题")
                            )
                        )
                    }
                }
                refresh.value = true
                hideLoading()
            })
        }
    }

    fun getNewPaperListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // Incremented before the call, so the first further load after a reset asks for
                // page 1.
                page++
                api.getNewPaperList(subjectId = subjectId, page = page)
            }, { _ ->
                hideLoading()
            })
        }
    }
}
