/*
 * Settings screen built from a RecyclerView of Setting2 rows plus fixed views in
 * SettingActivity2Container for a two-way option (`yzhy`/`fhje`), account deletion, logout and
 * official service. The model's `tgsyfs` LiveData sets which of the two option views is selected.
 * Clicks on those views update the views at once and send 0 or 1 through `setTGSYFS`. onCreate
 * requests `getPersonalized` and `getTGSYFS`. Each onResume re-reads notification permission into
 * the second list row and redraws the list.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.PersonalInfoActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.Setting2Adapter
import com.welvalor.memorizewords.bean.Setting2
import com.welvalor.memorizewords.container.SettingActivity2Container
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.BUTTONSOUNDEFFECTS
import com.welvalor.memorizewords.mmkv.buttonSoundEffects
import com.welvalor.memorizewords.mmkv.exitLogin
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SettingActivityModel
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.wrongbook.core.extension.areNotificationsEnabled

class SettingActivity : BaseActivity() {
    private val settingContainer: SettingActivity2Container by lazy { SettingActivity2Container(this) }
    internal val model: SettingActivityModel by viewModels()
    /**
     * Row order matters: onResume writes `setting[1]`, so the permission row must stay second. The
     * pronunciation row starts selected when `isPlayUsPhonetic` is false. The sound-effects row
     * starts selected only when `buttonSoundEffects` equals the ON type.
     */
    private val setting: ArrayList<Setting2> by lazy {
        val settingList = ArrayList<Setting2>()
        settingList.add(Setting2(R.drawable.icon_person_blue, "个人设置"))
        settingList.add(Setting2(R.drawable.icon_lock_blue, "权限设置"))
        settingList.add(Setting2(R.drawable.icon_pronunciation, "发音方式", true, !isPlayUsPhonetic))
        if (buttonSoundEffects == BUTTONSOUNDEFFECTS.ON.type) {
            settingList.add(Setting2(R.drawable.icon_pronunciation, "按键音效", true, true))
        } else {
            settingList.add(Setting2(R.drawable.icon_pronunciation, "按键音效", true, false))
        }
        return@lazy settingList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingContainer.back.setOnClickListener {
            onBackPressed()
        }
        settingContainer.content.layoutManager = LinearLayoutManager(this)
        settingContainer.content.adapter =
            Setting2Adapter(setting) {
                // Clicks are dispatched by the row's label text, so these strings must match the
                // labels in `setting` exactly. A label with no matching branch does nothing.
                when (it.name) {
                    "个人设置" -> {
                        PersonalInfoActivity.start(mActivity)
                    }

                    "权限设置" -> {
                        startActivity(Intent(mActivity, QXActivity::class.java))
                    }

                    "打印设置" -> {
                    }

                    "发音方式" -> {
                        // This handler changes no state itself; it only asks the list to redraw.
                        settingContainer.content.adapter?.notifyDataSetChanged()
                    }

                    "按键音效" -> {
                        settingContainer.content.adapter?.notifyDataSetChanged()
                    }
                }
            }

        model.tgsyfs.observe(this) {
            // Any `accessType` other than 1, for example 0, selects `yzhy`. A value of 1 selects
            // `fhje`, matching the 0 and 1 the click handlers below send.
            if (it.accessType != 1) {
                settingContainer.yzhy.isSelected = true
                settingContainer.fhje.isSelected = false
            } else {
                settingContainer.fhje.isSelected = true
                settingContainer.yzhy.isSelected = false
            }
        }

        settingContainer.yzhy.setOnClickListener {
            // The views are flipped locally before the model call, so the selection shows without
            // waiting for the observer above.
            settingContainer.yzhy.isSelected = true
            settingContainer.fhje.isSelected = false
            model.setTGSYFS(0)
        }
        settingContainer.fhje.setOnClickListener {
            settingContainer.fhje.isSelected = true
            settingContainer.yzhy.isSelected = false
            model.setTGSYFS(1)
        }
        settingContainer.zxzh.setOnClickListener {
            startActivity(Intent(mActivity, UnsubscribeActivity::class.java))
        }
        settingContainer.tcdl.setOnClickListener {
            // Logout runs only on confirmation: first the server logout is requested, then local
            // login state is cleared through `exitLogin`, then the screen closes.
            TipsDialog3(
                mActivity,
                "是否退出当前登录的账号？",
                yesText = "退出",
                yesClickListener = {
                    model.postLogout()
                    exitLogin()
                    finish()
                }
            ).show()
        }
        settingContainer.gfkf.button.setOnClickListener {
            WeChatUtils1.gotoOfficialService()
        }
        model.getPersonalized()
        model.getTGSYFS()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user may change notification permission in system
        // settings while away. The whole list is redrawn so the row reflects the new value.
        setting[1].selected = areNotificationsEnabled()
        settingContainer.content.adapter?.notifyDataSetChanged()
    }

    override fun getStatusBarView(): View = settingContainer.statusBar

    override fun getContainer(): View = settingContainer

    override fun getBaseModel(): BaseModel = model
}
