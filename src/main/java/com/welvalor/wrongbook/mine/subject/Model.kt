/*
 * Keeps a user's subjects as two lists for the screen: the selected ones, and all of them followed
 * by one placeholder entry. getSubject fills both lists from the shared userSubject and sets the
 * refresh flags. add sends a new subject to the server and inserts it just before the placeholder.
 * save sends the selected subjects and writes all, without the placeholder, back to userSubject.
 * add and save expect getSubject to have put the placeholder at the end of all.
 */
package com.welvalor.wrongbook.mine.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.common.subjectIcon
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.ShowSubject
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.subject.request.AddSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    /**
     * Subjects whose isSelected is set; save sends these in this order.
     */
    val selected = ArrayList<Content>()
    val selectedRefresh = MutableLiveData<Boolean>()

    val all = ArrayList<Content>()
    val allRefresh = MutableLiveData<Boolean>()
    val add = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()


    fun getSubject() {
        showLoading()
        viewModelScope.launch {
            selected.clear()
            all.clear()
            userSubject?.contents?.forEach {
                if (it.isSelected) {
                    selected.add(it)
                }
                all.add(it)
            }
            // Placeholder with an empty id, kept last: add inserts before it, and save drops it by
            // removing the last index.
            all.add(Content("", 0, "添加", "", false, false))
            // LiveData.value may only be set on the main thread.
            launch(Dispatchers.Main) {
                selectedRefresh.value = true
                allRefresh.value = true
                hideLoading()
            }
        }
    }

    fun add(request: AddSubject) {
        showLoading()
        viewModelScope.launch {
            get(api = { api.addSubject(request) }, success = {
                val bean = Content(it.subjectId.orEmpty(), subjectIcon("") , request.subjectName, "0", true, false)
                (userSubject?.contents as? ArrayList<Content>)?.let { it ->
                    it.add(bean)
                    userSubject = Subject(it)
                }
                all.add(all.size - 1, bean)
                allRefresh.value = true
                add.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    fun save() {
        showLoading()
        viewModelScope.launch {
            val list = ArrayList<ShowSubject.Subject>()
            selected.forEach {
                list.add(ShowSubject.Subject(it.id, it.des))
            }
            update(api = { api.saveShowSubject(ShowSubject(list)) }, success = {
                all.removeAt(all.lastIndex)
                userSubject = Subject(all)
                save.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

}
