/*
 * Loads a class's member list and lets the user leave that class, as a view model on the shared
 * base Model. Callers set id first. getMemberInfo and exitClass then each show loading, run their
 * request in viewModelScope through the get or update helper, and on success signal the view
 * through the refresh or exit LiveData.
 */
package com.welvalor.wrongbook.mine.cls.member

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.cls.member.adapter.bean.Content
import kotlinx.coroutines.launch

class Model(
    application: Application
) : com.welvalor.wrongbook.core.base.Model(
    application
) {

    /**
     * Built on first use, so the Retrofit service is created only when a request runs.
     */
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    /**
     * Passed to both getClassMemberInfo and exitClass, so it must be set before either call.
     */
    var id = ""
    var no = ""
    var grade = ""

    val content = Content()

    fun getMemberInfo() {
        showLoading()
        viewModelScope.launch {
            get(
                { api.getClassMemberInfo(id) },
                {
                    content.init()
                    // Each member becomes one entry: a null userName or roleName shows as empty
                    // text, and classNo is prefixed with the ID label.
                    it.forEach { member ->
                        content.addContent(
                            Content.Content(
                                member.userName ?: "",
                                "ID：${member.classNo}",
                                member.roleName ?: ""
                            )
                        )
                    }
                    // Set only after every entry is added, so observers read the complete list.
                    refresh.value = true
                    hideLoading()
                }
            )
        }
    }

    val refresh = MutableLiveData<Boolean>()

    fun exitClass() {
        showLoading()
        viewModelScope.launch {
            update(
                { api.exitClass(id) },
                {
                    exit.value = true
                    hideLoading()
                }
            )
        }
    }

    val exit = MutableLiveData<Boolean>()
}
