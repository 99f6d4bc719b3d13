/*
 * Backs a problem-browsing screen: it keeps the education, subject and type filters and a page
 * counter, and fills a shared problem list (content) through the recommendation API.
 * getProblemType rebuilds the type filter list for the current education and subject.
 * getNewProblem resets to page 0 and refills content, while getNewProblemListMore fetches the next
 * page and appends to it. Both problem loaders build rows on the IO dispatcher, then change
 * content and post true to refresh on the main thread.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content10
import com.welvalor.qxb.bean.Problem3
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.ProblemType
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemActivityModel(application: Application) : CoreModel(application) {

    //api
    private val api: RecommendApi by lazy {
        // Created on first access, so the Retrofit service is only built when a request is made.
        RetrofitClient.getInstance().create(RecommendApi::class.java)
    }

    //学段id
    var educationId = ""

    //学科id
    var subjectId = ""

    //题型id
    var typeId = 0

    /**
     * Zero-based page index: getNewProblem sets it to 0, and getNewProblemListMore increments it
     * before each request.
     */
    var page = 0

    //学科列表
    val subject = ArrayList<Content>()

    //题型列表
    val type = ArrayList<Content>()

    //题目列表
    val content = Content10()

    //文本最大宽度
    val maxWidth = 488.getDp()

    /**
     * educationId is set only when a stored grade list and selection exist and the selected
     * parentIndex is in range. For example, with 3 grades and parentIndex 3 it stays empty.
     */
    init {
        if (userGrade != null && userGradeSelected != null && userGradeSelected!!.parentIndex < userGrade!!.size) {
            educationId = userGrade!![userGradeSelected!!.parentIndex].id
        }

        // Marks the first stored subject as selected and gives every subject its position as
        // index. Three subjects get indices 0, 1 and 2, with only 0 selected. A null or empty list
        // leaves subjectId empty.
        userSubject?.contents?.apply {
            if (isNotEmpty()) {
                subjectId = get(0).id
                forEachIndexed { index, it ->
                    it.index = index
                    it.isSelected = index == 0
                }
                subject.addAll(this)
            }
        }
    }

    //刷新数据
    val refresh = MutableLiveData<Boolean>()

    //获取新题型列表
    fun getProblemType() {
        // Clearing and resetting typeId before the request means the old type filter no longer
        // applies while the new list loads.
        type.clear()
        typeId = 0

        viewModelScope.launch {
            get({ api.getProblemType(ProblemType(educationId, subjectId)) }, {
                // Rebuilt from scratch on success, with a leading "all" entry whose id "0" matches
                // the default typeId of 0.
                type.clear()
                type.add(Content("0", 0, "全部", "", true))
                it.forEach {
                    // A null styleId becomes "0", the same id as the "all" entry.
                    type.add(Content((if (null != it.styleId) it.styleId else 0).toString(), 0, it.styleName ?: ""))
                }
            })
        }
    }

    //获取新题目列表
    fun getNewProblem() {
        showLoading()

        viewModelScope.launch {
            //请求数据
            get({
                // Resetting the page inside the request lambda makes this call always fetch the
                // first page.
                page = 0
                api.getNewProblemList(subjectId = subjectId, typeId = typeId, page = page)
            }, {
                //初始化列表
                content.init()

                //判断列表是否有数据
                if (0 == it.count) {
                    //展示空列表
                    content.addEmpty("暂无题目")

                    //刷新数据
                    refresh.value = true

                    //隐藏等待框
                    hideLoading()
                } else {
                    //子线程
                    launch(Dispatchers.IO) {
                        //循环列表数据
                        val rows = it.list?.map {
                            // HTML conversion for each row runs on the IO dispatcher. A null year
                            // becomes an empty string, and stemStyle is wrapped in a one-item
                            // list.
                            Problem3("", it.content?.getHtml(maxWidth), it.content
                                ?: "", it.answer ?: "", (it.year ?: "").toString(), arrayListOf(it.stemStyle
                                ?: ""), 0)
                        }

                        //主线程
                        launch(Dispatchers.Main) {
                            // List changes and the LiveData assignment happen on Main, because
                            // setting a LiveData value must be done on the main thread.
                            rows?.forEach { content.addProblem(it) }

                            //显示加载更多
                            content.loading = true

                            //添加加载更多布局
                            content.addLoading()

                            //刷新数据
                            refresh.value = true

                            //隐藏等待框
                            hideLoading()
                        }
                    }
                }
            })
        }
    }

    //获取推荐题
    fun getNewProblemListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // The next page number is computed before the request is sent.
                page++
                api.getNewProblemList(subjectId = subjectId, typeId = typeId, page = page)
            }, {
                //子线程
                launch(Dispatchers.IO) {
                    //循环列表数据
                    val rows = it.list?.map {
                        Problem3("", it.content?.getHtml(maxWidth), it.content
                            ?: "", it.answer ?: "", (it.year ?: "").toString(), arrayListOf(it.stemStyle ?: ""), 0)
                    }

                    //主线程
                    launch(Dispatchers.Main) {
                        //删除加载更多
                        content.removeLoading()

                        // The loading footer was removed first, so new rows are appended after the
                        // existing problems rather than after the footer.
                        rows?.forEach { content.addProblem(it) }

                        // The footer is added back only when this page returned rows, so an empty
                        // page leaves no footer and paging ends.
                        if (!rows.isNullOrEmpty()) {
                            //显示加载更多
                            content.loading = true

                            //添加加载更多布局
                            content.addLoading()
                        }

                        //刷新数据
                        refresh.value = true

                        //隐藏等待框
                        hideLoading()
                    }
                }
                //隐藏等待框
                hideLoading()
            })
        }
    }
}
