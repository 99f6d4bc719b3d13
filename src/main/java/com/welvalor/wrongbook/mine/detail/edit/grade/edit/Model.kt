/*
 * Renames or deletes one grade on the server and then patches the shared cached grade tree in
 * userGrade, so the cache matches the server. Callers set id before calling either operation.
 * changeName stores the new name in gradeName, which the callback given to update reads. Each
 * operation reports completion through its own LiveData flag, set only after the cache has been
 * patched. Deletion also shows a loading indicator until onFinish runs.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Grade
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.AddAdult
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.core.base.Model as BaseModel

class Model(application: Application) : BaseModel(application) {

    /**
     * The lazy block runs once, under a lock, so concurrent first accesses share a single Api
     * instance.
     */
    private val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var parentId = ""
    /**
     * Sent to the server and compared against each child's id when searching the cached tree.
     */
    var id = ""
    /**
     * Set before the request starts, so the callback writes the new name even though it runs
     * later.
     */
    var gradeName = ""

    val changeName = MutableLiveData<Boolean>()

    val deleteGrade = MutableLiveData<Boolean>()

    fun changeName(name: String) {
        this.gradeName = name
        viewModelScope.launch {
            update({ api.updateAdult(AddAdult(name = name, id = id)) }, {
                userGrade?.contents?.let { contents ->
                    // Rename the matching child grade in the cached grade tree, then stop searching
                    loop@ for (content in contents) {
                        // Groups with null childs are skipped.
                        val childs = content.childs ?: continue
                        for (child in childs) {
                            if (child.id == id) {
                                child.des = gradeName
                                // If the renamed grade is the selected grade, the renamed child object replaces it.
                                if (userGradeSelected?.id == id) userGradeSelected = child
                                userGrade = Grade(contents)
                                break@loop
                            }
                        }
                    }
                }
                changeName.value = true
            })
        }
    }

    fun deleteGrade() {
        // Paired with hideLoading in onFinish.
        showLoading()
        viewModelScope.launch {
            update({ api.deleteAdult(id) }, {
                userGrade?.contents?.let { contents ->
                    // Remove the matching child grade from the cached grade tree, then stop searching
                    loop@ for (content in contents) {
                        val childs = content.childs
                        // Only ArrayList children are searched, because removal needs a mutable
                        // list; any other list type is skipped.
                        if (childs !is ArrayList) continue
                        for (child in childs) {
                            if (child.id == id) {
                                // Breaking out immediately after removal stops the loop from
                                // iterating a list that has just been modified.
                                childs.remove(child)
                                userGrade = Grade(contents)
                                break@loop
                            }
                        }
                    }
                }
                deleteGrade.value = true
            }, onFinish = { hideLoading() })
        }
    }
}
