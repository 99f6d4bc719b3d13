/*
 * Loads the question list for a paper by title through the word Api and converts each question's
 * stem markup for display on the IO dispatcher. It then publishes the list and its subject id on
 * the main thread and signals paperSuccess. Set title, and maxWidth if needed, before calling
 * getDetails.
 */
package com.welvalor.wrongbook.word.detail.paper

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.api.Api
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var subjectId = ""

    var title = ""

    var name = ""

    /**
     * paper is cleared and refilled only on the main thread, so observers never see a half-built
     * list.
     */
    val paper: ArrayList<GetPaper.GetPaperItem> = arrayListOf()

    val paperSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var maxWidth = 628.dp

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPaperDetails(title)
            }, { result ->
                launch(Dispatchers.IO) {
                    val items = arrayListOf<GetPaper.GetPaperItem>()
                    for (item in result) {
                        // Items with no stem text fall back to the stem image path as their
                        // picture.
                        if (item.stemTitle.isNullOrEmpty()) {
                            item.picture = "${item.stemImgPath}"
                        }
                        item.stemTitle?.let {
                            // getHtml receives maxWidth, so a new width must be set before
                            // getDetails to take effect.
                            item.stemTitleShow = it.getHtml(maxWidth)
                        }
                        items.add(item)
                    }
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(items)
                        if (paper.isNotEmpty()) {
                            // subjectId comes from the first item, and an empty result keeps the
                            // previous subjectId.
                            subjectId = paper[0].subjectId ?: ""
                        }
                        // paperSuccess becomes true even when the result list is empty.
                        paperSuccess.value = true
                    }
                }
            }) {
                hideLoading()
            }
        }
    }
}
