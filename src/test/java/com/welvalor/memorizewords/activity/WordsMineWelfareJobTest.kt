package com.welvalor.memorizewords.activity

import androidx.lifecycle.ViewModelProvider
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.memorizewords.activity.WordsJobsSupport.wordsMainScreen
import com.welvalor.memorizewords.model.WelfareActivityModel
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The words part's 我的 -> 福利社: the welfare screen opens and binds the privilege code the user types. */
@RunWith(RobolectricTestRunner::class)
class WordsMineWelfareJobTest {

    @Test
    fun thePrivilegeCodeIsBound() {
        val words = wordsMainScreen("13926000701")
        words.window.decorView.tapOn("我的")
        words.window.decorView.tapOn("福利社")
        val welfare = words.follow<WelfareActivity>()
        val code = welfare.viewBinding.code
        // the user types once the page has looked up the code already bound (none yet)
        await { ViewModelProvider(welfare)[WelfareActivityModel::class.java].loading.value?.takeIf { !it } }
        assertEquals("确定", code.button.text.toString())

        code.edit.setText("A10001")
        code.button.performClick()

        await { code.button.text.toString().takeIf { it == "已填写" } }
        assertEquals("", code.edit.text.toString())
        assertEquals("A10001", account("13926000701").settings["agentCode"])
    }
}
