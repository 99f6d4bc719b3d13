/*
 * Lets the user edit a stored name. The input is prefilled from `userName`, and a non-blank
 * trimmed value is passed to the model's `changeName`. When the model's `changeName` observable
 * emits, a success toast is shown and the screen closes. The base class gets the view, model and
 * status-bar view through the three overrides.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.NameActivityContainer
import com.welvalor.qxb.mmkv.userName
import com.welvalor.qxb.model.NameActivityModel

class NameActivity : BaseActivity() {
    private val container by lazy { NameActivityContainer(this) }
    private val model by viewModels<NameActivityModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefill with the currently stored value so the user edits it rather than retyping.
        container.content.des.setText(userName)
        container.back.setOnClickListener { onBackPressed() }
        // Any emission is treated as success, and `finish()` ends the screen, so this reacts once.
        model.changeName.observe(this) {
            ToasterUtils.success("姓名修改成功")
            finish()
        }
        container.sure.setOnClickListener {
            // Trimming means whitespace-only input counts as empty and is stopped before it
            // reaches the model.
            val name = container.content.des.text.toString().trim()
            if (name.isEmpty()) {
                ToasterUtils.info("请输入姓名")
                return@setOnClickListener
            }
            model.changeName(name)
        }
    }

    override fun getContainer(): View = container

    override fun getBaseModel(): CoreModel = model

    override fun getStatusBarView(): View = container.statusBar
}
