/*
 * Renames or deletes one grade entry, identified by id, through the API. It then patches the
 * locally cached grade list to match and signals the screen through LiveData. The caller must set
 * id before calling either method. Both methods pass update a request block and a follow-up block
 * that searches every group's childs for the id and stops at the first match.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddAdult
import kotlinx.coroutines.launch

class EditActivity8Model(application: Application) : CoreModel(application) {

    /**
     * The API client is created on first use and then reused.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    var parentId = ""

    var id = ""

    var gradeName = ""

    val changeName = MutableLiveData<Boolean>()
    val deleteGrade = MutableLiveData<Boolean>()

    fun changeName(name: String) {
        // The follow-up block reads gradeName, not the parameter, so the field is set before the
        // request starts.
        gradeName = name
        viewModelScope.launch {
            update(
                {
                    api.updateAdult(AddAdult(null, id, name))
                },
                { _ ->
                    // 后续更新年级信息
                    userGrade?.let { grades ->
                        run search@{
                            // forEach cannot break, so return@search leaves both nested loops at
                            // the first matching child.
                            grades.forEach { content ->
                                content.childs?.forEach { child ->
                                    if (child.id == id) {
                                        child.des = gradeName
                                        // Only a renamed selected grade replaces the selection.
                                        if (userGradeSelected?.id == id) userGradeSelected = child
                                        // Reassigning the same mutated list passes it back through
                                        // the userGrade setter.
                                        userGrade = grades
                                        return@search
                                    }
                                }
                            }
                        }
                    }
                    // This is set even when the cache is null or no child matched.
                    changeName.value = true
                }
            )
        }
    }


    fun deleteGrade() {
        // hideLoading in complete pairs with this call.
        showLoading()
        viewModelScope.launch {
            update(
                {
                    api.deleteAdult(id)
                },
                { _ ->
                    // 后续更新年级信息
                    userGrade?.let { grades ->
                        run search@{
                            grades.forEach { content ->
                                val childs = content.childs as? ArrayList<Content> ?: return@forEach
                                childs.forEach { child ->
                                    if (child.id == id) {
                                        // The immediate return@search means iteration never
                                        // continues over the list just modified.
                                        childs.remove(child)
                                        userGrade = grades
                                        return@search
                                    }
                                }
                            }
                        }
                    }
                    deleteGrade.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }


}
