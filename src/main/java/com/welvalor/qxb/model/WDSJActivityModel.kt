/*
 * Backs a page that lists AI-generated personalised papers. getContent picks a grade and a subject
 * from stored user data and builds two fixed category entries, then fetches the paper list with
 * getPaper. delete removes the selected papers and fetches the list again. getPaper(paperName,
 * listener) loads one paper's questions into the shared paper object and then calls the listener.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.DeletePaper2
import com.welvalor.qxb.request.GetPaper2
import com.welvalor.qxb.response.GetPaperResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WDSJActivityModel(application: Application) : SubjectModel(application) {
    private val api: MainApi by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }
    /**
     * Stays empty until getContent fills it. getPaper uses userGradeSelected instead while it is
     * empty.
     */
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    val subject = arrayListOf<Content>()
    val category = arrayListOf<Content>()
    var subjectSelected: Content? = null
    /**
     * Set to true once getContent has rebuilt the subject and category lists.
     */
    val refresh = MutableLiveData<Boolean>()
    val aiwdsjRefresh = MutableLiveData<GetPaperResponse>()
    /**
     * Reused for every detail load: its problems list is cleared and refilled each time.
     */
    val paper = Paper6()

    /**
     * 获取页面内容
     */
    fun getContent() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // A selected grade wins, and the first stored grade is the fallback. If neither
            // exists, gradeId and gradeName keep their earlier values.
            val gradeSelected = userGradeSelected
            if (gradeSelected == null) {
                userGrade?.let {
                    if (it.isNotEmpty()) {
                        gradeId = it[0].id
                        gradeName = it[0].des
                    }
                }
            } else {
                gradeId = gradeSelected.id
                gradeName = gradeSelected.des
            }
            subject.clear()
            userSubject?.contents?.forEach {
                // Flags are reset so that only the first subject ends up selected.
                it.isSelected = false
                subject.add(it)
            }
            // With no stored subjects, subjectId and subjectSelected keep their earlier values.
            if (subject.isNotEmpty()) {
                subject[0].id.let { id ->
                    subjectId = id
                    subject[0].isSelected = true
                    subjectSelected = subject[0]
                }
            }
            // The two categories are rebuilt each call, with the first one selected.
            category.clear()
            category.add(
                Content(
                    isSelected = true,
                    des = "未掌握知识点"
                )
            )
            category.add(
                Content(
                    isSelected = false,
                    des = "历史错误"
                )
            )
            // Posts refresh and starts the paper request only after the lists are filled, so the
            // request uses the new subjectId.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
                getPaper()
            }
        }
    }

    /**
     * 获取AI个性试卷
     */
    fun getPaper() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPaper(GetPaper2(
                    if (gradeId.isEmpty()) {
                        userGradeSelected?.id ?: ""
                    } else {
                        gradeId
                    }, null, 999, 0, "", "", "", "", arrayListOf(subjectId)))
            }, {
                aiwdsjRefresh.value = it
                hideLoading()
            })
        }
    }

    /**
     * 删除选中试卷
     */
    fun delete() {
        val ids = arrayListOf<String>()
        // Collects the selected papers. A null id is sent as an empty string.
        aiwdsjRefresh.value?.content?.forEach {
            if (it.isSelected) {
                ids.add(it.id ?: "")
            }
        }
        // When nothing is selected, no loading is shown and no request is made.
        if (ids.isEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            update({
                api.deletePaper(DeletePaper2(ids))
            }, {
                // The list is fetched again after a successful delete.
                getPaper()
            })
        }
    }

    /**
     * 获取AI个性试卷的试题
     */
    fun getPaper(paperName: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                api.getAIPaperDetails(paperName)
            }, {
                paper.name = paperName
                val problems = paper.problems as ArrayList<Paper6.ProblemsBean>
                problems.clear()
                // Each detail maps to a ProblemsBean: null text fields become empty strings, and
                // the other arguments are fixed at 0, "", false and false.
                it.forEach { paperDetail ->
                    problems.add(Paper6.ProblemsBean(
                        paperDetail.paperId ?: "",
                        0,
                        "",
                        paperDetail.stemTitle ?: "",
                        paperDetail.stemAnswer ?: "",
                        paperDetail.stemAnswerWays ?: "",
                        false,
                        false
                    ))
                }
                // Runs only after paper has been refilled. hideLoading is left to complete.
                listener()
            }, complete = {
                hideLoading()
            })
        }
    }
}
