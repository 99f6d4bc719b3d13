package com.welvalor.wrongbook.login.binding

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.pointAtServer
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.started
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.wrongbook.core.model.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WeChat sign-in with no account binds a phone by SMS code (qxb.wxapi opens this screen). */
@RunWith(RobolectricTestRunner::class)
class BindingPhoneJobTest {

}
