/*
 * Loads the grade and textbook lists from the server, builds the recommended subject list from the
 * loaded subjects, and tells the caller once all of them are ready. initGlobal starts the textbook
 * load and the grade load side by side. After the grade load, the subject load runs, and after
 * that the recommended subjects are set. checkInit polls four shared init flags every 300 ms and
 * calls the listener on the main thread once all four are true. The loaded lists and selections go
 * into shared properties from the core model.
 */
package com.welvalor.wrongbook.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.cacheUserGradeSelected
import com.welvalor.wrongbook.core.model.initGrade
import com.welvalor.wrongbook.core.model.initRecommendSubject
import com.welvalor.wrongbook.core.model.initSubject
import com.welvalor.wrongbook.core.model.initTextbook
import com.welvalor.wrongbook.core.model.isDedicated
import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubject
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.model.userTextbook
import com.welvalor.wrongbook.core.model.userTextbookSelected
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.response.Grade
import com.welvalor.wrongbook.login.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class Model(application: Application) : SubjectModel(application) {

    /**
     * 使用lazy创建api
     */
    val api: Api by lazy {
        // Created on first access and then reused by each later call on this instance, so the
        // grade and textbook requests use the same Api.
        RetrofitClient.getInstance().create(Api::class.java)
    }

    //获取年级
    private fun getGrade(listener: () -> Unit) {
        // Cleared before the request so checkInit, started later in initGlobal, waits for this
        // load and not for a flag left true by an earlier run.
        initGrade = false
        viewModelScope.launch {
            get(
                { api.getGrade() },
                {
                    // The existing contents list is cleared and refilled in place. A new ArrayList
                    // is used only when userGrade or its contents is null.
                    val grades = userGrade?.contents ?: ArrayList()
                    if (grades is ArrayList) {
                        grades.clear()
                        // Read at the first comparison in the loop, before the loop assigns
                        // userGradeSelected. So every child is matched against the selection held
                        // before this load.
                        val gradeId: String by lazy {
                            userGradeSelected?.id ?: ""
                        }
                        //自定义
                        val item = it[it.size - 1]
                        item.gradeList?.let { gradeList ->
                            if (gradeList is ArrayList) {
                                gradeList.add(
                                    Grade.GradeItem.Grade(
                                        "自定义",
                                        "自定义",
                                        0
                                    )
                                )
                            }
                        }
                        //定制化产品将最后一项移到首位
                        if (isDedicated()) {
                            // Example: groups [A, B, C] become [C, A, B]. C, now with "自定义", takes
                            // parentPosition 0 in the loop below.
                            it.removeAt(it.size - 1)
                            it.add(0, item)
                        }
                        for ((index, education) in it.withIndex()) {
                            val itemId = education.educationId ?: ""
                            val itemName = education.educationName ?: ""
                            val children = ArrayList<Content>()
                            education.gradeList?.forEachIndexed { i, gradeItem ->
                                val childId = gradeItem.gradeId ?: ""
                                val childName = gradeItem.gradeName ?: ""
                                // position is the index within its group, and parentPosition is
                                // the group's index after any reordering. isUpdate is true only
                                // when the server sends 1.
                                val content = Content(
                                    childId, des = childName,
                                    isUpdate = gradeItem.isUpdate != null && gradeItem.isUpdate == 1,
                                    isSelected = false,
                                    position = i, parentPosition = index,
                                    parentId = itemId
                                )
                                children.add(content)
                                //获取初始默认年级项
                                if (content.id == gradeId) {
                                    content.isSelected = true
                                    //默认选中年级
                                    userGradeSelected = content
                                    //推荐页面默认选中年级
                                    recommendGradeSelected = content
                                }
                            }
                            children.let { it1 ->
                                grades.add(
                                    Content(
                                        itemId, des = itemName,
                                        isSelected = false,
                                        position = index,
                                        childs = it1
                                    )
                                )
                            }
                        }
                        //审核模式移除非成人内容
                        if (reviewMode) {
                            // In review mode only groups named "成人" stay. Example: [小学, 初中, 成人]
                            // becomes [成人].
                            val iterator = grades.iterator()
                            while (iterator.hasNext()) {
                                val grade = iterator.next()
                                if (grade.des != "成人") {
                                    iterator.remove()
                                }
                            }
                            for (grade in grades) {
                                if (grade.des == "成人") {
                                    grade.childs?.let { childs ->
                                        for (child in childs) {
                                            if (child.des == "研究生") {
                                                // The earlier selection is kept before the first
                                                // "研究生" child replaces it. The break ends only the
                                                // child loop.
                                                cacheUserGradeSelected = userGradeSelected
                                                userGradeSelected = child
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //本次年级
                        userGrade = com.welvalor.wrongbook.core.bean.Grade(grades)
                        // Called only after userGrade is replaced, so the subject load that
                        // initGlobal chains here sees the new grades.
                        listener.invoke()
                    }
                },
                // A failure asks again, as the program's grade load does, so subjects still load
                // after it and checkInit can end.
                { getGrade(listener) }
            ) {
                //标记年级初始化完成
                initGrade = true
            }
        }
    }

    //获取教材
    private fun getTextbook() {
        // Same reset as for grades, so checkInit cannot pass on a stale true.
        initTextbook = false
        viewModelScope.launch {
            get(
                { api.getTextbook() },
                {
                    // Rebuilt in place like the grade list, with a new ArrayList when there is no
                    // existing contents.
                    val textbooks = userTextbook?.contents ?: ArrayList()
                    if (textbooks is ArrayList) {
                        textbooks.clear()
                        for (item in it) {
                            val itemId = item.id ?: ""
                            val itemName = item.editionName ?: ""
                            textbooks.add(
                                Content(
                                    itemId, des = itemName, isSelected = false
                                )
                            )
                        }
                        //考虑原数据可能为空
                        if (userTextbookSelected == null) {
                            // An empty response leaves userTextbookSelected null.
                            if (textbooks.isNotEmpty()) {
                                //将第1个作为初始默认
                                userTextbookSelected = textbooks[0]
                            }
                        } else {
                            //将原选项设置为选中
                            textbooks.forEach { content ->
                                userTextbookSelected?.let {
                                    if (content.id == it.id) {
                                        content.isSelected = true
                                    }
                                }
                            }
                        }
                        userTextbook = com.welvalor.wrongbook.core.bean.Textbook(textbooks)
                    }
                }
            ) {
                //标记教材初始化完成
                initTextbook = true
            }
        }
    }

    //获取已缓存推荐科目（数据采用初始化科目）
    internal fun getRecommendSubject() {
        // Runs on the IO dispatcher. It reads userSubject after the subject load in initGlobal has
        // finished.
        viewModelScope.launch(Dispatchers.IO) {
            // If userSubject or its contents is null, no recommended subject is set, but
            // recommended subjects still count as initialised so checkInit can end.
            userSubject?.contents?.let {
                // These are the Content objects held by userSubject, so clearing and setting
                // isSelected here changes them there too. Example: three subjects end with only
                // the first one selected.
                it.forEach {
                    it.isSelected = false
                }
                if (it.size > 0) {
                    it[0].isSelected = true
                    recommendSubjectSelected = it[0]
                }
                // Subject is built from that same list.
                recommendSubject = Subject(it)
            }
            //推荐科目初始化成功
            initRecommendSubject = true
        }
    }

    //检测信息是否初始化完成
    private fun checkInit(listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each check waits 300 ms, so the listener runs at least 300 ms after the call.
            delay(300)
            // All four flags must be true. If the grade load keeps failing and retrying, or the
            // textbook load never sets its flag, this loop keeps polling.
            while (!(initSubject && initGrade && initTextbook && initRecommendSubject)) {
                delay(300)
            }
            // Posted to the main dispatcher so the listener can touch UI. It is always called with
            // true.
            launch(Dispatchers.Main) {
                listener.invoke(true)
            }
        }
    }

    //初始化信息
    fun initGlobal(listener: (Boolean) -> Unit) {
        // Reset here because getGrade and getTextbook reset only their own flags. Without this
        // reset, a true value left from an earlier run would let checkInit pass before the new
        // subjects are ready.
        initRecommendSubject = false
        // Subjects load only after grades succeed. initSubject is set once getSubject reports
        // back, and then the recommended subjects are built.
        getGrade {
            getSubject {
                initSubject = true
                getRecommendSubject()
            }
        }
        // Runs alongside the grade request, since it does not depend on it.
        getTextbook()
        // Called last, after getGrade and getTextbook have already cleared their flags.
        checkInit(listener)
    }
}
