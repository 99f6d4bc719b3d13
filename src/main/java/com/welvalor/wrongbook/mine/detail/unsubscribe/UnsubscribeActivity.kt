/*
 * Account-deletion screen: the confirm button opens a dialog only after the selector is ticked,
 * the dialog's confirm action calls unsubscribeUser, and the model's unsubscribe LiveData then
 * triggers logout and navigation.
 */
package com.welvalor.wrongbook.mine.detail.unsubscribe

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.exitLogin

class UnsubscribeActivity : Activity() {

    private val container by lazy { Container(this) }
    private val model by viewModels<Model>()

    override fun getStatusBarView() = container.statusBar
    override fun getBaseModel() = model
    override fun getContainer() = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }
        // The tick is kept only as the selector's selected state.
        container.selector.setOnClickListener { container.selector.isSelected = !container.selector.isSelected }
        container.sure.setOnClickListener {
            // Without the tick, only a toast is shown and no request is made.
            if (!container.selector.isSelected) {
                Toast.info("请勾选确认注销")
            } else {
                HintDialog("是否注销账户？", "取消", "注销", { model.unsubscribeUser() })
                    .show(supportFragmentManager, HintDialog::class.java.name)
            }
        }
        model.unsubscribe.observe(this) {
            exitLogin()
            Toast.success("账号注销成功")
            // MainActivity is looked up by name at runtime, so renaming it fails only when this
            // line runs.
            startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.main.MainActivity")))
        }
    }

}
