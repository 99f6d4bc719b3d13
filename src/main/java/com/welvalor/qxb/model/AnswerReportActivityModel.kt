/*
 * Builds one batch request from the children of the current content, sends it through the lazily
 * created API, and publishes the reply on refresh. Set gradeId and content before calling aidtjj.
 * A loading indicator is shown at the start and hidden on both success and failure.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.JJRequest
import com.welvalor.qxb.response.JJResponse
import kotlinx.coroutines.launch

class AnswerReportActivityModel(application: Application) : SubjectModel(application) {

    private val api: MainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }

    /**
     * Fallback grade id, used when no stored grade is selected or when its id is empty.
     */
    var gradeId = ""

    var paper = Paper6()

    var content = Content()

    val refresh = MutableLiveData<JJResponse>()

    fun aidtjj() {
        showLoading()
        viewModelScope.launch {
            get({
                JJRequest().apply {
                    content.childs?.forEach {
                        // Counts 1 and 2 pass through unchanged, while any other count, such as 0
                        // or 3, is sent as 0.
                        val isCompleted = when (it.count.toInt()) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        }

                        // icon 除以 1000 向上取整
                        var score = it.icon / 1000
                        // Example: an icon of 2500 gives 2, and the remainder of 500 raises it to
                        // 3; an icon of 3000 stays at 3.
                        if (it.icon % 1000 > 0) score++

                        add(
                            JJRequest.JJRequestItem(
                                getUserGradeSelected()?.id?.ifEmpty { gradeId } ?: gradeId,
                                it.id,
                                isCompleted,
                                it.expandDes,
                                score
                            )
                        )
                    }
                }.run {
                    api.aidtjj(this)
                }
            }, {
                // The whole response goes to observers, who read each new value.
                refresh.value = it
                hideLoading()
            }, {
                hideLoading()
                it.message.toastWarning()
            })
        }
    }
}
