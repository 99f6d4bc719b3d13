/*
 * Loads a paper's question details, picking the AI or regular endpoint by the ai flag. Items are
 * prepared on the IO dispatcher, then copied into paper on the main thread, where paperSuccess
 * tells observers to read it.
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
import com.evrorel.display.extension.getDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaperSettingActivityModel(application: Application) : CoreModel(application) {

    val api by lazy { RetrofitClient.instance.create(RecommendApi::class.java) }

    /**
     * Both title and ai are read when getDetails runs, so set them before calling it.
     */
    var title = ""
    var ai = false

    val paper = arrayListOf<PaperDetail>()
    val paperSuccess = MutableLiveData<Boolean>()

    var maxWidth = 628.getDp()

    fun getDetails() {
        showLoading()

        viewModelScope.launch {
            get({
                if (ai) api.getAIPaperDetails(title) else api.getPaperDetails(title)
            }, {
                // Per-item HTML conversion runs here, off the main thread.
                launch(Dispatchers.IO) {
                    // Built into a fresh list so a repeated getDetails call replaces the list
                    // instead of appending duplicates.
                    val list = arrayListOf<PaperDetail>()
                    it.forEach {
                        // Items with no stem title show their image path as picture instead.
                        if (it.stemTitle.isNullOrEmpty()) {
                            it.picture = "" + it.stemImgPath
                        }
                        it.stemTitle?.let { stemTitle ->
                            it.stemTitleShow = stemTitle.getHtml(maxWidth)
                        }
                        it.size = 4

                        list.add(it)
                    }
                    // LiveData.value must be set on the main thread, and swapping the list there
                    // keeps observers from seeing it half filled.
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(list)
                        paperSuccess.value = true
                    }
                }
            }) {
                // Passed to get as its last block, matching showLoading above.
                hideLoading()
            }
        }
    }
}
