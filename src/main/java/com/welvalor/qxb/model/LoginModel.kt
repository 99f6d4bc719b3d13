/*
 * Signs a user in with WeChat: an authorization code is exchanged for a WeChat token and user
 * info, the app backend is asked for an account by unionid, and shared data is then loaded before
 * the result is posted to the login LiveData. login carries 0 when the account exists and its data
 * is ready, 1 when no account is linked, and 2 when any step throws; weChatLoginNext turns 0 and 1
 * into a toast or a move to the binding screen. initGlobal starts textbook, VIP and subject loads
 * at once, each ending in checkInit, which polls shared flags every 300 ms; a once-guard lets only
 * the first finished poll reach the caller.
 */
package com.welvalor.qxb.model

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.BindingActivity
import com.welvalor.qxb.api.LoginApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.bean.Textbook
import com.welvalor.qxb.mmkv.*
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class LoginModel(application: Application) : SubjectModel(application) {

    protected val loginApi: LoginApi by lazy {
        RetrofitClient.getInstance().create(LoginApi::class.java)
    }

    /**
     * Built with its own client aimed at WeChat's public API host and 120-second timeouts, instead
     * of the shared RetrofitClient used by loginApi.
     */
    private val wechatApi: LoginApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS) //设置连接超时
            .readTimeout(120, TimeUnit.SECONDS) //设置读取超时
            .writeTimeout(120, TimeUnit.SECONDS) //设置写入超时
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS)) //设置连接池
            .build()

        val retrofit: Retrofit = Retrofit.Builder()
            .client(client) //自定义Client
            .addConverterFactory(GsonConverterFactory.create()) //设置Gson解析
            .baseUrl("https://api.weixin.qq.com/")
            .build()

        retrofit.create(LoginApi::class.java)
    }

    /**
     * Set on each wechatLogin; it stays empty when the token reply has no unionid, and
     * weChatLoginNext hands it to the binding screen under the "openid" extra.
     */
    var unionid = ""

    val login = MutableLiveData<Int>()

    fun wechatLogin(code: String) {
        showLoading()
        // Network calls run on IO, while every login.value write is sent to Main because
        // MutableLiveData.setValue must run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val wechatTokeBean = wechatApi.wechatToken(code = code)
                unionid = wechatTokeBean.unionid ?: ""
                val wechatUserUinfoBean =
                    wechatApi.wechatUserinfo(wechatTokeBean.openid ?: "", wechatTokeBean.accessToken ?: "")
                // The backend account is looked up by unionid, passed as the openid argument.
                val baseInfo = loginApi.wechatLogin(openid = unionid)
                val userId = baseInfo.result?.userId ?: ""
                // A null result also yields an empty userId, so it is treated as an unlinked
                // account.
                if (userId.isEmpty()) {   //没有账号，去绑定或注册
                    launch(Dispatchers.Main) {
                        login.value = 1
                    }
                } else {
                    baseInfo.result?.let {
                        setLogin("wechat", it)
                        // checkInit calls the listener on Main, so this write is already on the
                        // main thread.
                        initGlobal {
                            login.value = 0
                        }
                    }
                }
            } catch (e: Exception) {
                // Loading is not hidden here; the observer is expected to call weChatLoginNext,
                // which hides it for every type.
                launch(Dispatchers.Main) {
                    login.value = 2
                }
            }
        }
    }

    /**
     * type takes the login values; 2 only hides the loading indicator.
     */
    fun weChatLoginNext(activity: Activity, type: Int) {
        hideLoading()
        if (type == 0) {
            ToasterUtils.success("登录成功")
        } else if (type == 1) {
            activity.startActivity(Intent(activity, BindingActivity::class.java).putExtra("openid", unionid))
        }
    }

    protected fun initGlobal(listener: (isInit: Boolean) -> Unit) {
        val fired = AtomicBoolean(false)
        // Four checkInit pollers are started (one from subjects, one from textbooks, two from
        // VIP), and each would fire once all flags are set, so this guard lets the listener run
        // only once.
        val once: (isInit: Boolean) -> Unit = { if (fired.compareAndSet(false, true)) listener(it) }
        // The recommendation step is nested because it needs the subject list; initSubject is set
        // before it runs.
        getNeedRecommend {
            getSubject {
                initSubject = true
                getRecommendSubject(once)
            }
        }
        getTextbook(once)
        getVip(once)
    }

    private fun getTextbook(listener: (isInit: Boolean) -> Unit) {
        isInitTextbook = false
        viewModelScope.launch {
            get({ loginApi.getTextbook() }, { list ->
                val result = userTextbook ?: Textbook(arrayListOf())
                val contents = result.contents
                if (contents is ArrayList) {
                    contents.clear()
                    list.forEach { textbook ->
                        contents.add(
                            Content(
                                id = textbook.id ?: "",
                                des = textbook.editionName ?: ""
                            )
                        )
                    }
                    // The earlier choice is kept by id: if the old selection has id "b" and the
                    // new list is a, b, only b is marked, and if "b" is missing, nothing is
                    // marked.
                    val selected = userTextbookSelected
                    if (selected == null) {
                        if (contents.isNotEmpty()) {
                            contents[0].isSelected = true
                            userTextbookSelected = contents[0]
                        }
                    } else {
                        for (item in contents) {
                            if (item.id == selected.id) {
                                item.isSelected = true
                            }
                        }
                    }
                    userTextbook = Textbook(contents)
                }
            }, complete = {
                isInitTextbook = true
                checkInit(listener)
            })
        }
    }

    /**
     * Reset to false when each load starts and set to true in its complete block; checkInit waits
     * on all of them.
     */
    protected var isInitTextbook = false
    protected var isInitVip0 = false
    protected var isInitVip1 = false

    private fun getVip(listener: (isInit: Boolean) -> Unit) {
        isInitVip0 = false
        isInitVip1 = false
        viewModelScope.launch {
            //CTB
            get({
                // isVip(1) fills the CTB fields, and the call with no argument fills the general
                // VIP fields.
                loginApi.isVip(1)
            }, {
                // Only the exact string "true" counts as VIP, and missing days become "0".
                userCTBVip = it.state == "true"
                userCTBVipDay = it.days ?: "0"
            }, complete = {
                isInitVip0 = true
                checkInit(listener)
            })
            get({
                loginApi.isVip()
            }, {
                userVip = it.state == "true"
                userVipDay = it.days ?: "0"
            }, complete = {
                isInitVip1 = true
                checkInit(listener)
            })
        }
    }

    internal fun getRecommendSubject(listener: (isInit: Boolean) -> Unit) {
        // Clears every selection and selects the first subject; an empty list leaves
        // recommendSubjectSelected unchanged, and checkInit runs even when userSubject is null.
        userSubject?.let {
            it.contents?.let { data ->
                for (item in data) {
                    item.isSelected = false
                }
                if (data.size > 0) {
                    data[0].isSelected = true
                    recommendSubjectSelected = data[0]
                }
                recommendSubject = Subject(data)
            }
        }
        checkInit(listener)
    }

    internal fun checkInit(listener: (isInit: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The wait has no upper bound: the loop ends only when all five flags are true or
            // viewModelScope is cancelled.
            delay(300)
            while (!initSubject || !initGrade || !isInitTextbook || !isInitVip0 || !isInitVip1) {
                delay(300)
            }
            // The listener always receives true.
            launch(Dispatchers.Main) { listener(true) }
        }
    }

}
