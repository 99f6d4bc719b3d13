/*
 * Loads and edits the signed-in user's profile through MineApi and reports results through
 * LiveData flags. Each public method calls showLoading, then launches a coroutine in
 * viewModelScope. That coroutine hands a request lambda and a result lambda to the network helper
 * get or update, with hideLoading also passed in. Profile fields from the server are written
 * through the mmkv setters, while className stays in memory.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserAvatar
import com.welvalor.qxb.mmkv.setUserName
import com.welvalor.qxb.mmkv.setUserPhone
import com.welvalor.qxb.mmkv.setUserProvince
import com.welvalor.qxb.mmkv.setUserSchool
import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.UpdateUser
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PersonalInfoActivityModel(application: Application) : CoreModel(application) {

    /**
     * Built on first use from the shared RetrofitClient instance, then reused by every call in
     * this model.
     */
    private val api: MineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    /**
     * Empty until getUser's result lambda fills it.
     */
    var className = ""

    /**
     * Set to true only after every profile field has been stored, so an observer reading the saved
     * values finds them already written.
     */
    val user = MutableLiveData<Boolean>()
    val changeAvatar = MutableLiveData<Boolean>()

    fun getUser() {
        showLoading()
        viewModelScope.launch {
            get({ api.getUser() }, {
                // Null fields become "" or 0, so a missing value still replaces whatever was saved
                // before.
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

    fun changeAvatar(path: String) {
        showLoading()
        viewModelScope.launch {
            // Waits two seconds before building the upload, while the loading indicator shown
            // above stays up.
            delay(2000)
            get({
                // The upload goes under form field "file", named with the current milliseconds
                // plus ".jpg", for example 123.jpg when the clock reads 123.
                val part = MultipartBody.Part.createFormData(
                    "file",
                    System.currentTimeMillis().toString() + ".jpg",
                    File(path).asRequestBody("multipart/form-data".toMediaType())
                )
                api.changeAvatar(part)
            }, {
                setUserAvatar(it.avatar ?: "")
                changeAvatar.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    fun changeClass(name: String) {
        showLoading()
        viewModelScope.launch {
            // Sends an UpdateUser with only className set. Here hideLoading is the second argument
            // to update.
            update({ api.changeGrade(UpdateUser(className = name)) }, {
                hideLoading()
            })
        }
    }
}
