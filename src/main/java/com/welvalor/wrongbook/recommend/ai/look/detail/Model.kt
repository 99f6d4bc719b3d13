/*
 * Fetches the AI-recommended paper for the current title and renders each question stem to display
 * HTML on an IO coroutine. It then swaps the results into the shared paper list on Main and
 * signals paperSuccess. Callers set title before calling getDetails, and loading is hidden through
 * the get helper's finally callback.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.api.Api
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    /**
     * Created lazily, so the Retrofit service is built on the first getDetails call.
     */
    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var title = ""
    var name = ""
    val paper = arrayListOf<GetPaper.GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()

    /**
     * Width passed to getHtml for every stem, so it must be set before getDetails runs.
     */
    var maxWidth = getDp(628)

    /**获取AI智能推荐组卷*/
    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAIPaperDetails(title)
            }, {
                launch(Dispatchers.IO) {
                    // Built into a fresh list and swapped in on Main, so repeated calls do not
                    // duplicate items.
                    val loaded = arrayListOf<GetPaper.GetPaperItem>()
                    it.forEach { item ->
                        if (item.stemTitle.isNullOrEmpty()) {
                            // Stems without text fall back to their image path as the picture.
                            item.picture = "" + item.stemImgPath
                        }
                        item.stemTitle?.let { string ->
                            item.stemTitleShow = string.getHtml(maxWidth)
                        }
                        loaded.add(item)
                    }
                    launch(Dispatchers.Main) {
                        paper.clear()
                        paper.addAll(loaded)
                        // Set only after the swap, so observers read a complete list.
                        paperSuccess.value = true
                    }
                }
            }, finally = {
                hideLoading()
            })
        }
    }
}
