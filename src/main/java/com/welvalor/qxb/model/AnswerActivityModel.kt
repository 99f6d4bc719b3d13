/*
 * Holds the paper being answered and its flags, and sends three requests through get in
 * viewModelScope, each showing loading first and hiding it in the callback given to get.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class AnswerActivityModel(application: Application) : SubjectModel(application) {

    private val api: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    var paper = Paper6()

    /**
     * Read fresh on each access; selectIndex must be a valid index into problems.
     */
    val problem: Paper6.ProblemsBean get() = paper.problems[paper.selectIndex]

    var gradeId = ""
    var preview = false
    var eliminateProblem = false

    fun aictbxmct(id: String) {
        // Does nothing, and shows no loading, unless eliminateProblem is set.
        if (eliminateProblem.not()) return
        showLoading()
        viewModelScope.launch { get({ api.aictbxmct(id) }, { hideLoading() }) }
    }

    fun aictbxmctsc(id: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.aictbxmctsc(id) }, {
                // The listener runs before loading is hidden, in the same callback.
                listener()
                hideLoading()
            })
        }
    }

    fun collection(id: String, state: Int) {
        showLoading()
        viewModelScope.launch { get({ api.aidtsc(id, state) }, { hideLoading() }) }
    }

    /**
     * Set once, when the model is created.
     */
    var startTimestamp = System.currentTimeMillis()
}
