/*
 * A test screen that prints the device ROM details and whether the install-packages permission is
 * granted, then opens a dialog that depends on which button's view id reaches onViewClicked. The
 * first two buttons each open one dialog. The third opens a confirm dialog whose callback opens
 * the usage-skill dialog, so the second dialog appears only through that callback.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityTestBinding
import com.welvalor.memorizewords.dialog.Confirm1BtnDialog
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.MemorizeUsageSkillDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.model.BaseModel

class TestActivity : BaseActivity2<ActivityTestBinding>() {
    val message = "您输入的VIP卡密不正确，（13800000000）。"

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }


        val romInfo = RomUtils.getRomInfo()

        // The permission is checked by its string name, and the boolean result is written into the
        // text below as true or false.
        val hasInstallPermission = XXPermissions.isGranted(mActivity, "android.permission.REQUEST_INSTALL_PACKAGES")

        viewBinding.tvContent.text = "romInfo: $romInfo\nhasInstallPermission: $hasInstallPermission"
    }

    override fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.btn1) {
            SelectBookVipDialog(this).show()
        } else if (id == R.id.btn2) {
            ExchangeVipCodeSuccessDialog2(
                this,
                "尊敬的巧学用户：\n恭喜您已成功激活「巧学背单词」-x30000天VIP会员权益！您的专属特权有效期至2025年04月07日，请尽情享受高效学习之旅。\n温馨提示：\n本激活码为单次使用凭证，为避免系统冲突，请勿重复操作\n\n遇到任何使用问题，点击下方【联系客服】按钮添加专属微信，享7×12小时在线支持祝您学习进步，收获满满！"
            ).show()
        } else if (id == R.id.btn3) {
            // The trailing lambda is the dialog's callback, and it is the only place
            // MemorizeUsageSkillDialog is shown.
            Confirm1BtnDialog(
                mActivity,
                "背单词使用技巧",
                "尊敬的用户您好!\n\t感谢您选择“巧学背单词”，我们内置了10960个单词的拆解巧记方法，我们深知孩子在背单词过程中遇到的困难，用巧学背单词可以快速搜词找到巧记方法，单词不再难记！在关键时刻，多记1个单词可能就能多考1分，那就是985和211的区别，巧学背单词，给Ta一个985的机会，果断拥有。其它功能，请体验。",
                20f,
                "下一步",
                false
            ) {
                MemorizeUsageSkillDialog(mActivity).show()
            }.show()
        }
    }

    /**
     * No model backs this screen, so null is returned.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }
}
