/*
 * Lets the user rename or delete one grade entry whose parentId, id and name arrive as intent
 * extras. The screen fills the text field from the extras and sends rename and delete requests to
 * the view model. When the model's changeName or deleteGrade data emits, it shows a success toast
 * and closes. Deletion needs confirmation and is refused for the currently selected grade.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.userGradeSelected

class EditActivity : Activity() {

    private val layout: Container by lazy { Container(this) }
    override val statusBarView: View get() = layout.statusBar
    private val model: Model by viewModels()
    override val baseModel: Model get() = model
    override val container: View get() = layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model never receives null ids.
        model.parentId = intent.getStringExtra("parentId") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        layout.content.setText(intent.getStringExtra("name") ?: "")
        // The counter is set here because setText runs before the watcher is attached, so the
        // watcher never reports the initial text.
        refreshLimit(layout.content.text?.length ?: 0)
        layout.back.setOnClickListener { onBackPressed() }
        model.changeName.observe(this) {
            Toast.success("修改成功")
            onBackPressed()
        }
        model.deleteGrade.observe(this) {
            Toast.success("删除成功")
            onBackPressed()
        }
        layout.delete.setOnClickListener {
            // With no selected grade, null never equals model.id, so the confirmation dialog
            // opens.
            if (userGradeSelected?.id == model.id) {
                Toast.info("已选年级不能删除")
            } else {
                HintDialog(
                    "确认删除？", sure = { model.deleteGrade() }
                ).show(supportFragmentManager, HintDialog::class.java.name)
            }
        }
        layout.sure.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, and "  a " is saved as "a".
            val name = layout.content.text.toString().trim()
            if (name.isEmpty()) {
                Toast.info("请输入名称")
            } else {
                model.changeName(name)
            }
        }
        layout.content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                refreshLimit(length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Shows the current name length against the limit of 8 characters.
    private fun refreshLimit(length: Int) {
        layout.limit.text = "$length/8"
    }

}
