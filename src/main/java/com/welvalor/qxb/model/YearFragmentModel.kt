/*
 * Holds a year-statistics screen's state: it loads the user's stored subjects into index-aligned
 * lists, then fetches grade-wide and per-subject statistics through the book API and publishes
 * results through LiveData. getSubject must run before getYearStatisticsSubjectDetail, which
 * indexes subjectIds and subjects by selectedIndex.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetYearStatistics

import kotlinx.coroutines.launch

class YearFragmentModel(application: Application) : CoreModel(application) {
    val api by lazy {
        RetrofitClient.getInstance().create(BookApi::class.java)
    }

    val titles = ArrayList<String>()
    val titlesSuccess = MutableLiveData<Boolean>()

    var selectedIndex = 0
    val subjectIds = ArrayList<String>()
    val subjectNames = ArrayList<String>()
    // Per subject: no, little, base and full "under" counts
    val subjects = ArrayList<ArrayList<Int>>()
    val subjectsSuccess = MutableLiveData<Boolean>()

    val yearStatistics = MutableLiveData<GetYearStatistics>()

    fun getSubject() {
        titles.clear()
        subjectIds.clear()
        subjectNames.clear()
        subjects.clear()
        userSubject?.contents?.forEach {
            titles.add(it.des)
            subjectIds.add(it.id)
            subjectNames.add(it.des)
            // Zero placeholders give every subject a slot before any detail fetch fills it.
            subjects.add(arrayListOf(0, 0, 0, 0))
        }
        // Still set when userSubject is null, leaving all lists empty.
        titlesSuccess.value = true
    }

    fun getYearStatisticsGradeDetail() {
        viewModelScope.launch {
            get({ api.getYearStatisticsGradeDetail() }, {
                yearStatistics.value = it
            })
        }
    }

    fun getYearStatisticsSubjectDetail() {
        // Captured before launching, so if selectedIndex moves from 2 to 0 before the reply,
        // counts still land in subjects[2].
        val index = selectedIndex
        viewModelScope.launch {
            get({ api.getYearStatisticsSubjectDetail(subjectId = subjectIds[index]) }, {
                // Absent counts are stored as 0.
                subjects[index][0] = it.noUnderNum ?: 0
                subjects[index][1] = it.littleUnderNum ?: 0
                subjects[index][2] = it.baseUnderNum ?: 0
                subjects[index][3] = it.fullUnderNum ?: 0
                subjectsSuccess.value = true
            })
        }
    }
}
