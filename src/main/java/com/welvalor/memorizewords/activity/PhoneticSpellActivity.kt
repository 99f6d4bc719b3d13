/*
 * Presents the phonetic spelling course: a list loaded from PhoneticSpellActivityModel, trimmed in
 * place by dealData and shown through PhoneticSpellAdapter. The list is requested again on every
 * onResume, so coming back from another screen refreshes it. onCreate only wires static UI: the
 * back button, a fixed progress label, a help dialog and item spacing. The companion start method
 * applies the same access check as PhoneticActivity.start before launching this activity or
 * showing the VIP dialog.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.PhoneticSpellAdapter
import com.welvalor.memorizewords.databinding.ActivityPhoneticSpellBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.TipsGameDialog_1_button
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PhoneticSpellActivityModel
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticListBean

class PhoneticSpellActivity : BaseActivity2<ActivityPhoneticSpellBinding>() {
    private val model by viewModels<PhoneticSpellActivityModel>()
    private val mAdapter = PhoneticSpellAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }
        // Set once here; no code in this class updates it.
        viewBinding.stvCourseProgress.text = "课程进度 0/90"

        viewBinding.ivQuestion.setOnClickListener {
            // Help text: 30 questions, one star per 10 correct answers, and the level fails after
            // 3 wrong answers.
            TipsGameDialog_1_button(this, "共30题，每答对10题获得一颗星\n答错3题后闯关失败").show()
        }

        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(20f)))
    }

    override fun onResume() {
        super.onResume()
        model.reciteGrammarGetPhoneticList {
            // A null result leaves the adapter's current list untouched.
            if (it != null) {
                dealData(it)
                mAdapter.setList(it)
            }
        }
    }

    /**
     * Drops the items at fixed positions and keeps only the first 49 entries.
     */
    private fun dealData(dataOri: ArrayList<ReciteGrammarGetPhoneticListBean>) {
        // Positions refer to the list as received, before truncation.
        val starIndices = arrayOf(10, 13, 19, 32, 46, 48)
        val dataRemove = ArrayList<ReciteGrammarGetPhoneticListBean>()
        // Items are collected by index first and removed afterwards, so removals cannot shift the
        // positions being checked.
        for (d in dataOri.withIndex()) {
            if (d.index in starIndices) {
                dataRemove += d.value
            }
        }
        // Keeps indices 0 to 48; subList needs at least 49 entries, or it throws
        // IndexOutOfBoundsException. For example, 60 entries become 49, and removing the six
        // collected ones leaves 43.
        dataOri.subList(49, dataOri.size).clear()

        // removeAll matches by equals, so any kept entry equal to a collected one is removed as
        // well.
        dataOri.removeAll(dataRemove)
    }

    override fun getBaseModel(): BaseModel = model

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Same gate as PhoneticActivity.start, but a pass launches this activity directly.
            if (userVip or
                reviewModeAndLatestVersion or
                (currentBook?.des?.contains("免费") == true) or
                AppUtils.isAppDebug()
            ) {
                context.startActivity(Intent(context, PhoneticSpellActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}
