/*
 * Holds the state behind a month statistics view: the shown year and month, the user's subject
 * list and four counts per subject. getSubject fills the parallel lists from userSubject and
 * signals titlesSuccess. The fetch methods call BookApi through get in viewModelScope and publish
 * results to LiveData. lastMonth and nextMonth step the month with year wrap and refetch both
 * statistics. getSubject must run before a subject fetch, since that fetch indexes subjectIds and
 * subjects by selectedIndex.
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
import com.welvalor.qxb.response.GetMonthStatisticsDetail
import com.evrorel.extension.date as currentDate
import kotlinx.coroutines.launch

class MonthFragmentModel(application: Application):CoreModel(application) {
    val api:BookApi by lazy { RetrofitClient.getInstance().create(BookApi::class.java) }
    val subjectIds:ArrayList<String> = arrayListOf()
    val subjectNames:ArrayList<String> = arrayListOf()
    var year:Int = 0
    var month:Int = 0
    /**
     * Number of months stepped back from the starting month; nextMonth only undoes these steps, so
     * it never moves past the start.
     */
    private var lastCount = 0
    var selectedIndex = 0
    val titles:ArrayList<String> = arrayListOf()
    val titlesSuccess = MutableLiveData<Boolean>()
    val monthStatisticsDetail = MutableLiveData<GetMonthStatisticsDetail>()
    val subjects:ArrayList<ArrayList<Int>> = arrayListOf()
    val subjectsSuccess = MutableLiveData<Boolean>()

    init {
        // Current date comes as "yyyy-MM-..."
        val times = currentDate.split("-")
        year = times[0].toInt()
        month = times[1].toInt()
    }

    val date: String
        get() {
            val monthStr: String = month.toString()
            // Pads to two digits, so month 3 gives "03" and the result reads year.03.
            val paddedMonth = if(monthStr.length == 1)"0$monthStr" else monthStr
            return "$year.$paddedMonth"
        }
    fun getSubject(){
        titles.clear()
        subjectIds.clear()
        subjectNames.clear()
        subjects.clear()
        userSubject?.contents?.forEach {
            titles.add(it.des)
            subjectIds.add(it.id)
            subjectNames.add(it.des)
            // Placeholder counts in the order no, little, base, full, overwritten by
            // getMonthStatisticsSubjectDetail.
            subjects.add(arrayListOf(0,0,0,0))
        }
        titlesSuccess.value = true
    }
    fun getMonthStatisticsGradeDetail(){
        viewModelScope.launch {
            get({api.getMonthStatisticsGradeDetail(year = year, month = month)},{
                monthStatisticsDetail.value = it
            })
        }
    }
    fun getMonthStatisticsSubjectDetail(){
        // Captured before launching so a later change to selectedIndex cannot send the result to
        // another subject.
        val index = selectedIndex
        viewModelScope.launch {
            get({api.getMonthStatisticsSubjectDetail(year = year, month = month, subjectId = subjectIds[index])},{
                subjects[index][0] = it.noUnderNum?:0
                subjects[index][1] = it.littleUnderNum?:0
                subjects[index][2] = it.baseUnderNum?:0
                subjects[index][3] = it.fullUnderNum?:0
                subjectsSuccess.value = true
            })
        }
    }
    fun lastMonth(){
        lastCount++
        if(--month < 1){
            month = 12
            year--
        }
        getMonthStatisticsGradeDetail()
        getMonthStatisticsSubjectDetail()
    }
    fun nextMonth(){
        // At the starting month this returns without fetching.
        if(lastCount == 0)return
        lastCount--
        if(++month > 12){
            month = 1
            year++
        }
        getMonthStatisticsGradeDetail()
        getMonthStatisticsSubjectDetail()
    }
}
