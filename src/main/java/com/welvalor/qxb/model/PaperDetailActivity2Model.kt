/*
 * Loads the details of the paper named by title and prepares each item for display. getDetails
 * fetches the list through WordApi and turns stem text into HTML bounded by maxWidth on the IO
 * dispatcher. It then replaces paper on the main thread and sets paperSuccess to true for
 * observers. Set title before calling getDetails.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.PaperDetail
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaperDetailActivity2Model(application: Application) : CoreModel(application) {
    val api by lazy {
        RetrofitClient.instance.create(WordApi::class.java)
    }

    var subjectId = ""

    /**
     * 题名
     */
    var title: String = ""

    /**
     * 试卷名
     */
    var name: String = ""

    /**
     * 当前试卷
     */
    val paper: ArrayList<PaperDetail> = arrayListOf()

    /**
     * 获取试卷标识
     */
    val paperSuccess = MutableLiveData<Boolean>()

    /**
     * 最大宽度
     */
    var maxWidth = 628.getDp()

    /**
     * 获取试题详情
     */
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPaperDetails(title)
            }, {
                launch(Dispatchers.IO) {
                    // Built into a fresh list and swapped in on Main, so the adapter never reads
                    // paper while it is being refilled.
                    val loaded = arrayListOf<PaperDetail>()
                    it.forEach {
                        // Items with no stem text fall back to their image path; a null
                        // stemImgPath becomes the string "null" through string concatenation.
                        if (it.stemTitle.isNullOrEmpty()) {
                            it.picture = "" + it.stemImgPath
                        }
                        it.stemTitle?.let { it1 ->
                            it.stemTitleShow = it1.getHtml(maxWidth)
                        }
                        loaded.add(it)
                    }
                    // An empty result leaves subjectId at its previous value.
                    if (loaded.isNotEmpty())
                        subjectId = loaded[0].subjectId ?: ""

                    // Only this step touches paper and paperSuccess, keeping both on the main
                    // thread, where a LiveData value must be set.
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(loaded)
                        paperSuccess.value = true
                    }
                }
            }, complete = {
                hideLoading()
            })
        }
    }
}
