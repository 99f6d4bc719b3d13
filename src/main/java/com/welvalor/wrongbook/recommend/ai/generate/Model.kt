/*
 * Collects the settings for an AI-generated practice paper and sends them to the server. init runs
 * on an IO coroutine and fills the grade, education system and subject from the user's saved
 * choices. It then switches to the main thread to run the caller's callback, request the weakness
 * count and load problem types, and it hides the loader once the problem types arrive.
 * getSmartPaper and getAdvancedPaper send the same shared fields, plus a question count or a
 * stem-type list, and call back on success.
 */
package com.welvalor.wrongbook.recommend.ai.generate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.recommend.ai.generate.request.AIAdvancedPaper
import com.welvalor.wrongbook.recommend.ai.generate.request.AISmartPaper
import com.welvalor.wrongbook.recommend.model.Model as BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    /**
     * weakFlag and bookFlag are passed unchanged into both paper requests.
     */
    var weakFlag = 0

    var bookFlag = 0

    /**
     * 组卷难度
     */
    var difficulty = 0

    /**
     * 试卷名称
     */
    var paperName = MutableLiveData<String>()

    /**
     * 教育体系
     */
    var educationId = ""

    /**
     * 年级id
     */
    var gradeId = ""

    /**
     * 年级名称
     */
    var gradeName = ""

    /**
     * 学科id
     */
    var subjectId = ""

    /**
     * 学科名称
     */
    var subjectName = ""

    /**
     * Chapter ids sent with both paper requests; the list starts empty and only grows if callers
     * fill it.
     */
    var chapter = arrayListOf<String>()

    /**
     * true: 薄弱知识点为空
     * false: 不为空
     */
    var weaknessesCount = MutableLiveData<Boolean>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            userGrade?.contents?.let { grades ->
                userGradeSelected?.let { grade ->
                    gradeId = grade.id
                    gradeName = grade.des
                    // The education system is the parent grade group at parentIndex; with 3 groups
                    // and parentIndex 3, the check leaves educationId as it was.
                    if (grade.parentIndex < grades.size) {
                        educationId = grades[grade.parentIndex].id
                    }
                }
            }
            userSubject?.contents?.let {
                // Only the first subject in the stored list becomes the default subject.
                it[0]?.let { subject ->
                    subjectId = subject.id
                    subjectName = subject.des
                }
            }
            // These run after the ids above are set, so getProblemType receives the filled
            // subjectId and educationId.
            launch(Dispatchers.Main) {
                complete()
                getWeaknessesCount()
                getProblemType(subjectId, educationId) {
                    hideLoading()
                }
            }
        }
    }

    fun getSmartPaper(count: Int, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                api.getAISmartPaper(
                    AISmartPaper(
                        weakFlag, bookFlag, difficulty, gradeId, paperName.value, chapter,
                        subjectId, count
                    )
                )
            }, {
                paper()
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getAdvancedPaper(stemType: ArrayList<AIAdvancedPaper.StemType>, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                api.getAIAdvancedPaper(
                    AIAdvancedPaper(
                        weakFlag, bookFlag, difficulty, gradeId, paperName.value, chapter,
                        subjectId, stemType
                    )
                )
            }, {
                paper()
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * 生成组卷名称
     */
    fun getPaperName() {
        // Built from subjectName, so it needs init to have set the subject first.
        paperName.value = subjectName.getPaperName()
    }

    private fun getWeaknessesCount() {
        viewModelScope.launch {
            get({ api.getWeaknessesCount() }, {
                // A count of 0 stores true and 5 stores false, so observers learn whether any weak
                // points exist.
                weaknessesCount.value = it == 0
            })
        }
    }
}
