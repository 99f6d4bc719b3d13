/*
 * Fills in a contact screen and wires each row to an action. Each row gets a label, an icon and a
 * contact text in onCreate. Taps either copy a value with copyBoard, try to dial a number, or open
 * WeChat or the official service. The complaint row reuses the assistant row's listener. Phone
 * rows fall back to copying the number and showing a warning toast when dialing throws.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.utils.LogUtils
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityContactBinding
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.WeChatUtils1

class ContactActivity : BaseActivity2<ActivityContactBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        // activity_contact also holds the program's own contact container, which this screen doesn't use
        viewBinding.root.findViewById<View>(R.id.container).visibility = View.GONE
        // Goes through onBackPressed rather than finish, so any back handling in the activity or
        // base class still runs.
        viewBinding.ivBack.setOnClickListener { activity.onBackPressed() }

        //巧学助理
        viewBinding.assistant.des.text = "巧学助理"
        viewBinding.assistant.icon.setBackgroundResource(R.drawable.ic_mine_feedback_assistant)
        viewBinding.assistant.content.text = "微信：5550100"

        //商务合作
        viewBinding.cooperate.des.text = "商务合作"
        viewBinding.cooperate.icon.setBackgroundResource(R.drawable.ic_mine_contact_cooperate)
        viewBinding.cooperate.content.text = "微信：13800000000"

        // Only the text is set for this second row; its label and icon come from the layout as
        // they are.
        viewBinding.cooperate2.content.text = "微信：010-55500000"

        //用户投诉
        viewBinding.complaint.des.text = "用户投诉"
        viewBinding.complaint.icon.setBackgroundResource(R.drawable.ic_mine_contact_complaint)
        viewBinding.complaint.content.text = "微信：5550100"

        //学校信息化教学定制
        viewBinding.customization.des.text = "学校信息化教学定制"
        viewBinding.customization.icon.setBackgroundResource(R.drawable.ic_mine_contact_teaching_customization)
        viewBinding.customization.content.text = "13800000000"

        // As with cooperate2, only the content text is replaced here.
        viewBinding.customization2.content.text = "010-55500000"

        //邮箱
        viewBinding.email.des.text = "邮箱"
        viewBinding.email.icon.setBackgroundResource(R.drawable.ic_mine_contact_email)
        viewBinding.email.content.text = "service@contact.example"

        // The ID is copied before the dialog shows, so it stays on the clipboard whether or not
        // the user goes on to WeChat.
        viewBinding.assistant.setOnClickListener {
            try {
                copyBoard("5550100")
                TipsDialog3(
                    mActivity, "微信号已复制, 是否打开微信联系客服?",
                    yesText = "前往微信", cancelAble = false
                ) { WeChatUtils.openWXApp() }.show()
            } catch (e: Exception) {
                // Any failure in copying or showing the dialog is only printed, and the screen
                // stays as it was.
                e.printStackTrace()
            }
        }
        //商务合作
        viewBinding.cooperate.setOnClickListener {
            try {
                // On any exception the number is put on the clipboard instead, so the user can
                // still dial it by hand; the same fallback repeats in the three other phone
                // listeners.
                PhoneUtils.dial("13800000000")
            } catch (e: Exception) {
                LogUtils.error("拨打电话报错:", e)
                ClipboardUtils.copyText("13800000000")
                ToasterUtilsI.warning("已复制到剪贴板")
            }
        }
        viewBinding.cooperate2.setOnClickListener {
            try {
                PhoneUtils.dial("010-55500000")
            } catch (e: Exception) {
                LogUtils.error("拨打电话报错:", e)
                ClipboardUtils.copyText("010-55500000")
                ToasterUtilsI.warning("已复制到剪贴板")
            }
        }
        //用户投诉
        viewBinding.complaint.setOnClickListener {
            // Runs the assistant row's listener, so a complaint tap copies the same ID and shows
            // the same dialog; changing that listener changes this row too.
            viewBinding.assistant.callOnClick()
        }
        //学校信息化教学定制
        viewBinding.customization.setOnClickListener {
            try {
                PhoneUtils.dial("13800000000")
            } catch (e: Exception) {
                LogUtils.error("拨打电话报错:", e)
                ClipboardUtils.copyText("13800000000")
                ToasterUtilsI.warning("已复制到剪贴板")
            }
        }
        viewBinding.customization2.setOnClickListener {
            try {
                PhoneUtils.dial("010-55500000")
            } catch (e: Exception) {
                LogUtils.error("拨打电话报错:", e)
                ClipboardUtils.copyText("010-55500000")
                ToasterUtilsI.warning("已复制到剪贴板")
            }
        }
        //邮箱
        viewBinding.email.setOnClickListener { copyBoard("service@contact.example", true) }

        viewBinding.sllContactService.setOnClickListener {
            // This opens the official service through WeChatUtils1, unlike the assistant row,
            // which only opens the WeChat app after the dialog.
            WeChatUtils1.gotoOfficialService()
        }
    }

    /**
     * isToast defaults to false, so the assistant path relies on its dialog for feedback and only
     * the email row shows a success toast.
     */
    private fun copyBoard(text: String, isToast: Boolean = false) {
        ClipboardUtils.copyText("text", text)
        if (isToast) {
            ToasterUtilsI.success("已复制到粘贴板")
        }
    }

    override fun getBaseModel(): BaseModel? {
        // Returns null because this screen loads nothing through a model.
        return null
    }
}
