/*
 * Backs the home screen by loading efforts text, notices, recommendations, monthly statistics and
 * a paper list through one lazily built `Api`. Each loader runs in `viewModelScope` and passes a
 * request lambda and a result callback to the shared `get` helper. Single values go out through
 * `MutableLiveData`. The three lists are filled in place, and then a Boolean flag is set to true
 * to tell observers they can read them. `getSubject` is the exception: it builds its list at once
 * from login state and stored user settings, with no network call.
 */
package com.welvalor.wrongbook.main.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.common.subjectIcon
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.isDedicated
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.book.adapter.bean.Paper
import com.welvalor.wrongbook.main.book.adapter.bean.Recommend
import com.welvalor.wrongbook.main.book.response.GetMonthStatistics
import com.evrorel.extension.date
import kotlinx.coroutines.launch

internal class Model constructor(application: Application) : SubjectModel(application) {

    /**
     * Created on first use, so a `Model` that never loads anything never creates the API proxy.
     */
    private val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    val efforts = MutableLiveData<String>()

    val notice = MutableLiveData<String>()

    fun getEfforts() {
        viewModelScope.launch {
            get({ api.getEfforts() }, {
                // The body is cast to a string map without a check, and only its "result" entry is
                // published.
                val result = it as Map<String, String>
                efforts.value = result["result"] as String
            })
        }
    }

    fun getNotice() {
        viewModelScope.launch {
            get({ api.getHomeNotice() }, {
                // Null content becomes an empty string, so the published text is the content
                // twice, joined by spaces and tabs.
                val text = "${(it.content ?: "")} \t\t\t\t\t\t\t\t ${(it.content ?: "")}"
                notice.value = text
            })
        }
    }

    val classNotice = MutableLiveData<Boolean>()

    fun getClassNotice() {
        viewModelScope.launch {
            get({ api.getHomeClassNotice() }, { classNotice.value = it })
        }
    }

    val subject = ArrayList<Content>()

    val subjectSuccess = MutableLiveData<Boolean>()

    fun getSubject() {
        // Clearing first lets this be called again without duplicate entries.
        subject.clear()
        if (isLogin) {
            userSubject?.let {
                // When `contents` is null, `return@let` only skips the loop, and the add entry
                // below is still appended.
                for (content in it.contents ?: return@let) {
                    if (content.isSelected) subject.add(content)
                }
            }
            // Every grade except "驾考" gets the add entry appended after the selected subjects.
            if (userGradeSelected?.des != "驾考")
                subject.add(Content("", subjectIcon("添加科目"), "添加科目", "", false, false))
        } else {
            // In review mode a logged-out user sees just these two entries with count "0" and no
            // add entry.
            if (reviewMode) {
                for (name in arrayListOf("科目一", "科目四")) {
                    subject.add(Content("", subjectIcon(name), name, "0", false, false))
                }
            } else {
                if (!isDedicated) {
                    // 非专属版显示
                    for (name in arrayListOf("语文", "数学", "英语", "物理", "化学", "政治", "历史", "地理", "生物")) {
                        subject.add(Content("", subjectIcon(name), name, "0", false, false))
                    }
                }
                subject.add(Content("", subjectIcon("添加科目"), "添加科目", "", false, false))
            }
        }
        // This is set synchronously, since the list is already complete at this point.
        subjectSuccess.value = true
    }

    val recommend = ArrayList<Recommend>()

    val recommendSuccess = MutableLiveData<Boolean>()

    fun getRecommend() {
        viewModelScope.launch {
            get({ api.getHomeRecommend() }, {
                recommend.clear()
                for ((index, content) in it.withIndex()) {
                    // Backgrounds alternate by position: indexes 0 and 2 get the first image, and
                    // indexes 1 and 3 get the second.
                    val image = if (index % 2 == 0) R.mipmap.bg_main_home_recommend_content else R.mipmap.bg_main_home_recommend_content2
                    var title = content.des ?: ""
                    // The suffix is added only to non-empty titles, so a missing `des` stays an
                    // empty title.
                    if (title.isNotEmpty()) title += "训练营"
                    val des = content.id ?: ""
                    recommend.add(Recommend(des, image, title))
                }
                recommendSuccess.value = true
            })
        }
    }

    val monthStatistics = MutableLiveData<GetMonthStatistics>()

    /**
     * These hold the year and month of the latest statistics request.
     */
    private var year = 0
    private var month = 0
    fun getMonthStatistics() {
        viewModelScope.launch {
            get({
                // The first two dash-separated parts of `date` are parsed as year and month inside
                // the request lambda.
                val arr = date.split("-")
                year = arr[0].toInt()
                month = arr[1].toInt()
                api.getMonthStatistics(year = year, month = month)
            }, { monthStatistics.value = it })
        }
    }

    val paper = ArrayList<Paper>()

    val paperSuccess = MutableLiveData<Boolean>()

    fun getPaper() {
        viewModelScope.launch {
            get({ api.getHomePaper() }, {
                paper.clear()
                for (home in it) {
                    val subjectId = home.subjectId ?: ""
                    // A missing total is shown as "0".
                    val count = (home.total ?: 0).toString()
                    val text = home.subjectName ?: ""
                    paper.add(Paper(subjectId, count, text, false))
                }
                paperSuccess.value = true
            })
        }
    }
}
