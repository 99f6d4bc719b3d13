/*
 * Screen shown after an entry is recorded. It lets the user view wrong problems or keep recording.
 * Both actions first go through check(), which once per day shows a calendar-reminder prompt
 * instead of navigating. onCreate wires the payment and count observers from the two view models.
 * A welfare dialog that arrives after state is saved is held in welfarePending and shown in
 * onPostResume. The hint banner's visibility is stored in MMKV.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.TypeInSuccessActivityContainer
import com.welvalor.qxb.dialog.FirstDialog
import com.welvalor.qxb.dialog.HBDialog
import com.welvalor.qxb.dialog.HintDialog2
import com.welvalor.qxb.dialog.LQHYDialog
import com.welvalor.qxb.dialog.SpaceDialog
import com.welvalor.qxb.mmkv.showTutorial
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.PayVipActivityModel
import com.welvalor.qxb.model.TypeInSuccessActivityModel
import com.welvalor.qxb.utils.CalendarReminderUtils
import com.evrorel.extension.date

class TypeInSuccessActivity : BaseActivity() {

    /**
     * Built lazily, on first access in setContentView.
     */
    private val container by lazy { TypeInSuccessActivityContainer(this) }
    private val model: TypeInSuccessActivityModel by viewModels()
    private val payModel: PayVipActivityModel by viewModels()
    /**
     * Falls back to an empty string when the extra is absent and is passed unchanged to
     * WrongProblemActivity.
     */
    private var subjectId: String = ""
    private var subjectName: String = ""

    /** Set when the welfare dialog arrives after state was saved; shown on the next resume. */
    private var welfarePending = false

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this).navigationBarColorInt(Color.WHITE)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarDarkFont(true)
            .init()

        subjectId = intent.getStringExtra("subjectId") ?: ""
        subjectName = intent.getStringExtra("subjectName") ?: ""

        // Each order string emitted by payModel.aliPay, including the one started from HBDialog
        // below, goes to payV2. The result toast is followed by dismissing any snackbar.
        payModel.aliPay.observe(this) {
            ALiPayUtils.payV2(this, it, true) { _, result ->
                if (result) ToasterUtils.success("支付成功") else ToasterUtils.warning("支付失败")
                SnackbarUtils.dismiss()
            }
        }

        container.tvViewWrong.setOnClickListener {
            // check() returns false on the tap that shows the calendar prompt, so that tap only
            // shows the dialog. Navigation needs a later tap.
            if (check()) {
                WrongProblemActivity.start(this, subjectId, subjectName)
                finish()
            }
        }

        container.btvContinueRecord.setOnClickListener {
            if (check()) {
                // A true result opens CameraActivity and closes this screen. A false result shows
                // SpaceDialog, which offers PayVipActivity.
                model.openCamera {
                    if (it) {
                        CameraActivity.start(mActivity)
                        finish()
                    } else openSpace()
                }
            }
        }

        showTutorial = false
        model.getCameraWelfare { cameraWelfare ->
            if (cameraWelfare) {
                // If the fragment manager has already saved state, the dialog is deferred rather
                // than shown now, and onPostResume shows it instead.
                if (supportFragmentManager.isStateSaved) welfarePending = true else showFirstDialog()
            }
        }

        model.yhltsl.observe(this) {
            // For non-VIP users, the values 5, 10 and 15 show LQHYDialog and any value from 41 to
            // 49 shows HBDialog. For example, 12 or 50 shows nothing, and VIP users never see
            // either dialog.
            if ((it == 5 || it == 10 || it == 15) && !userVip) {
                LQHYDialog(sure = {
                    startActivity(Intent(mActivity, LQHYActivity::class.java))
                    finish()
                }).show(supportFragmentManager)
            } else {
                if (it in 41..49 && !userVip) {
                    HBDialog {
                        // hb is set on payModel before the monthly payment starts. The payment
                        // result comes back through the aliPay observer above.
                        payModel.hb = 1000
                        payModel.aliPayMonthly("1a11111111111111111111111111111111")
                    }.show(supportFragmentManager)
                }
            }
        }

        model.getUserVip()

        // The hint defaults to visible. Once hintButton stores false, it stays hidden on later
        // launches.
        if (MMKVUtils.getBoolean("camera_success_hint_show", true)) {
            container.hint.visibility = View.VISIBLE
            container.hintButton.visibility = View.VISIBLE
        } else {
            container.hint.visibility = View.GONE
            container.hintButton.visibility = View.GONE
        }
        container.hintButton.setOnClickListener {
            MMKVUtils.putBoolean("camera_success_hint_show", false)
            container.hint.visibility = View.GONE
            container.hintButton.visibility = View.GONE
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (welfarePending) {
            // Cleared before showing, so a later resume does not show the dialog again.
            welfarePending = false
            showFirstDialog()
        }
    }

    private fun showFirstDialog() {
        FirstDialog {
        }.show(supportFragmentManager)
    }

    override fun onBackPressed() {
        // Back always opens MainActivity and finishes this screen.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private val ADD_CALENDAR_EVENT = "ADD_CALENDAR_EVENT_1"
    /**
     * In-memory guard, so the prompt appears at most once per instance of this activity.
     */
    var check = true

    // 当天未申请过授权，多次点击继续录制并未同意过授权，才请求授权  都要记录当天信息
    private fun check(): Boolean {
        val savedDate = MMKVUtils.getString("ADD_CALENDAR_EVENT_DATE", "") ?: ""
        // All three conditions must hold. For example, on the first tap of a day with the flag
        // unset, today's date is saved, the dialog is shown and false is returned. A second tap
        // finds savedDate equal to date and returns true.
        if (savedDate != date && check && MMKVUtils.getBoolean(ADD_CALENDAR_EVENT, true)) {
            check = false
            MMKVUtils.putString("ADD_CALENDAR_EVENT_DATE", date)
            HintDialog2(
                text = "【温馨提示】为了方便提醒您录入错题，并定期回顾，请在随后弹出的授权提示中选择允许使用日历权限。",
                cancelText = "取消", sureText = "同意", sure = {
                    addCalendarEvent()
                }).show(supportFragmentManager)

            return false
        }
        return true
    }

    @SuppressLint("MissingPermission")
    private fun addCalendarEvent(allow: Boolean = false) {
        // The stored flag defaults to true and is written false before any request. The plain call
        // therefore proceeds only until the flag has been written. The allow=true call from
        // onGranted skips the flag so the reminder can still be added.
        if (MMKVUtils.getBoolean(ADD_CALENDAR_EVENT, true)
            || allow
        ) {
            MMKVUtils.putBoolean(ADD_CALENDAR_EVENT, false)
            if (XXPermissions.isGranted(this, Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)) {
                CalendarReminderUtils.addDateTips2CalendarReminder(mActivity)
            } else {
                XXPermissions.with(this)
                    .permission(Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The reminder is added only when every requested permission is
                            // granted.
                            if (all) addCalendarEvent(true)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            ToasterUtils.info("请先获取权限")
                            // After the toast, the user is sent to the app's permission settings.
                            XXPermissions.startPermissionActivity(mActivity)
                        }
                    })
            }
        }
    }

    private fun openSpace() {
        // Opens PayVipActivity without finishing this screen.
        SpaceDialog {
            startActivity(Intent(this, PayVipActivity::class.java))
        }.show(supportFragmentManager)
    }
}
