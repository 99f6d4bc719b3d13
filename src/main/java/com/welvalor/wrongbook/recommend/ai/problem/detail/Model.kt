/*
 * Converts the problem and answer strings to Spanned text on the IO dispatcher, limited by
 * maxWidth, then sets refresh on the main thread. Observers should read problem and answer only
 * after refresh fires, because both stay null until then.
 */
package com.welvalor.wrongbook.recommend.ai.problem.detail

import android.app.Application
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getHtml
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(
    application: Application
) : BaseModel(application) {

    var problem: Spanned? = null

    var answer: Spanned? = null

    //最大宽度
    private val maxWidth = getDp(662)

    val refresh = MutableLiveData<Boolean>()

    /* 获取内容 */
    fun getContent(problem: String, answer: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            this@Model.problem = problem.getHtml(maxWidth)
            this@Model.answer = answer.getHtml(maxWidth)
            // LiveData.value must be set on the main thread, so refresh and hideLoading switch
            // back here.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }

}
