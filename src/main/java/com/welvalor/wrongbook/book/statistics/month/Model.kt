/*
 * Keeps a viewed year and month, starting at the current date, and fetches month statistics for
 * them. getSubject must run first. It fills subjectIds, subjectNames, titles and subjects in the
 * same order from the user's subjects, so one index addresses all four. lastMonth and nextMonth
 * shift the month and refetch both the grade details and the selected subject's details. lastCount
 * stops forward steps from passing the starting month, and results reach observers through the
 * LiveData fields.
 */
package com.welvalor.wrongbook.book.statistics.month

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.book.api.Api
import com.welvalor.wrongbook.book.statistics.month.response.GetMonthStatisticsDetail
import com.welvalor.wrongbook.core.model.getUserSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * 上一次调整月
     */
    private var lastCount = 0

    /**
     * 选择的科目坐标
     */
    var selectedIndex = 0

    val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    /**
     * 科目id
     */
    val subjectIds = ArrayList<String>()

    /**
     * 科目名称
     */
    val subjectNames = ArrayList<String>()

    /**
     * 年
     */
    var year: Int

    /**
     * 月
     */
    var month: Int

    init {
        // 当前日期，格式为 yyyy-MM-...
        val dates = com.evrorel.extension.getDate().split("-")
        // Assumes the date string has at least two dash-separated numeric parts, with the year
        // first and the month second.
        year = dates[0].toInt()
        month = dates[1].toInt()
    }

    /**
     * 获取日期
     */
    fun getDate(): String {
        // Pads single-digit months, so month 3 of year Y gives "Y.03".
        val paddedMonth = if (month.toString().length == 1) "0${month}" else month.toString()

        return "${year}.$paddedMonth"
    }

    /**
     * 科目标题
     */
    val titles = ArrayList<String>()

    /**
     * 科目标题回调
     */
    val titlesSuccess = MutableLiveData<Boolean>()

    /**
     * 获取科目和回调
     */
    fun getSubject() {
        titles.clear()
        subjectIds.clear()
        subjectNames.clear()
        subjects.clear()

        getUserSubject()?.let { userSubject ->
            userSubject.contents?.let { contents ->
                for (subject in contents) {
                    titles.add(subject.des)
                    subjectIds.add(subject.id)
                    subjectNames.add(subject.des)
                    // Four zeroed counters per subject, which the subject request later fills in
                    // the order no, little, base and full.
                    subjects.add(arrayListOf(0, 0, 0, 0))
                }
            }
        }

        // Set even when there is no user subject, which leaves every list empty.
        titlesSuccess.value = true
    }

    /**
     * 月统计详情
     */
    val monthStatisticsDetail = MutableLiveData<GetMonthStatisticsDetail>()

    /**
     * 科目统计数据
     */
    val subjects = ArrayList<ArrayList<Int>>()

    /**
     * 科目统计详情回调
     */
    val subjectsSuccess = MutableLiveData<Boolean>()

    /**
     * 获取年级月统计详情
     */
    fun getMonthStatisticsGradeDetail() {
        viewModelScope.launch {
            get({ api.getMonthStatisticsGradeDetail(year = year, month = month) }) { resp ->
                monthStatisticsDetail.value = resp
            }
        }
    }

    /**
     * 获取科目月统计详情
     */
    fun getMonthStatisticsSubjectDetail() {
        // Read before the launch so the response fills the slot of the subject selected at call
        // time, even if selectedIndex changes meanwhile. The index must be within subjectIds.
        val index = selectedIndex
        viewModelScope.launch {
            get({ api.getMonthStatisticsSubjectDetail(year = year, month = month, subjectId = subjectIds[index]) }) { resp ->
                val subject = subjects[index]
                // Null counts become 0.
                subject[0] = resp.noUnderNum ?: 0
                subject[1] = resp.littleUnderNum ?: 0
                subject[2] = resp.baseUnderNum ?: 0
                subject[3] = resp.fullUnderNum ?: 0
                subjectsSuccess.value = true
            }
        }
    }

    /**
     * 上一个月
     */
    fun lastMonth() {
        // Counts the steps back, so two lastMonth calls let nextMonth advance twice.
        lastCount++
        month--
        if (month < 1) {
            // Month 1 wraps back to 12 of the previous year.
            month = 12
            year--
        }
        getMonthStatisticsGradeDetail()
        getMonthStatisticsSubjectDetail()
    }

    /**
     * 下一个月
     */
    fun nextMonth() {
        // Stops the view from moving past the month the model started on.
        if (lastCount == 0) return
        lastCount--
        month++
        if (month > 12) {
            // Month 12 wraps to 1 of the next year.
            month = 1
            year++
        }
        getMonthStatisticsGradeDetail()
        getMonthStatisticsSubjectDetail()
    }
}
