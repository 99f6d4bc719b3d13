/*
 * Loads the grade and subject lists for a screen, marks a default selection in each, then fetches
 * data for the chosen subject. getContent fills the lists off the main thread, posts refresh, then
 * calls getAICTB, which stores the subject id in subjectId and posts the response through
 * aictbRefresh. getPaper later reuses that stored subjectId with an item id and type, rebuilds the
 * problems of the shared paper object and runs the caller's listener.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.AICTBResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CTBActivityModel(application: Application) : SubjectModel(application) {
    private val api by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }

    var educationId = ""

    var gradeId = ""
    var gradeName = ""
    var gradeSelected: Content? = null
    val grade = ArrayList<Content>()

    var subjectId = ""
    var subjectName = ""
    var subjectSelected: Content? = null
    val subject = ArrayList<Content>()

    val refresh = MutableLiveData<Boolean>()
    val aictbRefresh = MutableLiveData<AICTBResponse>()
    val paper = Paper6()

    fun getContent() {
        showLoading()
        // The lists are rebuilt on an IO coroutine, and observers are told only afterwards on
        // Main, so the UI should read grade and subject after refresh fires.
        viewModelScope.launch(Dispatchers.IO) {
            grade.clear()
            getUserGrade()?.forEach {
                grade.add(it)
            }
            subject.clear()
            getUserSubject()?.contents?.forEach {
                // Flags are cleared first so that only the first subject ends up selected.
                it.isSelected = false
                subject.add(it)
            }
            if (grade.isNotEmpty()) {
                grade[0].isSelected = true
                // The default grade is the first child of the first grade; if that grade has no
                // children, gradeId and gradeSelected keep their previous values.
                if (grade[0].childs?.isNotEmpty() == true) {
                    grade[0].childs!![0].apply {
                        gradeId = id
                        isSelected = true
                        gradeSelected = this
                    }
                }
            }
            if (subject.isNotEmpty()) {
                subject[0].apply {
                    subjectId = id
                    isSelected = true
                    subjectSelected = this
                }
            }
            // LiveData.value must be set on the main thread, so this runs on Main before the
            // subject fetch starts.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
                getAICTB(subjectId)
            }
        }

    }

    fun getAICTB(id: String) {
        // Stored before the request so that a later getPaper call sends the same subject.
        subjectId = id
        showLoading()
        viewModelScope.launch {
            get({ api.getAICTB(id) }, {
                aictbRefresh.value = it
                hideLoading()
            })
        }
    }

    /**
     * name defaults to "错题本" and is written into paper.name once the request succeeds.
     */
    fun getPaper(name: String = "错题本", id: String, type: Int, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getAICTBCT(id, type, subjectId) }, {
                paper.name = name
                // The cast requires problems to be an ArrayList; earlier problems are cleared before
                // the new ones are added.
                val list = paper.problems as ArrayList<Paper6.ProblemsBean>
                list.clear()
                it.forEach { aictbctList ->
                    list.add(
                        Paper6.ProblemsBean(
                            aictbctList.id ?: "",
                            0,
                            aictbctList.rightOrWrongName ?: "",
                            aictbctList.stemTitle ?: "",
                            aictbctList.stemAnswer ?: "",
                            aictbctList.stemAnswerWays ?: "",
                            false,
                            false
                        )
                    )
                }
                // listener runs only after the problem list has been refilled, so the caller can
                // read paper right away.
                listener()
            }) {
                hideLoading()
            }
        }
    }
}
