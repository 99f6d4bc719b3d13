/*
 * Backs a yearly statistics view. getSubject fills index-aligned subject lists from the current
 * user's subjects, gives each subject a zeroed slot of four counts, and signals titlesSuccess. The
 * grade request posts its whole result to yearStatistics. The subject request writes counts into
 * the slot at selectedIndex and signals subjectsSuccess. getSubject must run first, since the
 * subject request indexes the lists it fills.
 */
package com.welvalor.wrongbook.book.statistics.year

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.book.api.Api
import com.welvalor.wrongbook.book.statistics.year.response.GetYearStatistics
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get

import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    val titles = arrayListOf<String>()
    val titlesSuccess = MutableLiveData<Boolean>()

    val subjectIds = arrayListOf<String>()
    val subjectNames = arrayListOf<String>()

    // Per subject: no, little, base and full understanding counts
    val subjects = arrayListOf<ArrayList<Int>>()
    val subjectsSuccess = MutableLiveData<Boolean>()

    /**
     * Clearing first keeps the four lists equal in length. With no user subjects they stay empty,
     * yet titlesSuccess is still set true.
     */
    fun getSubject() {
        titles.clear()
        subjectIds.clear()
        subjectNames.clear()
        subjects.clear()
        val contents = userSubject?.contents
        contents?.forEach { content ->
            titles.add(content.des)
            subjectIds.add(content.id)
            subjectNames.add(content.des)
            subjects.add(arrayListOf(0, 0, 0, 0))
        }
        titlesSuccess.value = true
    }

    var selectedIndex = 0
    val yearStatistics = MutableLiveData<GetYearStatistics>()

    fun getYearStatisticsGradeDetail() {
        viewModelScope.launch {
            get(
                { api.getYearStatisticsGradeDetail() },
                { yearStatistics.value = it })
        }
    }

    fun getYearStatisticsSubjectDetail() {
        // selectedIndex must be below subjectIds.size, or the lookups that use this index throw.
        val index = selectedIndex
        viewModelScope.launch {
            get(
                { api.getYearStatisticsSubjectDetail(subjectId = subjectIds[index]) },
                {
                    // The index is read when the call starts, so the counts go to the subject asked for.
                    with(subjects[index]) {
                        // A null count becomes 0, so a slot always holds four numbers.
                        this[0] = it.noUnderNum ?: 0
                        this[1] = it.littleUnderNum ?: 0
                        this[2] = it.baseUnderNum ?: 0
                        this[3] = it.fullUnderNum ?: 0
                    }
                    subjectsSuccess.value = true
                })
        }
    }
}
