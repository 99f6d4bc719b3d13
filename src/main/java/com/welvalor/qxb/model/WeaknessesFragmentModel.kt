/*
 * Holds the settings for building practice papers from a stored grade and subject. init reads the
 * saved grade, education level and first subject off the main thread, then loads problem types on
 * the main thread. The chapter lists, difficulty and paperName feed the two paper requests, which
 * differ in the paperMode they send and in sending a question count or a list of stem types.
 * loadRecommendPoint fills autoChapter once and reports through recommendPoint. Each action shows
 * loading first and hides it in its callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.RecommendPoint2
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.request.WeakSmartPaper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeaknessesFragmentModel(application: Application) : Fuck_Model(application) {

    /**
     * Sent as diff in both paper requests.
     */
    var difficulty = 0
    var paperName = MutableLiveData<String>()
    var educationId = ""
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""

    var manualChapter = arrayListOf<String>()
    var autoChapter = arrayListOf<String>()
    /**
     * Evaluated once at construction, so a later change to reviewMode does not update it.
     */
    var paperMode = if (reviewMode) 1 else 0

    var refreshProblemType = MutableLiveData<Boolean>()
    var recommendPoint = MutableLiveData<Boolean>()

    fun init(complete: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val educationList = userGrade
            if (educationList != null) {
                val grade = userGradeSelected
                if (grade != null) {
                    gradeId = grade.id
                    gradeName = grade.des
                    // An out-of-range parentIndex leaves educationId at its previous value, which
                    // is empty on first run.
                    if (grade.parentIndex < educationList.size) {
                        educationId = educationList[grade.parentIndex].id
                    }
                }
            }
            // Only the first stored subject is used; with none stored, subjectId and subjectName
            // keep their previous values.
            userSubject?.contents?.firstOrNull()?.let {
                subjectId = it.id
                subjectName = it.des
            }
            // getProblemType runs on the main thread, and complete is invoked before loading is
            // hidden.
            launch(Dispatchers.Main) {

                getProblemType(subjectId, subjectName, educationId) {
                    complete.invoke()
                    hideLoading()
                }
            }
        }
    }

    fun refreshProblemType() {
        showLoading()
        getProblemType(subjectId, subjectName, educationId) {
            refreshProblemType.value = true
            hideLoading()
        }
    }

    fun check(listener: (isMember: Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.nonMember(0) }, { isMember ->
                hideLoading()
                listener.invoke(isMember)
            })
        }
    }

    fun getSmartPaper(
        chapter: ArrayList<String>,
        count: Int,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Sends paperMode 1 and the requested question count as titleNum; paper runs on
            // success, and hideLoading is passed as complete.
            update({
                api.getWeakSmartPaper(
                    WeakSmartPaper(
                        diff = difficulty,
                        gradeId = gradeId,
                        paperMode = 1,
                        paperName = paperName.value,
                        secIdList = chapter,
                        subjectId = subjectId,
                        titleNum = count
                    )
                )
            }, {
                paper.invoke()
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getAdvancedPaper(
        chapter: ArrayList<String>,
        stemType: ArrayList<WeakAdvancedPaper.StemType>,
        paper: () -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            // Sends paperMode 0 with a stem type list instead of a question count; paper runs on
            // success, and hideLoading is passed as complete.
            update({
                api.getWeakAdvancedPaper(
                    WeakAdvancedPaper(
                        diff = difficulty,
                        gradeId = gradeId,
                        paperMode = 0,
                        paperName = paperName.value,
                        secIdList = chapter,
                        subjectId = subjectId,
                        stemTypeList = stemType
                    )
                )
            }, {
                paper.invoke()
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * In review mode the name comes from the grade, otherwise from the subject.
     */
    fun updatePaperName() {
        if (reviewMode) {
            paperName.value = this.gradeName.getPaperName()
        } else {
            paperName.value = this.subjectName.getPaperName()
        }
    }

    fun loadRecommendPoint() {
        // Once autoChapter holds entries, the request is skipped, so points are loaded at most
        // once per model.
        if (autoChapter.isNotEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            get({
                api.getRecommendPoint(RecommendPoint2(null, gradeId, subjectId))
            }, { res ->
                val maxIndex = res.size - 1
                Log.w("sampledev", "getRecommendPoint maxIndex: $maxIndex")
                // maxIndex above 8 means at least 10 results; for example, 12 results give
                // maxIndex 11 and indices drawn from 0..11, while 9 results take every point.
                if (maxIndex > 8) {
                    // pick 10 distinct random points
                    val mIndex = ArrayList<Int>()
                    // Duplicate draws are discarded and redrawn until 10 distinct indices exist,
                    // which always ends because at least 10 indices are available.
                    while (mIndex.size < 10) {
                        val index = (0..maxIndex).random()
                        Log.i("sampledev", "getRecommendPoint index: $index")
                        if (!mIndex.contains(index)) {
                            mIndex.add(index)
                        }
                    }
                    for (index in mIndex) {
                        // A null secId is stored as the string "0"; the chapters keep the order in
                        // which the indices were drawn.
                        res[index].let { autoChapter.add((it.secId ?: 0).toString()) }
                    }
                } else {
                    for (point in res) {
                        autoChapter.add((point.secId ?: 0).toString())
                    }
                }
                Log.w("sampledev", "getRecommendPoint chapter: $autoChapter")
                // Set only after autoChapter is filled, so observers can read it right away.
                recommendPoint.value = true
                hideLoading()
            })
        }
    }

}
