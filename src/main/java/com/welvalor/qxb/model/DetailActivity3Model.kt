/*
 * Turns the problem and answer markup into Spanned text on the IO dispatcher, stores both in
 * fields, then on the main thread sets refresh to true and hides the loading indicator.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getHtml
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailActivity3Model(application: Application) : CoreModel(application) {

    /**
     * One width limit, passed to getHtml for both the problem and the answer.
     */
    private val maxWidth = 662.dp
    var problem: Spanned? = null
    var answer: Spanned? = null
    val refresh = MutableLiveData<Boolean>()

    fun getContent(problem: String, answer: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Both fields are written on a background thread, so observers should read them only
            // after refresh fires below.
            this@DetailActivity3Model.problem = problem.getHtml(maxWidth)
            this@DetailActivity3Model.answer = answer.getHtml(maxWidth)
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }
}
