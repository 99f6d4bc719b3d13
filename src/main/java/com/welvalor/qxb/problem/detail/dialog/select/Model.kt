/*
 * Keeps the grade and subject choice on the model and republishes it through LiveData. refresh()
 * first reads saved choices into the id and name fields, then calls refreshCacheGrade and
 * refreshCacheSubject. Those two methods rebuild the flat lists from cached user data. Each one
 * finds the entry whose id matches its field, marks only that entry selected and writes its id and
 * name back. refreshSubject(id) rebuilds subjects from a network response instead.
 */
package com.welvalor.qxb.problem.detail.dialog.select

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.SubjectModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.launch

class Model(application: Application) : SubjectModel(application) {
    /**
     * Created on first use, which happens only in refreshSubject.
     */
    private val api by lazy { RetrofitClient.instance.create(CoreApi::class.java) }
    val grades = arrayListOf<Content>()
    val subjects = arrayListOf<Content>()
    /**
     * An empty gradeId matches no grade, so index 0 is chosen.
     */
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    var paperName = ""

    val refresh = MutableLiveData<Boolean>()
    val refreshGrade = MutableLiveData<Int>()
    val refreshSubject = MutableLiveData<Int>()

    fun refresh() {
        android.util.Log.i("jdoelog", "refresh: ")
        // Saved values replace the fields. Fields with nothing saved keep their previous values.
        MMKVUtils.getParcelable("IMPORT_PAPER_SELECT_GRADE", Content::class.java)?.let {
            android.util.Log.i("jdoelog", "onViewCreated: App.mmkv.decodeParcelable grade ${it.des}")
            gradeId = it.id
            gradeName = it.des
        }
        MMKVUtils.getParcelable("IMPORT_PAPER_SELECT_SUBJECT", Content::class.java)?.let {
            android.util.Log.i("jdoelog", "onViewCreated: App.mmkv.decodeParcelable subject ${it.des}")
            subjectId = it.id
            subjectName = it.des
        }
        //读取年级缓存
        if (gradeId.isEmpty()) {
            userGradeSelected?.run {
                gradeId = id
                gradeName = des
            }
        }
        // Grade runs before subject, and refresh is set only by refreshCacheSubject.
        refreshCacheGrade()
        refreshCacheSubject()
    }

    fun refreshCacheGrade() {
        android.util.Log.i("jdoelog", "refreshCacheGrade: ")
        var selectedIndex = 0
        userGrade?.run {
            grades.clear()
            if (reviewMode || MyApplication.isMiVoYybChannel()) {
                // move the first grade group to the end
                (this as? ArrayList<Content>)?.let { it.add(it.removeAt(0)) }
            }
            // Flattens every group's children into grades, so the index is a position in the flat
            // list. For example, with groups of 3 and 2 children, a match on the second child of
            // the second group gives index 4.
            forEach { content ->
                if (content.des == "成人") {
                    (content.childs as? ArrayList<Content>)?.removeLast()
                }
                content.childs?.forEach {
                    if (it.id == gradeId) {
                        selectedIndex = grades.size
                    }
                    it.isSelected = false
                    grades.add(it)
                }
            }
            //设置选中
            if (grades.isNotEmpty()) {
                // With no match the first grade is selected and overwrites gradeId and gradeName.
                grades[selectedIndex].run {
                    gradeId = id
                    gradeName = des
                    isSelected = true
                }
            }
            refreshGrade.value = selectedIndex
        }
    }

    fun refreshCacheSubject() {
        android.util.Log.i("jdoelog", "refreshCacheSubject: ")
        var selectedIndex = 0
        userSubject?.contents?.run {
            subjects.clear()
            forEach {
                // Only entries already flagged selected are listed. Each flag is cleared so that
                // only the chosen entry ends up selected. The count taken before the add is that
                // entry's position.
                if (it.isSelected) {
                    if (subjectId == it.id) {
                        selectedIndex = subjects.count()
                    }
                    it.isSelected = false
                    subjects.add(it)
                }
            }
            //设置选中
            if (subjects.isNotEmpty()) {
                subjects[selectedIndex].run {
                    subjectId = id
                    subjectName = des
                    isSelected = true
                }
            }
            refreshSubject.value = selectedIndex
            refresh.value = true
        }
    }

    fun refreshSubject(id: String) {
        android.util.Log.i("jdoelog", "refreshSubject: ")
        // hideLoading is passed as the last argument to get.
        showLoading()
        viewModelScope.launch {
            get({ api.getShowSubject(id) }, { list ->
                var selectedIndex = 0
                subjects.clear()
                list.forEachIndexed { index, subject ->
                    if (subjectId == subject.subjectId) {
                        // Every item is added, so the list index equals its position in subjects.
                        selectedIndex = index
                    }
                    // A null id or name is stored as an empty string.
                    subjects.add(Content(subject.subjectId ?: "", des = subject.subjectName ?: ""))
                }
                //设置选中
                if (subjects.isNotEmpty()) {
                    subjects[selectedIndex].run {
                        subjectId = this.id
                        subjectName = des
                        isSelected = true
                    }
                }
                // Unlike refreshCacheSubject, this does not set refresh.
                refreshSubject.value = selectedIndex
            }) { hideLoading() }
        }
    }
}
