/*
 * Holds the choices for building a generated practice paper (grade, subject, chapters, difficulty
 * and flags) and sends them to the server to create either a smart or an advanced paper. init
 * reads the stored grade and the first subject on an IO coroutine, then loads problem types on the
 * main thread, so the IDs must be set before any paper request uses them. Each request shows the
 * loading indicator first and hides it in a callback. Results reach the screen through LiveData
 * fields and callbacks.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AIAdvancedPaper
import com.welvalor.qxb.request.AISmartPaper
import com.welvalor.qxb.request.RecommendPoint2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartFragmentModel(application: Application) : Fuck_Model(application) {
    var paperName = MutableLiveData<String>()
    var educationId = ""
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""

    var bookFlag = 0

    var weakFlag = 0

    var difficulty = 0

    var manualChapter = arrayListOf<String>()
    var autoChapter = arrayListOf<String>()

    /**
     * Read once when the model is created: 1 in review mode, otherwise 0.
     */
    var paperMode = if (getReviewMode()) 1 else 0

    var refreshProblemType = MutableLiveData<Boolean>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            getUserGrade()?.let { grade ->
                getUserGradeSelected()?.let {
                    gradeId = it.id
                    gradeName = it.des
                    // The check keeps an out-of-range parentIndex from throwing; for example,
                    // parentIndex 3 with three grades leaves educationId unchanged.
                    if (it.parentIndex < grade.size)
                        educationId = grade[it.parentIndex].id
                }
            }
            // Only the first subject is used; if the stored list is null or empty, subjectId and
            // subjectName keep their earlier values, which are empty strings on first run.
            getUserSubject()?.contents?.firstOrNull()?.let {
                subjectId = it.id
                subjectName = it.des

            }
            // Runs after the IDs above are assigned, so getProblemType sees them; complete is
            // invoked before the loader is hidden.
            launch(Dispatchers.Main) {
                getProblemType(subjectId, subjectName, educationId) {
                    complete.invoke()
                    hideLoading()
                }
            }
        }
    }

    /**
     * Uses the IDs from init, so it needs init to have finished first; observers of
     * refreshProblemType are told when the reload is done.
     */
    fun refreshProblemType() {
        showLoading()
        getProblemType(subjectId, subjectName, educationId) {
            refreshProblemType.value = true
            hideLoading()
        }
    }

    /**
     * Passes the Boolean from nonMember(0) to listener; the loader is hidden only inside that
     * result callback.
     */
    fun check(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.nonMember(0) }, {
                hideLoading()
                listener.invoke(it)
            })
        }
    }

    fun getSmartPaper(chapter: ArrayList<String>, count: Int, paper: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            // The smart paper is sent with onlineMode and paperMode both fixed at 1 and a question
            // count; the loader is hidden in complete, separately from the paper callback.
            update({
                api.getAISmartPaper(
                    AISmartPaper(
                        weakFlag = weakFlag,
                        bookFlag = bookFlag,
                        diff = difficulty,
                        gradeId = gradeId,
                        onlineMode = 1,
                        paperMode = 1,
                        paperName = paperName.value,
                        secIdList = chapter,
                        subjectId = subjectId,
                        titleNum = count
                    )
                )
            }, { paper.invoke() }, complete = {
                hideLoading()
            })
        }
    }

    fun getAdvancedPaper(
        chapter: ArrayList<String>,
        stemType: ArrayList<AIAdvancedPaper.StemType>,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // The advanced paper is sent with both modes fixed at 0 and a list of stem types in
            // place of a question count.
            update({
                api.getAIAdvancedPaper(
                    AIAdvancedPaper(
                        weakFlag = weakFlag,
                        bookFlag = bookFlag,
                        diff = difficulty,
                        gradeId = gradeId,
                        onlineMode = 0,
                        paperMode = 0,
                        paperName = paperName.value,
                        secIdList = chapter,
                        subjectId = subjectId,
                        stemTypeList = stemType
                    )
                )
            }, { paper.invoke() }, complete = {
                hideLoading()
            })
        }
    }

    fun getPaperName() {
        // Review mode names the paper from the grade, otherwise from the subject.
        if (getReviewMode()) {
            paperName.value = gradeName.getPaperName()
        } else {
            paperName.value = subjectName.getPaperName()
        }
    }

    var weaknessesCount = MutableLiveData<Boolean>()
    fun getWeaknessesCount() {
        // weaknessesCount becomes true only when the server reports zero.
        viewModelScope.launch {
            get({ api.getWeaknessesCount() }, { it ->
                weaknessesCount.value = it == 0
            })
        }
    }

    var recommendPoint = MutableLiveData<Boolean>()
    fun getRecommendPoint() {
        // Fetches only once: once autoChapter has entries, later calls return at once and
        // recommendPoint is not set again.
        if (autoChapter.isNotEmpty()) return
        showLoading()
        viewModelScope.launch {
            get({ api.getRecommendPoint(RecommendPoint2(null, gradeId, subjectId))}, {
                // max is the last index. With ten or more points, ten distinct indices are picked
                // at random; for example, 12 points give max 11, and ten of 0..11 are chosen. With
                // nine or fewer, all are used.
                val max = it.size - 1
                Log.w("appdev", "getRecommendPoint maxIndex: $max")
                if (max > 8) {
                    // pick 10 distinct random points
                    val chapter = arrayListOf<Int>()
                    while (chapter.size < 10) {
                        val index = (0..max).random()
                        Log.i("appdev", "getRecommendPoint index: $index")
                        if (!chapter.contains(index))
                            chapter.add(index)
                    }
                    // A null secId is stored as "0".
                    chapter.forEach { index ->
                        autoChapter.add((it[index].secId ?: 0).toString())
                    }
                } else {
                    it.forEach { info ->
                        autoChapter.add((info.secId ?: 0).toString())
                    }
                }
                Log.w("appdev", "getRecommendPoint chapter: $autoChapter")
                recommendPoint.value = true
                hideLoading()
            })
        }
    }
}
