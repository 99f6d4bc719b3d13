/*
 * Shows a two-row settings list (reminder notifications and personalized recommendation) and a
 * two-option selector, all backed by PermissionSettingActivityModel. onCreate wires the click
 * handlers, then observes the model's LiveData to update the rows and the selector, and finally
 * starts three loads. Tapping the notification row opens the system notification settings. On
 * return, onActivityResult flips the sign switch through the model and adds or deletes calendar
 * reminders to match the new state. isOpenSign carries the last known switch state from the
 * observer to that result callback.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.NotificationUtils2
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.SettingAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Setting
import com.welvalor.qxb.container.PermissionSettingActivityContainer
import com.welvalor.qxb.model.PermissionSettingActivityModel
import com.welvalor.qxb.utils.CalendarReminderUtils

class PermissionSettingActivity : BaseActivity() {
    override fun getContainer(): View {
        return pageContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View {
        return pageContainer.statusBar
    }

    private val pageContainer by lazy { PermissionSettingActivityContainer(this) }

    private val model by viewModels<PermissionSettingActivityModel>()

    /**
     * Row order is fixed: index 0 is the notification row and index 1 is personalized. The
     * observers and the notifyItemChanged calls rely on these positions. Row 0's initial selection
     * reads the notification-enabled state once, and signState overwrites it later.
     */
    private val setting by lazy {
        arrayListOf(
            Setting(R.drawable.ic_core_print, "提醒通知", true, NotificationUtils2.areNotificationsEnabled()),
            Setting(R.drawable.ic_core_print, "个性化推荐", true, false)
        )
    }

    private var REQUEST_CODE = 0

    /**
     * Stays null until signState first emits. While it is null, returning from the settings screen
     * changes nothing.
     */
    private var isOpenSign: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageContainer.back.setOnClickListener {
            finish()
        }

        pageContainer.recyclerView.layoutManager = LinearLayoutManager(this)
        // Rows are matched by their display name, so these strings must equal the names given in
        // setting.
        pageContainer.recyclerView.adapter = SettingAdapter(setting){
            if (it.name == "提醒通知") {
                val intent = Intent()
                try {
                    // Both branches use the same action and differ only in the extras they attach.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                    } else {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                    }
                    startActivityForResult(intent, REQUEST_CODE)

                } catch (e: Exception) {
                    // Reached if building or starting the intent throws. It reuses the same Intent
                    // and opens this app's details screen instead.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(intent, REQUEST_CODE)
                }
            } else if (it.name == "个性化推荐") {
                // Sends the inverted current selection. The row itself updates only when the
                // personalized LiveData emits.
                model.setPersonalized(!it.isSelected)
            }
        }
        // isOpenSign == 1 marks the row on, and any other value marks it off.
        model.signState.observe(this) {
            setting[0].also { setting1 ->
                setting1.isSelected = it.isOpenSign == 1
            }
            isOpenSign = setting[0].isSelected
            pageContainer.recyclerView.adapter?.notifyItemChanged(0)
        }
        model.personalized.observe(this){
            setting[1].also { setting1 ->
                setting1.isSelected = it
            }
            pageContainer.recyclerView.adapter?.notifyItemChanged(1)
        }
        model.tgsyfs.observe(this){
            // accessType 1 selects fhje, and every other value selects yzhy.
            when(it.accessType){
                1->{
                    pageContainer.fhje.isSelected = true
                    pageContainer.yzhy.isSelected = false
                }else->{
                pageContainer.yzhy.isSelected = true
                pageContainer.fhje.isSelected = false
            }
            }
        }

        // Updates the UI immediately, then sends 0 or 1 using the same mapping the observer
        // applies to accessType.
        pageContainer.yzhy.setOnClickListener {
            pageContainer.yzhy.isSelected = true
            pageContainer.fhje.isSelected = false
            model.setTGSYFS(0)
        }
        pageContainer.fhje.setOnClickListener {
            pageContainer.fhje.isSelected = true
            pageContainer.yzhy.isSelected = false
            model.setTGSYFS(1)
        }


        // Runs after the observers are registered, so the results of these loads reach them.
        model.loadPersonalized()
        model.userConfigQuery()
        model.getSinByDate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.errorFormat("resultCode=%d, data=%s", resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // The toggle is relative to the cached state, and resultCode is ignored, so any return
            // from the settings screen flips it. For example, if isOpenSign is true,
            // signSwitch(false) is sent; if the callback then reports false, the row is cleared
            // and all calendar events are deleted.
            if (isOpenSign != null){
                val wasOpen = isOpenSign!!
                model.signSwitch(!wasOpen) {
                    isOpenSign = it
                    setting[0].isSelected = isOpenSign == true
                    pageContainer.recyclerView.adapter?.notifyItemChanged(0)
                    if (isOpenSign == true){//打开通知
                        CalendarReminderUtils.addDateTips2CalendarReminder(mActivity)
                    }else{//关闭通知
                        CalendarReminderUtils.deleteAllCalendarEvent(mActivity)
                    }
                }
            }
        }
    }
}
