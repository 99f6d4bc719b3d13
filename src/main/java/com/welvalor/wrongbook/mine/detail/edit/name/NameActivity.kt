/*
 * Screen for editing the user's name. The field starts with the current userName. The confirm
 * button trims the input and shows an info toast when nothing is left; otherwise it passes the
 * name to model.changeName. Once model.changeName emits, a success toast is shown and the screen
 * finishes.
 */
package com.welvalor.wrongbook.mine.detail.edit.name

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userName

class NameActivity : Activity() {

    private val containerView by lazy { Container(context = this) }
    private val model by viewModels<Model>()

    override fun getBaseModel(): BaseModel = model

    override fun getStatusBarView() = containerView.statusBar

    override fun getContainer(): View = containerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        containerView.content.des.setText(userName)

        containerView.back.setOnClickListener {
            onBackPressed()
        }

        model.changeName.observe(this) {
            Toast.success("姓名修改成功")
            finish()
        }

        containerView.sure.setOnClickListener {
            // Trimming makes input of only spaces count as empty, so it never reaches the model.
            val name = containerView.content.des.text.toString().trim()
            if (name.isEmpty()) {
                Toast.info("请输入姓名")
            } else {
                model.changeName(name)
            }
        }
    }

}
