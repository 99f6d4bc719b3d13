/*
 * Shows the user's balance along with contact and copy actions. The balance text is read from the
 * stored userMoney value by refresh. Each study-type row copies a fixed text to the clipboard. The
 * payALI row asks for confirmation before it opens the WeChat customer service.
 */
package com.welvalor.qxb.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.MyMoneyActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.userMoney
import com.welvalor.qxb.model.MyMoneyActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1

/**
 * 我的余额
 */
class MyMoneyActivity : BaseActivity() {
    private val viewContainer by lazy { MyMoneyActivityContainer(this) }
    private val model by viewModels<MyMoneyActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewContainer.back.setOnClickListener {
            onBackPressed()
        }
        viewContainer.content.payALI.setOnClickListener {
            HintDialog6(
                title = "温馨提示", text = "即将跳转微信小程序联系客服。",
                sure = {
                    WeChatUtils1.gotoOfficialService()
                }
            ).show(supportFragmentManager)
        }
        viewContainer.content.studyType.setOnClickListener {
            copyBoard(mActivity, "12345678900")
        }
        viewContainer.content.studyType2.setOnClickListener {
            copyBoard(mActivity, "12345678900")
        }
        showLoading()
        model.getStudyType()
        // The callback runs refresh again, so the balance drawn at resume is replaced by the
        // stored value once getUser finishes.
        model.getUser {
            refresh()
        }
    }

    private fun refresh() {
        viewContainer.content.studyPoint.text = "${userMoney}元"
    }

    private fun copyBoard(context: Context, text: String) {
        // If the system service is not a ClipboardManager, the method returns without copying and
        // without the success toast.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        ToasterUtils.success("已复制到粘贴板")
    }

    /**
     * Redrawing here keeps the balance current each time the screen comes back to the front, for
     * example after returning from the WeChat service.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun getStatusBarView(): View {
        return viewContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return viewContainer
    }
}
