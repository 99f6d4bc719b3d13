/*
 * Shows a three-row settings list and turns row taps, passed back from SettingAdapter, into
 * navigation, push enabling or disabling, and a model call. Both this activity and the adapter
 * change the same `settings` list, and the activity calls notifyDataSetChanged after its own
 * changes so the rows are redrawn from it. Row 1's switch is read again from the system on every
 * resume. Row 2 becomes a switch only when the model's `personalized` LiveData emits, after
 * `getPersonalized` is requested. Rows are reached by index 1 and 2, so the list order must stay
 * as built.
 */
package com.welvalor.wrongbook.mine.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.areNotificationsEnabled
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.setting.adapter.SettingAdapter
import com.welvalor.wrongbook.mine.setting.adapter.bean.Setting
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushSettingCallback

class SettingActivity : Activity() {

    private val layout by lazy { Container(this) }

    private val model: Model by viewModels()

    /**
     * Built lazily when the adapter is created in onCreate; only the second row is built with
     * extra arguments, one of them the current notification state, while row 2 gets its switch
     * later from the `personalized` observer.
     */
    private val settings: ArrayList<Setting> by lazy {
        arrayListOf<Setting>().also {
            it.add(Setting(R.mipmap.ic_mine_print, "打印设置"))
            it.add(Setting(R.mipmap.ic_mine_print, "推送通知", true, areNotificationsEnabled()))
            it.add(Setting(R.mipmap.ic_mine_print, "个性化推荐"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout.back.setOnClickListener { onBackPressed() }
        layout.content.layoutManager = LinearLayoutManager(this)
        // The callback tells rows apart by name. For a switch row, the adapter has already written
        // the tapped side into `selected` before calling in, so `it.selected` is the newly
        // requested value.
        layout.content.adapter = SettingAdapter(settings) {
            if (it.name == "打印设置") {
                // Row 0 is a plain row: a tap opens the print settings screen, whose class is
                // looked up by name at runtime.
                startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.core.print.setting.SettingActivity")))
            } else if (it.name == "推送通知") {
                val intent = Intent()
                try {
                    // From Android O the per-app notification screen opens through the public
                    // action with its extras; older releases get the package and uid extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                    } else {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    // Fall back to the app details screen
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.putExtra("package", packageName)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }

                // Push is turned on or off to match the side tapped, right after the settings
                // screen is started and without waiting for the user's choice there; both
                // callbacks only log.
                if (it.selected) {
                    PushAgent.getInstance(App.app).enable(object : UPushSettingCallback {
                        override fun onSuccess() {
                            Log.d("appdev", "Umeng PushAgent enable onSuccess: ")
                        }

                        override fun onFailure(s: String, s1: String) {
                            Log.d("appdev", "Umeng PushAgent enable onFailure: $s -- $s1")
                        }
                    })
                } else {
                    PushAgent.getInstance(App.app).disable(object : UPushSettingCallback {
                        override fun onSuccess() {
                            Log.d("appdev", "Umeng PushAgent disable onSuccess: ")
                        }

                        override fun onFailure(s: String, s1: String) {
                            Log.d("appdev", "Umeng PushAgent disable onFailure: $s -- $s1")
                        }
                    })
                }
            } else if (it.name == "个性化推荐") {
                // `setPersonalized` gets the value the adapter just set, before that value is
                // flipped back below.
                model.setPersonalized(it.selected)
                // The row changes only when personalized emits, so the flip is undone here: after a
                // failed update the row and its value still agree, and the same side can be tapped
                // again.
                it.selected = !it.selected
            }
        }

        // Each emission makes row 2 a switch and sets it to the model's value, so after a failed
        // update the row stays on the last emitted value; notifyDataSetChanged then redraws every
        // row.
        model.personalized.observe(this) {
            settings[2].also { item ->
                item.button = true
                item.selected = it
            }
            layout.content.adapter?.notifyDataSetChanged()
        }
        // Until `personalized` emits, row 2 is a plain row, so a tap on the whole row still
        // reaches the callback and calls `setPersonalized` with its current value.
        model.getPersonalized()
    }

    override fun onResume() {
        super.onResume()

        // Runs after onCreate and again each time the user comes back, for example from the
        // notification settings opened above. This is how row 1 catches up, and it also replaces
        // whatever side the adapter set on the tap.
        settings[1].selected = areNotificationsEnabled()
        layout.content.adapter?.notifyDataSetChanged()
    }

    override fun getStatusBarView() = layout.statusBar

    override fun getContainer() = layout

    override fun getBaseModel() = model
}
