/*
 * A view model that reads the user's saved grade, loads that grade's subjects for the current type
 * into a list of Content rows, and submits a paper request. getGrade fills gradeId, which
 * getSubject_2 then sends along with type, so getGrade needs to run first for the saved grade to
 * apply. Observers learn that each request finished through the subjectSuccess and updatePaper
 * flags.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddPaperRequest
import kotlinx.coroutines.launch

class PaperSubjectActivityModel(application: Application) : CoreModel(application) {
    private val api by lazy { RetrofitClient.instance.create(BookApi::class.java) }
    var type = 0
    var gradeId = "" //年级id
    val gradeName = MutableLiveData<String>() //年级名字
    val subject = arrayListOf<Content>() //科目列表
    val subjectSuccess = MutableLiveData<Boolean>()
    val updatePaper = MutableLiveData<Boolean>()
    var paper: AddPaperRequest? = null


    fun getGrade() {
        // When no grade is saved, gradeId and gradeName keep their previous values.
        userGradeSelected?.let {
            gradeId = it.id
            gradeName.value = it.des
        }
    }


    /**
     * 获取科目
     */
    fun getSubject_2() {
        showLoading()
        viewModelScope.launch {
            get({ api.getPaperSubject(gradeId, type) }, {
                // Clearing first stops repeated loads from duplicating subjects; subjectSuccess is
                // set only after the list is rebuilt.
                subject.clear()
                it.forEach { d ->
                    val name = d.subjectName ?: ""
                    val id = d.subjectId ?: ""
                    val icon = name.subjectIcon()
                    // A missing takeNum shows as "0"; a takeNum of 12 shows as "12".
                    val desc = (d.takeNum ?: 0).toString()
                    subject.add(Content(id, icon, name, desc, false, true))
                }
                subjectSuccess.value = true
                hideLoading()
            })
        }
    }

    fun updatePaper(paper: AddPaperRequest) {
        showLoading()
        viewModelScope.launch {
            update({ api.addPaper(paper) }, { hideLoading(); updatePaper.value = true })
        }
    }

}
