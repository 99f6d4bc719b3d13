/*
 * Backs a class-member screen: it fetches the members of the class named by id, turns each member
 * into a display row in content, and posts refresh. It can also leave that class and post exit.
 * Each call shows loading before launching in viewModelScope and hides it in the success callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content6
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import kotlinx.coroutines.launch

class MemberActivityModel(application: Application) : CoreModel(application) {

    private val api: MineApi by lazy {
        RetrofitClient.getInstance().create(MineApi::class.java)
    }

    /**
     * Must be set before getMemberInfo or exitClass, because both send it to the api.
     */
    var id: String = ""
    var no: String = ""
    var grade: String = ""

    val content = Content6()

    val refresh = MutableLiveData<Boolean>()
    fun getMemberInfo() {
        showLoading()
        viewModelScope.launch {
            get({ api.getClassMemberInfo(id) }, {
                content.init()
                // Each member becomes one row: name, the class number prefixed with ID, and role.
                // A null name or role becomes an empty string.
                it.forEach { info ->
                    content.addContent(

                        Content6.Content(
                            info.userName ?: "",
                            "ID：${info.classNo}",
                            info.roleName ?: ""
                        )
                    )
                }
                // The true value only signals that content has new rows; observers read the rows
                // from content itself.
                refresh.value = true
                hideLoading()
            })
        }
    }

    val exit = MutableLiveData<Boolean>()

    fun exitClass() {
        showLoading()
        viewModelScope.launch {
            update({ api.exitClass(id) }, {
                exit.value = true
                hideLoading()
            })
        }
    }

}
