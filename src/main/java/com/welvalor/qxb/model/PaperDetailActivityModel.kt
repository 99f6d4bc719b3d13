/*
 * Fetches paper items for title, renders each stem title to HTML on the IO dispatcher, then
 * replaces the contents of paper on the main thread and sets paperSuccess. Set title and maxWidth
 * before calling getDetails, and have observers read paper when paperSuccess fires.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.PaperDetail
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaperDetailActivityModel(application: Application) : CoreModel(application) {

    val api by lazy { RetrofitClient.instance.create(RecommendApi::class.java) }

    var title = ""
    var name = ""
    val paper = arrayListOf<PaperDetail>()
    val paperSuccess = MutableLiveData<Boolean>()

    /**
     * Width limit passed to getHtml for each stem title while the results are processed.
     */
    var maxWidth = 628.dp

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAIPaperDetails(title)
            }, { result ->
                launch(Dispatchers.IO) {
                    // Results go into a local list first so that paper, which the UI reads, is not
                    // changed off the main thread.
                    val list = arrayListOf<PaperDetail>()
                    result.forEach {
                        // Items with a null or empty stem title get their picture from stemImgPath
                        // instead.
                        if (it.stemTitle.isNullOrEmpty()) {
                            it.picture = "${it.stemImgPath}"
                        }
                        it.apply {
                            stemTitle?.let { title -> stemTitleShow = title.getHtml(maxWidth) }
                        }
                        list.add(it)
                    }
                    // LiveData.value may only be set on the main thread, so the list is replaced
                    // and the signal sent back on Main, where the adapter reads it.
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(list)
                        paperSuccess.value = true
                    }
                }
            }) {
                // Hides the loading indicator shown at the start of getDetails.
                hideLoading()
            }
        }
    }
}
