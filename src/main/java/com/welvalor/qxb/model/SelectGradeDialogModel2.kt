/*
 * Builds the grade list from the stored userGrade on a background dispatcher, trims some groups,
 * and picks a selected grade. The selection follows gradeId when it matches a child id, or else
 * falls back to the first child of the first group. Once this is done, refresh is set on the main
 * thread.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.userGrade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectGradeDialogModel2(application: Application) : SubjectModel(application) {

    val grade: ArrayList<Content> = arrayListOf()

    var gradeId = ""
    var gradeSelected: Content? = null
    val refresh = MutableLiveData<Boolean>()

    fun getContent() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            grade.clear()
            userGrade?.forEach { content ->
                if(Global.isPrimarySchool(content.id)){
                    // drop the first four grades of primary school
                    content.childs?.let {
                        // Removal only happens when childs is an ArrayList with at least four
                        // entries. Each removeAt(0) shifts the rest down, so four calls drop what
                        // were indexes 0 to 3.
                        if(it is ArrayList && it.size>=4){
                            it.removeAt(0)
                            it.removeAt(0)
                            it.removeAt(0)
                            it.removeAt(0)
                        }
                    }
                }else if(Global.isAdultEducationId(content.id)){
                    // dropLast(1) returns a new list without its final entry, and an empty list
                    // stays empty.
                    content.childs = content.childs?.dropLast(1)
                }
                grade.add(content)
            }
            if(grade.isNotEmpty()){
                if (gradeId.isNotEmpty()) {
                    for (m in grade) {
                        m.childs?.let{
                            for (n in it) {
                                // If several children match, the last match is kept, and every
                                // group holding a match is marked selected.
                                if (gradeId == n.id) {
                                    gradeSelected = n
                                    m.isSelected = true
                                }
                            }
                        }
                    }
                }
                // Example: if gradeId is empty and the first group has childs [a, b], gradeId
                // becomes a.id and gradeSelected becomes a.
                if(null==gradeSelected){
                    grade[0].isSelected = true
                    grade[0].childs?.let {
                        if(it.isNotEmpty()){
                            gradeId = it[0].id
                            gradeSelected = it[0]
                        }
                    }
                }
            }
            // A LiveData value must be set on the main thread, hence the switch away from IO.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }
}
