/*
 * Builds a welfare screen whose rows each get a click action in onCreate: opening the profile
 * detail screen, submitting an invitation code through the Model, dialing a number, opening an app
 * store page, copying text and then launching WeChat, and launching a WeChat mini program.
 * Container supplies the views and is created lazily on first access, and the Model is scoped to
 * this activity by viewModels. onResume asks the Model for the user and the invitation state each
 * time the screen returns, so the profile and code buttons reflect changes made elsewhere, such as
 * on the detail screen.
 */
package com.welvalor.wrongbook.mine.welfare

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userCompleteInformation
import com.welvalor.wrongbook.mine.detail.DetailActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evrorel.extension.dialPhone
import com.evrorel.extension.hideSoftKeyboard
import java.io.ByteArrayOutputStream
import java.io.IOException

class WelfareActivity : Activity() {

    private val contentContainer by lazy { Container(this) }
    private val model: Model by viewModels()

    /**
     * Assigned in onCreate before any click listener can use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // The app is registered under the same id passed to createWXAPI above.
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        contentContainer.back.setOnClickListener {
            onBackPressed()
        }
        // Opens the detail screen only while userCompleteInformation is false; once the
        // information is complete, taps do nothing.
        contentContainer.person.button.setOnClickListener {
            //跳转个人信息
            if(!userCompleteInformation)
                startActivity(Intent(this, DetailActivity::class.java))
        }
        contentContainer.code.button.setOnClickListener {
            contentContainer.code.edit.hideSoftKeyboard()
            // The 已填写 label, set with ban, marks a code already recorded, so a tap returns before
            // reading the field; this check depends on the exact text set further down.
            if (contentContainer.code.button.text == "已填写") return@setOnClickListener
            val invitationCode = contentContainer.code.edit.text.toString().trim()
            // Blank or whitespace-only input, e.g. "  ", trims to empty and only shows a warning
            // without calling the Model.
            if (invitationCode.isEmpty()) Toast.warning("请输入推广码")
            else model.enterInvitationCode(invitationCode, { Toast.success(it) }) { hasPromotion ->
                if (hasPromotion) contentContainer.code.setButtonText("确定")
                else {
                    // When the Model reports no promotion, the field is cleared and the button is
                    // locked in its filled state; a true result keeps the button as 确定 so another
                    // code can be entered.
                    contentContainer.code.edit.setText("")
                    contentContainer.code.setButtonText("已填写", ban = true)
                }
            }
        }
        contentContainer.share.button.setOnClickListener {
            dialPhone("000-0000-0000")
        }
        contentContainer.good.button.setOnClickListener {
            jumpToMarket(this)
        }
        contentContainer.star.button.setOnClickListener {
            try {
                copyBoard(this, "巧学宝")
                // After copying the text, launches WeChat's launcher activity by explicit
                // component in a new task; any exception, such as the app being absent, is caught
                // so the tap ends without a crash.
                val intent = Intent(Intent.ACTION_MAIN)
                val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = comp
                startActivity(intent)
            } catch (e: Exception) {
            }

        }
        contentContainer.group.button.setOnClickListener {
            // Checks for the client first so that a missing install shows an info toast instead of
            // sending a request; the request opens the release mini program at the group page
            // path.
            if (wxApi.isWXAppInstalled) {
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID"
                req.path = "/pages/group/index"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                wxApi.sendReq(req)
            } else Toast.info("请安装最新版本微信")
        }
    }

    override fun onResume() {
        super.onResume()
        // A true incompleteInfo keeps the button active for completing the profile; false locks it
        // as completed.
        model.getUser(listener = { incompleteInfo ->
            if (incompleteInfo) contentContainer.person.setButtonText("去完善")
            else contentContainer.person.setButtonText("已完善", ban = true)
        })
        // Called with an empty code and no success listener; its enter callback sets the code
        // button the same way a submit does, active when hasPromotion is true and locked
        // otherwise.
        model.enterInvitationCode("",
            enter = { hasPromotion ->
                if (hasPromotion) contentContainer.code.setButtonText("确定")
                else contentContainer.code.setButtonText("已填写", ban = true)
            })
    }

    override fun getStatusBarView(): View = contentContainer.statusBar

    override fun getContainer(): View = contentContainer

    override fun getBaseModel(): BaseModel = model

    private fun jumpToMarket(activity: android.app.Activity) {
        val brand = Build.BRAND
        if (brand == "samsung") {
            goToSamsungMarket(activity, "com.welvalor.wrongbook")
        } else {
            val uri = Uri.parse("market://details?id=" + "com.welvalor.wrongbook")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when an activity accepted the intent and false after logging
     * ActivityNotFoundException; jumpToMarket ignores the result.
     */
    private fun goToSamsungMarket(context: Context, pkg: String): Boolean {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$pkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Does nothing, and shows no toast, when the clipboard service is not a ClipboardManager.
     */
    private fun copyBoard(context: Context, text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboardManager is ClipboardManager) {
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)
            Toast.success("已复制到粘贴板")
        }
    }

    /**
     * Returns null for a null bitmap or when compression throws IOException; otherwise it returns
     * the JPEG bytes compressed at quality 100.
     */
    private fun bmpToByteArray(bmp: Bitmap?): ByteArray? {
        var result: ByteArray? = null
        if (bmp == null) return result
        val output = ByteArrayOutputStream()
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()
            result = output.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

}
