/*
 * Builds the welfare screen: a sign-in panel with a day counter, make-up sign-in and a reminder
 * switch, plus five task rows for profile, privilege code, promotion, store review and the
 * official account. Sign-in and follow state reach the screen through the model's LiveData
 * observers, which onCreate registers before it issues the first requests at its end. The click
 * handlers call model methods and update views from their callbacks. onResume refreshes the
 * profile and privilege-code rows on every return to the screen. The field retroactiveValue
 * carries the latest make-up cost from the sign-in observer to the make-up dialog.
 */
package com.welvalor.qxb.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.lxj.xpopup.util.KeyboardUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityWelfareBinding
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.ReSignDialog
import com.welvalor.qxb.dialog.SignSuccessDialog
import com.welvalor.qxb.mmkv.getUserCompleteInformation
import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.model.WelfareActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.extension.dialPhone

class WelfareActivity : BaseActivity2<ActivityWelfareBinding>() {
    private val model by viewModels<WelfareActivityModel>()
    /**
     * Make-up sign-in value passed to ReSignDialog; it stays 10 until sign state arrives, and a
     * null server value also resets it to 10.
     */
    private var retroactiveValue = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.person.run {
            icon.setBackgroundResource(R.drawable.ic_mine_welfare_person)
            des.text = "完善个人资料"
            content.text = "完善账户信息，获赠100巧学点"
            setButtonText("去完善")
        }
        viewBinding.code.run {
            icon.setBackgroundResource(R.drawable.ic_mine_welfare_code)
            des.text = "填写特权码"
            content.text = "填写特权码，获得VIP天数"
            setButtonText("确定")
        }
        viewBinding.share.run {
            icon.setBackgroundResource(R.drawable.ic_mine_welfare_share)
            des.text = "我也想推广"
            content.text = "兼职推广，阳光副业，收益可观"
            setButtonText("联系客服")
        }
        viewBinding.good.run {
            icon.setBackgroundResource(R.drawable.ic_mine_welfare_good)
            des.text = "赏个好评"
            content.text = "应用市场好评，获赠精美礼品"
            setButtonText("去好评")
        }
        viewBinding.star.run {
            icon.setBackgroundResource(R.drawable.ic_mine_welfare_star)
            des.text = "关注微信公众号"
            content.text = "领取全科知识大全等学习资料"
            setButtonText("去关注")
        }
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        //关注及领取状态
        model.lqhyState.observe(this) {
            // The row is hidden only when both statuses equal 1; if either is missing or
            // different, it stays visible.
            if (it.followStatus == 1 && it.followReceiveMemStatus == 1) {
                viewBinding.itemLqhyView.visibility = View.GONE
            } else {
                viewBinding.itemLqhyView.visibility = View.VISIBLE
            }
        }
        //签到提醒和信息
        model.signState.observe(this) {
            retroactiveValue = it.retroactiveValue ?: 10
            viewBinding.viewSignRemind.isSelected = it.isOpenSign == 1
            // A null count is shown as 0, so no day markers are lit.
            refreshSignCount(it.count ?: 0)
            // Selected means today's sign-in is still open. A null isSin leaves the button
            // unselected, so its click handler does nothing.
            viewBinding.stvSign.isSelected = it.isSin == false
        }
        //LQHY
        viewBinding.itemLqhyView.button.setOnClickListener {
            startActivity(Intent(mActivity, LQHYActivity::class.java))
        }
        //补签
        viewBinding.stvReSign.setOnClickListener {
            ReSignDialog(retroactiveValue) { dialog ->
                go2ReSign(dialog)
            }.show(supportFragmentManager)
        }
        //签到提醒
        viewBinding.viewSignRemind.setOnClickListener {
            // Sends the opposite of the current state, but the view changes only when the callback
            // applies the returned value, so a failed request leaves the switch as it was.
            model.signSwitch(!it.isSelected) { s ->
                it.isSelected = s
            }
        }
        //签到
        viewBinding.stvSign.setOnClickListener {
            // The selected flag is the guard against repeat sign-ins; go2Sign clears it once the
            // model reports success.
            if (it.isSelected) {
                go2Sign()
            }
        }
        //完善个人信息
        viewBinding.person.button.setOnClickListener {
            // When the profile is already complete, the tap does nothing.
            if (!getUserCompleteInformation()) {
                startActivity(Intent(this, PersonalInfoActivity::class.java))
            }
        }
        //特权码
        viewBinding.code.button.setOnClickListener {
            KeyboardUtils.hideSoftInput(viewBinding.code.edit)
            // The button label doubles as the submitted flag, so a code is never sent twice.
            if (viewBinding.code.button.text == "已填写") return@setOnClickListener
            val code = viewBinding.code.edit.text.toString().trim()
            if (code.isEmpty()) {
                ToasterUtils.warning("请输入特权码")
            } else {
                // The second callback receives the stored code; a non-empty value locks the row as
                // filled, and an empty one restores the confirm label.
                model.enterInvitationCode(code, {
                    ToasterUtils.success(this)
                }, {
                    if (it.isNullOrEmpty()) {
                        viewBinding.code.setButtonText("确定")
                    } else {
                        viewBinding.code.setButtonText("已填写", true)
                    }
                })
            }
        }
        //推广
        viewBinding.share.button.setOnClickListener {
            dialPhone("13800000000")
        }
        //好评
        viewBinding.good.button.setOnClickListener {
            jumpToMarket()
        }
        //微信公众号
        viewBinding.star.button.setOnClickListener {
            HintDialog6("温馨提示", "即将跳转微信公众号。", sure = { WeChatUtils1.gotoOfficialAccounts() }).show(
                supportFragmentManager
            )
        }
        // Results come back through the lqhyState and signState observers above, not through
        // callbacks.
        model.getLQHYState()
        model.getSinByDate()
    }

    override fun onResume() {
        super.onResume()
        // A true result keeps the prompt to complete the profile; false marks the row as done.
        model.getUser {
            if (it) {
                viewBinding.person.setButtonText("去完善")
            } else {
                viewBinding.person.setButtonText("已完善", true)
            }
        }
        // Called with an empty code, its callback gets the stored code, which refills the input
        // and sets the button the same way as after a submit.
        model.enterInvitationCode("") {
            viewBinding.code.edit.setText(it)
            if (it.isNullOrEmpty()) {
                viewBinding.code.setButtonText("确定")
            } else {
                viewBinding.code.setButtonText("已填写", true)
            }
        }
    }

    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * 跳转到应用市场中当前应用的页面
     */
    private fun jumpToMarket() {
        // On the one brand checked here, the vendor's store web page is opened instead of a market
        // URI.
        if (Build.BRAND == "samsung") {
            goToSamsungMarket(packageName)
        } else {
            // If no app handles the market URI, the exception is only logged and the user sees no
            // feedback.
            val uri = Uri.parse("market://details?id=${packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                mActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 打开三星应用市场，跳转到指定 App 的详情页
     */
    private fun goToSamsungMarket(packageName: String): Boolean {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            mActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }


    private fun copyBoard(context: Context, copyStr: String) {
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clip is ClipboardManager) {
            clip.setPrimaryClip(ClipData.newPlainText("text", copyStr))
            ToasterUtils.success("已复制到粘贴板")
        }
    }

    //刷新签到数量
    private fun refreshSignCount(count: Int) {
        // Each marker lights at its threshold: a count of 4 lights days 1 and 3 but not 5 or 7.
        viewBinding.tvSignCount.text = "$count"
        viewBinding.ivSignDay1.isSelected = count >= 1
        viewBinding.ivSignDay3.isSelected = count >= 3
        viewBinding.ivSignDay5.isSelected = count >= 5
        viewBinding.ivSignDay7.isSelected = count >= 7
    }

    //签到
    private fun go2Sign() {
        // This callback runs when signing in succeeds; the button is disabled again right away.
        model.signIn { signInData ->
            viewBinding.stvSign.isSelected = false
            refreshSignCount(signInData.count ?: 0)
            // With no prompt, the message appears as a warning toast, and a null message shows
            // nothing; a non-empty prompt opens the success dialog instead.
            if (signInData.signPrompt.isNullOrEmpty()) {
                signInData.message?.let { msg ->
                    ToasterUtils.warning(msg)
                }
            } else {
                SignSuccessDialog(signInData.signPrompt!!).show(supportFragmentManager)
            }
        }
    }


    /**
     * Runs from the ReSignDialog confirm callback, which supplies the dialog so it can be closed
     * here.
     */
    internal fun go2ReSign(dialog: ReSignDialog) {
        model.retroactive {
            // Only on a successful make-up does the dialog close, the sign state get fetched again
            // (which updates the counter through the observer) and the study points get stored,
            // with 0 when null.
            if (it.isRetroactive == true) {
                dialog.dismiss()
                model.getSinByDate()
                setUserStudyPoint(it.studyPoint ?: 0)
            }
            // The message is shown as a success toast whatever the outcome, so a rejected make-up
            // also appears here.
            it.message?.let { msg ->
                ToasterUtils.success(msg.toString())
            }
        }
    }
}
