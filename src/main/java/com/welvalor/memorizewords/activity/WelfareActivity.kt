/*
 * Shows a benefits page with five configured rows (profile completion, privilege code, promotion
 * contact, market review, official account) plus an LQHY entry. Each row gets an icon, two texts
 * and a button. Clicks open other screens, the dialer, the app market or WeChat, or hand a code to
 * WelfareActivityModel. onResume asks the model for the user's profile and code status each time,
 * so the profile and code buttons switch between their action and finished labels.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.PersonalInfoActivity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityWelfareBinding
import com.welvalor.memorizewords.extension.jumpToMarket
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WelfareActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.extension.dialPhone
import com.evrorel.extension.hideSoftKeyboard

class WelfareActivity : BaseActivity2<ActivityWelfareBinding>() {

    /**
     * View model created through viewModels and also handed to the base class through
     * getBaseModel.
     */
    private val model: WelfareActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each row binding exposes icon, des, content, edit and button. setButtonText is called
        // with a trailing true only for the finished labels.
        val person = viewBinding.person
        person.icon.setBackgroundResource(R.drawable.ic_mine_welfare_person)
        person.des.setText("完善个人资料")
        person.content.setText("完善账户信息，获赠100巧学点")
        person.setButtonText("去完善")

        val code = viewBinding.code
        code.icon.setBackgroundResource(R.drawable.ic_mine_welfare_code)
        code.des.setText("填写特权码")
        code.content.setText("填写特权码，获得VIP天数")
        code.setButtonText("确定")

        val share = viewBinding.share
        share.icon.setBackgroundResource(R.drawable.ic_mine_welfare_share)
        share.des.setText("我也想推广")
        share.content.setText("兼职推广，阳光副业，收益可观")
        share.setButtonText("联系客服")

        val good = viewBinding.good
        good.icon.setBackgroundResource(R.drawable.ic_mine_welfare_good)
        good.des.setText("赏个好评")
        good.content.setText("应用市场好评，获赠精美礼品")
        good.setButtonText("去好评")

        val star = viewBinding.star
        star.icon.setBackgroundResource(R.drawable.ic_mine_welfare_star_red)
        star.des.setText("关注微信公众号")
        star.content.setText("领取全科知识大全等学习资料")
        star.setButtonText("去关注")

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        val lqhyState = model.lqhyState
        lqhyState.observe(this) {

        }

        viewBinding.itemLqhyView.button.setOnClickListener {
            startActivity(Intent(mActivity, LQHYActivity::class.java))
        }

        viewBinding.person.button.setOnClickListener {
            PersonalInfoActivity.start(this)
        }

        viewBinding.code.button.setOnClickListener {
            viewBinding.code.edit.hideSoftKeyboard()
            // A button already showing the filled label means a code was accepted, so the click
            // does nothing.
            if (viewBinding.code.button.text == "已填写") {

            } else {
                // The input is trimmed, so whitespace alone counts as empty and triggers the
                // warning.
                val code = viewBinding.code.edit.text.toString().trim()
                if (code.isEmpty()) {
                    ToasterUtilsI.warning("请输入推广码")
                } else {
                    // Hint messages are shown as success toasts. In the enter callback, true keeps
                    // the confirm label, while false clears the input and switches to the filled
                    // label.
                    model.enterInvitationCode(code, hint = {
                        ToasterUtilsI.success(it)
                    }, enter = {
                        if (it) {
                            viewBinding.code.setButtonText("确定")
                        } else {
                            viewBinding.code.edit.setText("")
                            viewBinding.code.setButtonText("已填写", true)
                        }
                    })
                }
            }
        }

        viewBinding.share.button.setOnClickListener {
            try {
                // Dial failures, including having no dialer app, are caught and only logged, with
                // no message to the user.
                dialPhone("0000-12345678")
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewBinding.good.button.setOnClickListener {
            // Opens the market page for this app's own package.
            jumpToMarket(packageName)
        }

        viewBinding.star.button.setOnClickListener {
            WeChatUtils1.gotoOfficialAccounts()
        }

        // Requests the LQHY state once per creation, and the result goes to lqhyState.
        model.getLQHYState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from PersonalInfoActivity refreshes the button.
        // complete is true when the user is null or any of avatar, realName, province or school is
        // null or empty. For example, an empty school alone keeps the prompt label.
        model.getUserExtension({
            val complete =
                it?.avatar.isNullOrEmpty()
                        || it?.realName.isNullOrEmpty()
                        || it?.province.isNullOrEmpty()
                        || it?.school.isNullOrEmpty()
            if (complete) {
                viewBinding.person.setButtonText("去完善")
            } else {
                viewBinding.person.setButtonText("已完善", true)
            }
        })

        // Calls the same model method with an empty code and no hint handler. Only its enter
        // result is used, mapped to the button labels as in the click path but without clearing
        // the input.
        model.enterInvitationCode("", enter = {
            if (it) {
                viewBinding.code.setButtonText("确定")
            } else {
                viewBinding.code.setButtonText("已填写", true)
            }
        })
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * 复制到粘贴板
     */
    private fun copyBoard(context: Context, str: String) {
        ClipboardUtils.copyText("text", str)
        ToasterUtilsI.success("已复制到粘贴板")
    }

}
