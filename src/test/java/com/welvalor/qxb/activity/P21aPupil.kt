package com.welvalor.qxb.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signIn
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.api.LoginApi
import com.welvalor.qxb.mmkv.setGuide
import com.welvalor.qxb.model.CodeActivityModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.request.Login
import com.welvalor.qxb.request.Sms
import com.welvalor.stub.server.Account
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A pupil of 七年级 for the statistics, materials, marking and similar-problem jobs (issue 21). */
object P21aPupil {

    /**
     * A returning pupil of 七年级 (the grade the server keeps for the account): [prepare] sets up
     * what the server holds of the user, then the user signs in with the code screen's sign-in
     * (which also loads the grade's subjects and the textbooks) and starts the app from its launcher.
     */
    fun launch(phone: String, prepare: Account.() -> Unit = {}): MainActivity {
        signedOut()
        signIn(phone)
        val account = server.accounts.all().first { it.phone == phone }
        account.gradeId = "201"; account.gradeName = "七年级"; account.educationId = "2"
        account.prepare()
        runBlocking { RetrofitClient.instance.create(LoginApi::class.java).getLoginSms(Sms(phone)) }
        val code = CodeActivityModel(RuntimeEnvironment.getApplication())
        code.smsLogin(Login(code = server.accounts.smsCode(phone), mobile = phone))
        await { code.smsLogin.value }
        setGuide(false)
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get().follow()
    }

    /** A problem of the user's book. */
    fun Account.problem(id: String, subjectId: String, mastery: String, time: String = server.now(), secId: String? = null) {
        problems[id] = JsonObject().apply {
            addProperty("id", id); addProperty("subjectId", subjectId); addProperty("gradeId", "201")
            addProperty("stemTitle", "题$id"); addProperty("masterLevelId", mastery); addProperty("errorSourceId", "121")
            addProperty("createTime", time); addProperty("rightNum", "0"); addProperty("wrongNum", "0")
            addProperty("knowledgeSecId", secId)
        }
    }

    /** A finger's tap on the screen where [text] is shown (whatever view lies on top there takes it). */
    fun View.tapOn(text: String) {
        val label = withText(text)!!
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The texts shown under this view, in order. */
    fun View.shownTexts(out: MutableList<String> = ArrayList()): List<String> {
        if (isShown && this is TextView) out += text.toString()
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).shownTexts(out) }
        return out
    }
}
