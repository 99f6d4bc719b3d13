/*
 * Loads which subjects a user shows, marks matching entries in the cached user subject list, and
 * splits them into a selected list and an all list for the screen. It also adds new subjects and
 * saves the selection. getSubject should run first, because add and save both rely on the
 * placeholder entry it appends last to all. The Boolean LiveData fields signal observers which
 * list to redraw or which action finished.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddSubject
import com.welvalor.qxb.request.ShowSubject
import kotlinx.coroutines.launch

class SubjectManagementActivityModel(application: Application) : CoreModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    /**
     * Only entries whose id matched a returned subjectId go here, and save sends exactly these.
     * Entries created by add are not put here.
     */
    val selected = ArrayList<Content>()
    val selectedRefresh = MutableLiveData<Boolean>()
    val all = ArrayList<Content>()
    val allRefresh = MutableLiveData<Boolean>()
    val add = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()

    fun getSubject(id: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.getShowSubject(id) }, { list ->
                selected.clear()
                all.clear()
                // Each cached entry is reset, then marked selected if its id equals any returned
                // subjectId. With no cache, all ends up holding only the placeholder.
                userSubject?.contents?.forEach {
                    it.isSelected = false
                    for (s in list) {
                        if (it.id == s.subjectId) {
                            it.isSelected = true
                            break
                        }
                    }
                    if (it.isSelected) selected.add(it)
                    all.add(it)
                }
                all.add(Content("", 0, "添加", "", false, false))
                selectedRefresh.value = true
                allRefresh.value = true
                hideLoading()
            })
        }
    }

    fun add(request: AddSubject) {
        showLoading()
        viewModelScope.launch {
            get({ api.addSubject(request) }, {
                val content =
                    Content(it.subjectId ?: "", "".subjectIcon(), request.subjectName, "0", false, true)
                userSubject?.contents?.let { contents ->
                    if (contents is ArrayList) {
                        contents.add(content)
                        userSubject = Subject(contents)
                    }
                }
                // Inserting at size minus one keeps the placeholder last: with size 4, the new
                // entry lands at index 3, just before it.
                all.add(all.size - 1, content)
                allRefresh.value = true
                add.value = true
            }, complete = { hideLoading() })
        }
    }

    fun save(id: String) {
        showLoading()
        viewModelScope.launch {
            val subjects = ArrayList<ShowSubject.Subject>().apply {
                selected.forEach {
                    add(ShowSubject.Subject(it.id, it.des))
                }
            }
            update({ api.saveShowSubject(ShowSubject(subjects, id)) }, { t ->
                all.removeAt(all.lastIndex)
                userSubject = Subject(all)
                save.value = true
            }, complete = { hideLoading() })
        }
    }

}
