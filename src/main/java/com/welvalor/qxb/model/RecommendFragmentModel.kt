/*
 * Loads the sections of a home screen, mostly from MainApi, and publishes each result through its
 * own LiveData field. Each networked method launches a coroutine in viewModelScope and hands the
 * shared get helper a request lambda and a callback that writes the result. The subject, recommend
 * and paper sections are plain lists that are cleared and refilled in place, and a matching
 * success flag is then set to true. Observers should therefore read a list only after its flag
 * fires. The subject list is built locally from stored login, review and dedicated flags, with no
 * request.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.R
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper5
import com.welvalor.qxb.bean.Recommend2
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.isDedicated
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetMonthStatistics
import com.welvalor.qxb.response.LQHYStateResponse
import com.evrorel.extension.date
import kotlinx.coroutines.launch

class RecommendFragmentModel(application: Application) : SubjectModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    fun getEfforts_2() {
        viewModelScope.launch {
            get({ api.getEfforts() }, { efforts.value = (it as Map<*, *>)["result"] as String })
        }
    }

    fun getNotice_2() {
        viewModelScope.launch {
            get({ api.getHomeNotice(0) }, {
                val content = it.content ?: ""
                // Repeats the content twice with a wide gap between the copies, so "abc" becomes
                // "abc", a run of tabs, then "abc"; a null content yields two empty copies around
                // the gap.
                notice.value = "$content \t\t\t\t\t\t\t\t $content"
            })
        }
    }

    fun getClassNotice_2() {
        viewModelScope.launch {
            get({ api.getHomeClassNotice() }, { classNotice.value = it })
        }
    }

    fun getSubject_2() {
        // Clearing first keeps repeated calls from appending duplicate entries.
        subject.clear()
        if (isLogin) {
            // When logged in, only the selected entries of the stored user subject are kept; a
            // null userSubject or null contents adds none.
            userSubject?.contents?.forEach {
                if (it.isSelected) subject.add(it)
            }
            // The add-subject entry always goes last and is left out in review mode.
            if (!reviewMode) {
                subject.add(Content("", "添加科目".subjectIcon(), "添加科目", "", false, false))
            }
        } else {
            // When logged out in review mode, only two fixed subjects are shown, each with "0" in
            // the fourth field.
            if (reviewMode) {
                arrayListOf("科目一", "科目四").forEach {
                    subject.add(Content("", it.subjectIcon(), it, "0", false, false))
                }
            } else {
                // Dedicated mode skips the nine default subjects, so only the add-subject entry
                // remains.
                if (!isDedicated) {
                    arrayListOf("语文", "数学", "英语", "物理", "化学", "政治", "历史", "地理", "生物").forEach {
                        subject.add(Content("", it.subjectIcon(), it, "0", false, false))
                    }
                }
                subject.add(Content("", "添加科目".subjectIcon(), "添加科目", "", false, false))
            }
        }
        // This flag is set synchronously, unlike the other success flags, which are set inside
        // request callbacks.
        subjectSuccess.value = true
    }

    fun getRecommend_2() {
        viewModelScope.launch {
            get({ api.getHomeRecommend() }, {
                recommend.clear()
                // Backgrounds alternate by position: indexes 0 and 2 get the first drawable, and 1
                // and 3 get the second.
                it.forEachIndexed { index, recommendItem ->
                    val drawable = if (index % 2 == 0) R.drawable.bg_main_home_recommend_content
                    else R.drawable.bg_main_home_recommend_content2
                    val des = recommendItem.des ?: ""
                    // The suffix is added only to a non-empty description, so "X" becomes "X训练营",
                    // while a null or empty one stays "".
                    val content = if (des.isNotEmpty()) des + "训练营" else ""
                    recommend.add(Recommend2(recommendItem.id ?: "", drawable, content))
                }
                recommendSuccess.value = true
            })
        }
    }

    fun getMonthStatistics_2() {
        viewModelScope.launch {
            get({
                // The first two dash-separated parts of date are parsed as integers into year and
                // month before the request uses them; a non-numeric part makes toInt throw.
                date.split("-").let {
                    year = it[0].toInt()
                    month = it[1].toInt()
                }
                api.getMonthStatistics(year = year, month = month)
            }, {
                monthStatistics.value = it
            })
        }
    }

    fun getPaper_2() {
        viewModelScope.launch {
            get({ api.getHomePaper() }, {
                paper.clear()
                // A null total becomes "0", and null ids or names become empty strings.
                it.forEach { getHomePaperItem ->
                    paper.add(
                        Paper5(
                            getHomePaperItem.subjectId ?: "",
                            (getHomePaperItem.total ?: 0).toString(),
                            getHomePaperItem.subjectName ?: "",
                            false
                        )
                    )
                }
                paperSuccess.value = true
            })
        }
    }

    fun save(listener: () -> Unit = {}) {
        viewModelScope.launch {
            get({ api.nonMember(3) }, {
                // On true, the listener runs before loading is hidden; on false, only the save
                // LiveData is set to false.
                if (it) {
                    listener()
                    hideLoading()
                } else {
                    save.value = false
                }
            })
        }
    }

    val efforts = MutableLiveData<String>()
    val notice = MutableLiveData<String>()
    val classNotice = MutableLiveData<Boolean>()
    val subject = ArrayList<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()
    val recommend = ArrayList<Recommend2>()
    val recommendSuccess = MutableLiveData<Boolean>()
    /**
     * Written only by getMonthStatistics_2, right before its request.
     */
    private var year = 0
    private var month = 0
    val monthStatistics = MutableLiveData<GetMonthStatistics>()
    val paper = ArrayList<Paper5>()
    val paperSuccess = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()

    fun getLQHYState() {
        viewModelScope.launch {
            get({ api.getLQHYState(userPhone) }, {
                lqhyState.value = it
            })
        }
    }

    val lqhyState = MutableLiveData<LQHYStateResponse>()
}
