/*
 * Loads home-screen data from MainApi and publishes it through LiveData. Each network fetch
 * launches in viewModelScope and hands get a request lambda and a success lambda that stores the
 * result. For subject and paper, a plain list is filled in place and then a Boolean flag is set,
 * so observers should read the list once the flag fires. getSubject makes no request and builds
 * its list from stored login and subject settings.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper4
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetMonthStatistics
import com.evrorel.extension.date
import kotlinx.coroutines.launch

class BookFragmentModel(application: Application) : SubjectModel(application) {

    private val api: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    private var year = 0

    private var month = 0

    //识典值
    val efforts = MutableLiveData<String>()

    //正在app公告
    val notice = MutableLiveData<String>()

    //班级推送
    val classNotice = MutableLiveData<Boolean>()

    //科目
    var grade = Content()

    val subject = ArrayList<Content>()

    /**
     * Set after subject is rebuilt; observers read subject, not this value.
     */
    val subjectSuccess = MutableLiveData<Boolean>()

    //月总结
    val monthStatistics = MutableLiveData<GetMonthStatistics>()

    val paper = ArrayList<Paper4>()

    val paperSuccess = MutableLiveData<Boolean>()

    fun getEfforts() {
        viewModelScope.launch {
            get({
                api.getEfforts()
            }, {
                // The response is read as a map, and its result entry is taken as a string.
                efforts.value = (it as Map<*, *>)["result"] as String
            })
        }
    }

    fun getNotice() {
        viewModelScope.launch {
            get({
                api.getHomeNotice()
            }, {
                val text = it.content ?: ""
                // The text is repeated around a gap, e.g. "abc" becomes "abc", a space, eight
                // tabs, a space, then "abc"; null content gives empty text on both sides.
                notice.value = "$text \t\t\t\t\t\t\t\t " + text
            })
        }
    }

    fun getClassNotice() {
        viewModelScope.launch {
            get({
                api.getHomeClassNotice()
            }, {
                classNotice.value = it
            })
        }
    }

    fun getSubject() {
        // Cleared first so repeated calls rebuild the list instead of appending to it.
        subject.clear()
        // Every branch ends with the add-subject entry. Logged-in users get only their selected
        // stored subjects, outside review mode a fixed list of nine is used, and review mode gets
        // nothing else.
        if (isLogin()) {
            userSubject?.contents?.forEach { if (it.isSelected) subject.add(it) }
            subject.add(Content("", "添加科目".subjectIcon(), "添加科目", "", false, false))
        } else if (!reviewMode) {
            arrayListOf("语文", "数学", "英语", "物理", "化学", "政治", "历史", "地理", "生物").forEach {
                subject.add(Content("", it.subjectIcon(), it, "0", false, false))
            }
            subject.add(Content("", "添加科目".subjectIcon(), "添加科目", "", false, false))
        } else {
            subject.add(Content("", "添加科目".subjectIcon(), "添加科目", "", false, false))
        }
        subjectSuccess.value = true
    }


    fun getMonthStatistics() {
        viewModelScope.launch {
            get({
                // The first two dash-separated parts become year and month, so a month part "07"
                // is sent as 7.
                val dateParts = date.split("-")
                year = dateParts[0].toInt()
                month = dateParts[1].toInt()
                api.getMonthStatistics(year = year, month = month)
            }, {
                monthStatistics.value = it
            })
        }
    }

    fun getPaper() {
        viewModelScope.launch {
            get({
                api.getHomePaper()
            }, {
                paper.clear()
                // Null fields get defaults: empty id and name, and a null total becomes "0".
                it.forEach { paper4 ->
                    paper.add(Paper4(
                        paper4.subjectId ?: "",
                        (paper4.total ?: 0).toString(),
                        paper4.subjectName ?: "", false))
                }
                paperSuccess.value = true
            })
        }
    }
}
