/*
 * Runs a WeChat sign-in and then loads the user's starting data. wechatLogin trades the
 * authorisation code for tokens at the WeChat host, asks the app backend to log in by unionid,
 * then stores the login and calls initGlobal. initGlobal starts the grade, subject, textbook and
 * membership requests and polls shared flags until all are set. The UI watches weChatLogin and
 * passes the posted value to weChatLoginNext.
 */
package com.welvalor.memorizewords.model

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.activity.BindingActivity
import com.welvalor.memorizewords.api.LoginApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Textbook
import com.welvalor.memorizewords.mmkv.initGrade
import com.welvalor.memorizewords.mmkv.initSubject
import com.welvalor.memorizewords.mmkv.initTextbook
import com.welvalor.memorizewords.mmkv.setLoginInfo
import com.welvalor.memorizewords.mmkv.userTextbook
import com.welvalor.memorizewords.mmkv.userTextbookSelected
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class LoginModel(application: Application) : SubjectModel(application) {

    /**
     * Talks to the app backend through the shared client, unlike loginApi, which talks to the
     * WeChat host.
     */
    protected val loginApi1: LoginApi by lazy {
        RetrofitClient.instance.create(LoginApi::class.java)
    }

    private val loginApi: LoginApi by lazy {
        Retrofit.Builder()
            .client(RetrofitClient.okhttpClient2Min)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.weixin.qq.com/")
            .build()
            .create(LoginApi::class.java)
    }

    /**
     * Filled by the token exchange, or left empty if the exchange returns none; weChatLoginNext
     * passes it to BindingActivity when an account must be bound.
     */
    var unionid = ""

    val weChatLogin = MutableLiveData<Int>()

    // Posts 0 when logged in, 1 when the WeChat account still has to be bound, 2 on failure
    fun wechatLogin(code: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = loginApi.wechatToken(code = code)
                unionid = res.unionid ?: ""
                val openid = res.openid ?: ""
                val token = res.accessToken ?: ""
                // The reply is not read, but if this call throws, the catch below posts 2.
                loginApi.wechatUserinfo(openid, token)
                val res2 = loginApi1.wechatLogin(unionid)
                val userId = res2.data?.userId ?: ""
                // A null data object or a missing userId both give an empty string, which means no
                // bound account, so 1 is posted.
                if (userId.isEmpty()) {
                    // LiveData.value may only be set on the main thread, so the post switches out
                    // of the IO coroutine here and in the catch.
                    launch(Dispatchers.Main) {
                        weChatLogin.value = 1
                    }
                } else {
                    res2.data?.let {
                        setLoginInfo("wechat", it)
                        // checkInit calls this listener on the main thread, so setting value
                        // directly is allowed.
                        initGlobal {
                            weChatLogin.value = 0
                        }
                    }
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    weChatLogin.value = 2
                }
            }
        }
    }

    fun weChatLoginNext(activity: Activity, type: Int) {
        hideLoading()
        // Any other type, such as the failure value 2, only hides the loading state.
        when (type) {
            0 -> ToasterUtilsI.success("登录成功")
            1 -> BindingActivity.start(activity, unionid)
        }
    }

    /**
     * getTextbook and checkInit start at once without waiting for the grade-then-subject chain;
     * checkInit calls the listener with true.
     */
    protected fun initGlobal(listener: (Boolean) -> Unit) {
        getGrade {
            getSubject {
                initSubject = true
            }
        }
        getTextbook()
        checkInit(listener)
    }

    private fun getTextbook() {
        // Cleared first so checkInit waits for this load instead of a flag left over from an
        // earlier run.
        initTextbook = false
        viewModelScope.launch {
            get(
                model = this@LoginModel,
                apiCall = {
                    loginApi1.getTextbook()
                },
                onSuccess = { res ->
                    val textbook = userTextbook ?: Textbook(ArrayList())
                    val contents = textbook.contents
                    if (contents is ArrayList) {
                        // The saved list is refilled in place with every entry unselected, and the
                        // saved choice is applied afterwards.
                        contents.clear()
                        res.forEach {
                            contents.add(
                                Content(
                                    id = it.id ?: "",
                                    des = it.editionName ?: "",
                                    isSelected = false,
                                )
                            )
                        }
                        // For example, with [A, B] and no saved choice, A is marked and saved.
                        // With a saved B, B is marked. With a saved id not in the list, nothing is
                        // marked.
                        val selected = userTextbookSelected
                        if (selected == null) {
                            if (contents.isNotEmpty()) {
                                contents[0].isSelected = true
                                userTextbookSelected = contents[0]
                            }
                        } else {
                            contents.forEach {
                                if (it.id == selected.id) {
                                    it.isSelected = true
                                }
                            }
                        }
                        // Contents that are not an ArrayList skip this block, so nothing is saved
                        // in that case.
                        userTextbook = Textbook(contents)
                    }
                },
                onComplete = {
                    getVip()
                }
            )
        }
    }

    private fun getVip() {
        userGetIsMember({
            getUserExtension({
                // initTextbook turns true only after both the membership callback and the
                // extension callback have run.
                initTextbook = true
            })
        })
    }

    // Polls every 300 ms until subject, grade and textbook are initialised
    private fun checkInit(listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            // If a flag never becomes true, this loop keeps going until viewModelScope is
            // cancelled, and the listener is never called.
            while (!(initSubject && initGrade && initTextbook)) {
                delay(300)
            }
            launch(Dispatchers.Main) {
                listener.invoke(true)
            }
        }
    }
}
