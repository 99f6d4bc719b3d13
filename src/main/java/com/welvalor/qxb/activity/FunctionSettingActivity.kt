/*
 * Builds a settings screen with three list rows that open other activities, a two-way toggle
 * between the yzhy and fhje views backed by the model's tgsyfs value, and buttons for
 * unsubscribing, logging out and contacting service. onCreate wires every listener and the tgsyfs
 * observer, then asks the model to run getPersonalized and getTGSYFS. onResume refreshes the
 * second row from the notification state each time the screen is shown. BaseActivity gets the
 * container, status bar view and model through the three overrides.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actor.myandroidframework.utils.NotificationUtils2
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.SettingAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Setting
import com.welvalor.qxb.container.FunctionSettingActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.model.FunctionSettingActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1

class FunctionSettingActivity : BaseActivity() {
    private val activityContainer by lazy {
        FunctionSettingActivityContainer(this)
    }
    private val model by viewModels<FunctionSettingActivityModel>()
    /**
     * Order matters: onResume addresses index 1, so the second entry must stay the row whose
     * selected flag mirrors notification state.
     */
    private val settingList by lazy {
        val list = ArrayList<Setting>()
        list.add(Setting(R.drawable.ic_mine_setting_gr, "个人设置"))
        list.add(Setting(R.drawable.ic_mine_setting_qx, "权限设置"))
        list.add(Setting(R.drawable.ic_mine_setting_dy, "打印设置"))

        return@lazy list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityContainer.back.setOnClickListener {
            onBackPressed()
        }

        activityContainer.content.layoutManager = LinearLayoutManager(this)
        activityContainer.content.adapter = SettingAdapter(settingList) {
            // Dispatch matches the displayed name string, so changing a label in settingList
            // without changing it here leaves that row doing nothing.
            when (it.name) {
                "个人设置" -> startActivity(Intent(mActivity, PersonalInfoActivity::class.java))
                "权限设置" -> startActivity(Intent(mActivity, PermissionSettingActivity::class.java))
                "打印设置" -> startActivity(Intent(mActivity, PrintSettingActivity::class.java))
            }
        }

        model.tgsyfs.observe(this) {
            // accessType 1 selects fhje; any other value, including the 0 sent by yzhy, selects
            // yzhy, so exactly one of the two is selected.
            when (it.accessType) {
                1 -> {
                    activityContainer.fhje.isSelected = true
                    activityContainer.yzhy.isSelected = false
                }
                else -> {
                    activityContainer.yzhy.isSelected = true
                    activityContainer.fhje.isSelected = false
                }
            }
        }

        // The selection is set here before the model call, so the view changes at once without
        // depending on the observer.
        activityContainer.yzhy.setOnClickListener {
            activityContainer.yzhy.isSelected = true
            activityContainer.fhje.isSelected = false
            model.setTGSYFS(0)
        }

        activityContainer.fhje.setOnClickListener {
            activityContainer.fhje.isSelected = true
            activityContainer.yzhy.isSelected = false
            model.setTGSYFS(1)
        }

        activityContainer.zxzh.setOnClickListener {
            startActivity(Intent(mActivity, UnsubscribeActivity::class.java))
        }

        activityContainer.tcdl.setOnClickListener {
            // The login state is cleared before the screen is left.
            exitLogin()
            onBackPressed()
        }

        activityContainer.gfkf.button.setOnClickListener {
            // The sure lambda is what opens the customer-service mini program.
            val dialog = HintDialog6(
                "温馨提示", "即将跳转微信小程序联系客服。",
                sure = {
                    WeChatUtils1.gotoOfficialService()
                }
            )
            dialog.show(supportFragmentManager)
        }

        model.getPersonalized()
        model.getTGSYFS()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a notification change made while this screen was hidden shows
        // up when it returns.
        settingList[1].isSelected = NotificationUtils2.areNotificationsEnabled()
        // Only that row is rebound; if no adapter is set, the safe call skips it.
        activityContainer.content.adapter?.notifyItemChanged(1)
    }

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    override fun getContainer(): View {
        return activityContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }
}
