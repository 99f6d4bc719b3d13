/*
 * ViewModel for the profile detail screen that loads the current user, uploads a new avatar and
 * changes the class name through the mine Api. Each action shows the loading indicator, then runs
 * its request in viewModelScope through the shared get or update helpers. Returned fields are
 * written to the stored user profile via the setUser helpers, and the screen is told through
 * LiveData.
 */
package com.welvalor.wrongbook.mine.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setUserAvatar
import com.welvalor.wrongbook.core.model.setUserName
import com.welvalor.wrongbook.core.model.setUserPhone
import com.welvalor.wrongbook.core.model.setUserProvince
import com.welvalor.wrongbook.core.model.setUserSchool
import com.welvalor.wrongbook.core.model.setUserStudyPoint
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.response.User
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.detail.response.ChangeAvatar
import com.welvalor.wrongbook.mine.request.UpdateUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built on first use from the shared Retrofit instance, so no service is created until a
     * request runs.
     */
    private val api: Api by lazy {
        RetrofitClient.getInstance()
            .create(Api::class.java)
    }

    /**
     * Only ever set to true, after a successful fetch, so observers react to the event rather than
     * the value.
     */
    val user = MutableLiveData<Boolean>()
    /**
     * Held here rather than in the stored profile; empty until fetchUser succeeds, or when the
     * response has no class name.
     */
    var className = ""

    fun fetchUser() {
        showLoading()
        viewModelScope.launch {
            // Null fields are stored as empty strings, or 0 for the study point.
            get<User>(api = {
                api.getUser()
            }, success = {
                setUserName(it.realName ?: "")
                setUserAvatar(it.avatar ?: "")
                setUserPhone(it.telephone ?: "")
                setUserProvince(it.province ?: "")
                setUserSchool(it.school ?: "")
                setUserStudyPoint(it.studyPoint ?: 0)
                className = it.className ?: ""
                user.value = true
            }, complete = {
                hideLoading()
            })
        }
    }


    val changeAvatar = MutableLiveData<Boolean>()
    fun changeAvatar(path: String) {
        showLoading()
        viewModelScope.launch {
            // Suspends for two seconds inside the coroutine, so the main thread is not blocked.
            delay(2000)
            get<ChangeAvatar>(api = {
                val part = MultipartBody.Part.createFormData(
                    "file",
                    "${System.currentTimeMillis()}.jpg",
                    File(path).asRequestBody(
                        "multipart/form-data".toMediaType()
                    )
                )
                api.changeAvatar(part)
            }, success = {
                setUserAvatar(it.avatar ?: "")
                changeAvatar.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Sends only the class name; the local className field is not changed here.
     */
    fun changeClass(name: String) {
        showLoading()
        viewModelScope.launch {
            update(api = {
                api.changeGrade(UpdateUser(className = name))
            }, success = {
                hideLoading()
            })
        }
    }
}
