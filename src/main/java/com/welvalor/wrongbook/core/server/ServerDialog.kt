/*
 * Provides a hidden server picker: a burst of rapid taps leads to a numeric code prompt, and the
 * matching code opens a dialog listing preset servers plus a custom entry. The list and the cancel
 * and confirm buttons come from Container. Tapping a row records its url and name, and confirm
 * either saves that url at once or, for the custom entry, first asks for a url. Saving logs the
 * user out, stores the url and launches the main activity before closing.
 */
package com.welvalor.wrongbook.core.server

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.FragmentManager
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.wrongbook.core.model.exitLogin
import com.welvalor.wrongbook.core.model.serverUrl
import com.welvalor.qxb.server.Container
import com.welvalor.qxb.server.adapter.ServerAdapter
import com.welvalor.qxb.server.adapter.bean.Server
import com.evrorel.display.extension.getDp

/**
 * Fixed at 520 by 400 through getDp, using the slide-up animation style.
 */
class ServerDialog : Dialog(getDp(520), getDp(400), R.style.dialog_up_slip_anim) {
    companion object {
        /**
         * count and time are shared by every caller of check, and time marks the first tap of the
         * current burst.
         */
        var count = 0
        var time = 0L

        // Runs open after ten taps within three seconds, hinting at the remaining taps after the fifth
        fun check(open: () -> Unit) {
            if (count == 0) {
                time = System.currentTimeMillis()
            }
            count++
            if (System.currentTimeMillis() - time < 3000) {
                if (count > 9) {
                    count = 0
                    open()
                } else if (count > 5) {
                    Toast.warning("还需要快速点击${10 - count}次")
                }
            } else {
                // A late tap only clears count. The next tap then restarts the window, because
                // count is 0 again.
                count = 0
            }
        }

        fun open(manager: FragmentManager) {
            // The six-digit numeric prompt shows ServerDialog on the same manager only when the
            // entry equals the fixed code; otherwise it warns.
            InputDialog("", "请输入密码-${App.channel}", 6, InputType.TYPE_CLASS_NUMBER, true, true) {
                if (it == "000000") {
                    ServerDialog().show(manager, ServerDialog::class.java.name)
                } else {
                    Toast.warning("密码错误，请联系管理员")
                }
            }.show(manager, InputDialog::class.java.name)
        }
    }

    override fun view(): View = container
    /**
     * Created on the first view() call, and requireActivity throws unless the dialog is attached.
     */
    private val container by lazy { Container(requireActivity()) }
    /**
     * Filled once by initData, and the same list is handed to the adapter.
     */
    private val server = arrayListOf<Server>()
    private var selectedUrl = ""
    /**
     * Stays empty until a row is tapped.
     */
    private var selectedMode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        container.content.adapter = ServerAdapter(server) {
            selectedUrl = it.url
            selectedMode = it.name
        }
        container.cancel.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            // Because selectedMode starts empty, confirming without tapping a row saves the stored
            // url unchanged, even when the custom row is shown selected.
            if ("自定义服务器" == selectedMode) {
                // Prefilled with the current url, limited to 50 characters and using a URI
                // keyboard.
                InputDialog(selectedUrl, selectedUrl, 50, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, true, true) {
                    saveUrl(it)
                }.show(childFragmentManager, InputDialog::class.java.name)
            } else {
                saveUrl(selectedUrl)
            }
        }
    }

    // The custom entry is selected only when none of the preset servers matches the saved url
    private fun initData() {
        // Trace: if the stored url equals the second preset, server2 is selected, noneSelected1
        // becomes false, and every later flag stays false, so the custom row is unselected.
        selectedUrl = serverUrl
        val server1 = Server("正式服务器", "http://203.0.113.10:8014", "http://203.0.113.10:8014" == selectedUrl)
        val noneSelected = !server1.isSelected
        server.add(server1)
        val server2 = Server("测试服务器", "http://203.0.113.10:8012", "http://203.0.113.10:8012" == selectedUrl)
        val noneSelected1 = if (server2.isSelected) false else noneSelected
        server.add(server2)
        val server3 = Server("赵甲本地服务器", "http://192.168.3.28:8011", "http://192.168.3.28:8011" == selectedUrl)
        val noneSelected2 = if (server3.isSelected) false else noneSelected1
        server.add(server3)
        val server4 = Server("钱乙本地服务器", "http://192.168.3.25:8016", "http://192.168.3.25:8016" == selectedUrl)
        val noneSelected3 = if (server4.isSelected) false else noneSelected2
        server.add(server4)
        val server5 = Server("孙丙本地服务器", "http://192.168.8.166:8016", "http://192.168.8.166:8016" == selectedUrl)
        val noneSelected4 = if (server5.isSelected) false else noneSelected3
        server.add(server5)
        // The custom row's own url only becomes selectedUrl if that row is tapped.
        server.add(Server("自定义服务器", "http://192.168.1.1:80", noneSelected4))
    }

    fun saveUrl(url: String) {
        // Logging out happens before the new url is stored.
        exitLogin()
        serverUrl = url
        Toast.success("修改成功，请重新启动APP")
        // The main activity is loaded by name and started with the exit extra set to true.
        startActivity(Intent(requireActivity(), Class.forName("com.welvalor.qxb.activity.MainActivity")).putExtra("exit", true))
        dismiss()
    }
}
