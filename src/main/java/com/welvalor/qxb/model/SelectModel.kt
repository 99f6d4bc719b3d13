/*
 * Holds the grade and subject choices for a selection screen and publishes the chosen positions
 * through LiveData. refresh() restores the last picked grade and subject from stored keys, falls
 * back to userGradeSelected for the grade, and then rebuilds both lists from cached data.
 * refreshSubject(id) instead reloads the subjects from the API. Each rebuild copies items into
 * grades or subjects, clears each copied item's isSelected, marks the one whose id matches the
 * current id (or the first one), writes its id and name back into the fields, and posts its index.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication

import kotlinx.coroutines.launch

class SelectModel(application : Application) : SubjectModel(application){
    private val api by lazy {
        RetrofitClient.getInstance().create(
            CoreApi::class.java)
    }

    val grades = ArrayList<Content>()
    val subjects = ArrayList<Content>()

    /**
     * Empty until refresh or a rebuild fills it; an empty gradeId is what makes refresh fall back
     * to userGradeSelected.
     */
    var gradeId = ""
    var gradeName = ""
    var subjectId = ""
    var subjectName = ""
    var paperName = ""

    val refresh = MutableLiveData<Boolean>()
    /**
     * Receives the position of the selected item within grades or subjects, which is 0 when no id
     * matched.
     */
    val refreshGrade = MutableLiveData<Int>()
    val refreshSubject = MutableLiveData<Int>()

    fun refresh(){
        Log.i("appdev","refresh: ")
        MMKVUtils.getParcelable("IMPORT_PAPER_SELECT_GRADE", Content::class.java)?.apply {
            Log.i("appdev","onViewCreated: App.mmkv.decodeParcelable grade ${des}")
            gradeId = id
            gradeName = des
        }
        MMKVUtils.getParcelable("IMPORT_PAPER_SELECT_SUBJECT", Content::class.java)?.apply {
            Log.i("appdev","onViewCreated: App.mmkv.decodeParcelable subject ${des}")
            subjectId = id
            subjectName = des
        }
        if(gradeId.isEmpty()){
            userGradeSelected?.apply {
                gradeId = id
                gradeName = des
            }
        }
        // Grades are rebuilt first; only the subject rebuild sets refresh to true, and only when
        // userSubject has contents.
        refreshCacheGrade()
        refreshCacheSubject()
    }

    fun refreshCacheGrade(){
        Log.i("appdev","refreshCacheGrade: ")
        userGrade ?.apply {
            grades.clear()
            // In these modes the first group is moved to the end of the cached list itself, so
            // each call rotates it again.
            if((reviewMode || MyApplication.isMiVoYybChannel()) && this is ArrayList<Content>) {
                add(removeAt(0))
            }
            var index = 0
            var before = 0
            onEach {
                // Drops the last child of the group named 成人 from the cached list, so repeated
                // calls remove another child each time.
                if(it.des == "成人"){
                    it.childs?.apply {
                        if(this is ArrayList<Content>) {
                            removeLast()
                        }
                    }
                }
                // before counts positions across all groups: with groups of 3 and 2 children, a
                // match on the second child of the second group gives index 4.
                it.childs?.onEach {child->
                    if(child.id == gradeId){
                        index = before
                    }
                    child.isSelected = false
                    grades.add(child)
                    before ++
                }
            }
            if(grades.isNotEmpty()) {
                grades[index].apply {
                    gradeId = id
                    gradeName = des
                    isSelected = true
                }
            }
            refreshGrade.value = index
        }
    }

    fun refreshCacheSubject(){
        Log.i("appdev","refreshCacheSubject: ")
        userSubject?.apply {
            contents?.apply {
                subjects.clear()
                var index = 0
                var before = 0
                onEach {
                    if(it.isSelected){//只显示选中的科目
                        if(subjectId == it.id){
                            index = before
                        }
                        // The flag is cleared on the cached object itself, so only the item marked
                        // below stays flagged.
                        it.isSelected = false
                        subjects.add(it)
                        before ++
                    }
                }
                if(subjects.isNotEmpty()) {
                    subjects[index].apply {
                        subjectId = id
                        subjectName = des
                        isSelected = true
                    }
                }
                refreshSubject.value = index
                refresh.value = true
            }
        }
    }

    fun refreshSubject(id:String) {
        Log.i("appdev","refreshSubject: ")
        showLoading()
        viewModelScope.launch {
            get({ api.getShowSubject(id) }, { subjectInfos ->
                subjects.clear()
                var index = 0
                // Every result is kept here, so the match position is the API list index.
                subjectInfos.onEachIndexed { i, subjectInfo ->
                    if(subjectId == subjectInfo.subjectId){
                        index = i
                    }
                    subjects.add(Content(subjectInfo.subjectId?:"",des = subjectInfo.subjectName?:""))
                }
                if(subjects.isNotEmpty()) {
                    subjects[index].apply {
                        subjectId = this.id
                        subjectName = des
                        isSelected = true
                    }
                }
                // This path does not set refresh, and hideLoading is passed as the complete
                // callback of get.
                refreshSubject.value = index
            }, complete = {
                hideLoading()
            })
        }
    }

}
