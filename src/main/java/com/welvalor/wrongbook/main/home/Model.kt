/*
 * Home-screen view model that loads its data in coroutines on viewModelScope, handing each request
 * and a result callback to the shared get helper. Scalar results go straight into LiveData. List
 * results are written into plain ArrayLists, which are cleared and refilled. A matching Boolean
 * LiveData is then set to true, so observers read the list only after it is complete.
 */
package com.welvalor.wrongbook.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.common.subjectIcon
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.isDedicated
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.home.adapter.bean.Paper
import com.welvalor.wrongbook.main.home.adapter.bean.Recommend
import com.welvalor.wrongbook.main.home.response.GetMonthStatistics
import com.evrorel.extension.date
import kotlinx.coroutines.launch

class Model(application: Application) : SubjectModel(application) {

    /**
     * Created on first use from the shared Retrofit client and reused by every request below.
     */
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    val efforts = MutableLiveData<String>()
    val notice = MutableLiveData<String>()
    val classNotice = MutableLiveData<Boolean>()
    val subject = ArrayList<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()
    val recommend = ArrayList<Recommend>()
    val recommendSuccess = MutableLiveData<Boolean>()
    val paper = ArrayList<Paper>()
    val paperSuccess = MutableLiveData<Boolean>()
    var year = 0
    var month = 0

    val monthStatistics = MutableLiveData<GetMonthStatistics>()

    fun getEfforts() {
        // The reply is read as a map, and its result entry is cast to the String shown.
        viewModelScope.launch {
            get({ api.getEfforts() }, { efforts.value = (it as Map<*, *>)["result"] as String })
        }
    }

    fun getNotice() {
        viewModelScope.launch {
            get({ api.getHomeNotice(0) }, {
                val notice = it.content ?: ""
                // The text is placed twice with a run of tabs between the copies; a null content
                // yields two empty halves around the tabs.
                this@Model.notice.value = "$notice \t\t\t\t\t\t\t\t $notice"
            })
        }
    }

    fun getClassNotice() {
        viewModelScope.launch {
            get({ api.getHomeClassNotice() }, { classNotice.value = it })
        }
    }

    fun getSubject() {
        // Filled synchronously and cleared first, so repeated calls do not duplicate entries.
        subject.clear()
        // Logged in: the user's selected subjects, plus an add entry unless in review mode. Logged
        // out in review mode: two fixed subjects with count "0". Otherwise: nine default subjects
        // unless dedicated, then the add entry.
        if (isLogin()) {
            userSubject?.contents?.forEach {
                if (it.isSelected) subject.add(it)
            }
            if (!reviewMode) subject.add(
                Content(
                    "",
                    subjectIcon("添加科目"),
                    "添加科目",
                    "",
                    false,
                    false
                )
            )
        } else if (reviewMode) {
            listOf("科目一", "科目四").forEach {
                subject.add(Content("", subjectIcon(it), it, "0", false, false))
            }
        } else {
            if (!isDedicated()) {
                listOf("语文", "数学", "英语", "物理", "化学", "政治", "历史", "地理", "生物").forEach {
                    subject.add(Content("", subjectIcon(it), it, "0", false, false))
                }
            }
            subject.add(Content("", subjectIcon("添加科目"), "添加科目", "", false, false))
        }
        // Set only after the list is fully built, on every branch.
        subjectSuccess.value = true
    }

    fun getRecommend() {
        viewModelScope.launch {
            get({ api.getHomeRecommend() }, {
                recommend.clear()
                it.forEachIndexed { index, content ->
                    // Backgrounds alternate between even and odd positions
                    val id = if (index % 2 == 0) R.mipmap.bg_main_home_recommend_content
                    else R.mipmap.bg_main_home_recommend_content2
                    var des = content.des ?: ""
                    // The suffix is added only to non-empty descriptions, so a missing description
                    // stays empty.
                    if (des.isNotEmpty()) des += "训练营"
                    recommend.add(Recommend(content.id ?: "", id, des))
                }
                recommendSuccess.value = true
            })
        }
    }

    fun getMonthStatistics() {
        viewModelScope.launch {
            get({
                // The date string is split on "-", and its first two parts become year and month.
                // Because this runs inside the request lambda, a non-numeric part throws there,
                // before any call is made.
                date.split("-").run {
                    year = this[0].toInt()
                    month = this[1].toInt()
                }
                api.getMonthStatistics(year = year, month = month)
            }, { monthStatistics.value = it })
        }
    }

    fun getPaper() {
        viewModelScope.launch {
            get({ api.getHomePaper() }, {
                // A null total becomes "0", and null ids or names become empty strings.
                paper.clear()
                it.forEach { content ->
                    paper.add(
                        Paper(
                            content.subjectId ?: "",
                            "${content.total ?: 0}",
                            content.subjectName ?: "",
                            false
                        )
                    )
                }
                paperSuccess.value = true
            })
        }
    }

}
