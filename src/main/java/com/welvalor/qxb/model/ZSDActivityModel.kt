/*
 * Holds the state for a screen that picks a grade, a subject and one of two categories, then loads
 * and deletes AIZSD entries. getContent runs on the IO dispatcher to fill the grade and subject
 * lists from stored user data and select the first of each. It then switches to Main to post
 * refresh and request the AIZSD list with type 1. cacheType keeps the last requested type so that
 * deleteAIZSD reloads the same list.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.AIZSDResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZSDActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Built on first use, so no Retrofit service is created until a request is made.
     */
    private val api: MainApi by lazy { RetrofitClient.getInstance().create(MainApi::class.java) }

    var educationId = ""

    var gradeId = ""

    var gradeName = ""

    var gradeSelected: Content? = null

    val grade = arrayListOf<Content>()

    var subjectId = ""

    var subjectName = ""

    var subjectSelected: Content? = null

    val subject = arrayListOf<Content>()

    val category = arrayListOf<Content>()

    val refresh = MutableLiveData<Boolean>()

    /**
     * Loading is hidden on Main only after all lists are rebuilt, and the lists are changed off
     * the main thread.
     */
    fun getContent() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            //年级
            grade.clear()
            val userGrades = getUserGrade()

            userGrades?.also {
                for (g in it) {
                    grade.add(g)
                }
            }

            //科目
            subject.clear()

            val userSubject = getUserSubject()

            userSubject?.contents?.also {
                for (i in it) {
                    // Clears any stored flag so that only subject[0] is marked selected below.
                    i.isSelected = false
                    subject.add(i)
                }
            }

            // gradeId comes from the first child of the first grade, not from the grade itself;
            // with no grades or no children, gradeId keeps its previous value.
            if (grade.isNotEmpty()) {
                //选中一个年级
                grade[0].isSelected = true

                grade[0].childs?.also {
                    if (it.isNotEmpty()) {
                        //选中一个子年级
                        gradeId = it[0].id

                        it[0].isSelected = true

                        gradeSelected = it[0]
                    }
                }
            }

            if (subject.isNotEmpty()) {
                //选中一个科目
                subjectId = subject[0].id

                subject[0].isSelected = true

                subjectSelected = subject[0]
            }

            //分类
            category.clear()
            category.add(Content(des = "未掌握知识点", isSelected = true))
            category.add(Content(des = "历史错误", isSelected = false))

            // LiveData.value must be set on the main thread.
            launch(Dispatchers.Main) {
                refresh.value = true

                hideLoading()

                getAIZSD(subjectId, 1)
            }
        }
    }

    var cacheType = 1

    val aizsdRefresh = MutableLiveData<AIZSDResponse>()

    /**
     * The type is stored before the request so a later delete refreshes the same list.
     */
    fun getAIZSD(id: String, type: Int) {
        cacheType = type
        showLoading()
        viewModelScope.launch {
            get({ api.getAIZSD(id, type) }, {
                aizsdRefresh.value = it
                hideLoading()
            })
        }
    }

    fun deleteAIZSD(subjectId: String, secId: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.deleteAIZSD(subjectId, secId) }, {
                // Reloads with the passed subject and the last requested type, e.g. type 2 after
                // viewing that list.
                getAIZSD(subjectId, type = cacheType)
            })
        }
    }
}
