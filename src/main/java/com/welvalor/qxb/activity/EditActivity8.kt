/*
 * Renames or deletes one grade, identified by the "id" and "parentId" extras stored on the view
 * model, starting from the current name. Confirming sends the trimmed name to the model, while
 * deleting first asks for confirmation in a dialog. The activity then waits for the model's
 * changeName or deleteGrade LiveData to emit, shows a success toast and closes. A counter below
 * the field tracks the name length against 8.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.EditActivity8Container
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.model.EditActivity8Model

class EditActivity8 : BaseActivity() {
    private val container by lazy { EditActivity8Container(this) }
    internal val model by viewModels<EditActivity8Model>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.parentId = intent.getStringExtra("parentId") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        container.content.setText(intent.getStringExtra("name") ?: "")
        // setText above runs before the watcher is attached, so the counter is filled here by
        // hand; for example a 5-character name shows "5/8".
        refreshLimit(container.content.text?.length ?: 0)
        container.back.setOnClickListener { onBackPressed() }
        // Closing happens only once the model reports success, not when the request is sent.
        model.changeName.observe(this) {
            ToasterUtils.success("修改成功")
            onBackPressed()
        }
        model.deleteGrade.observe(this) {
            ToasterUtils.success("删除成功")
            onBackPressed()
        }
        container.delete.setOnClickListener {
            // The currently selected grade must not be deleted
            if (getUserGradeSelected()?.id == model.id) {
                ToasterUtils.info("已选年级不能删除")
                return@setOnClickListener
            }
            // Deletion is requested only from the dialog's sure callback, so nothing is sent to
            // the model until the user confirms.
            HintDialog("确认删除？", sure = {
                model.deleteGrade()
            }).show(supportFragmentManager)
        }
        container.sure.setOnClickListener {
            // Trimming makes a whitespace-only name count as empty and keeps surrounding spaces
            // out of the saved name.
            val text = container.content.text.toString().trim()
            if (text.isEmpty()) {
                ToasterUtils.info("请输入名称")
            } else {
                model.changeName(text)
            }
        }
        container.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshLimit(s?.length ?: 0)
            }
        })
    }

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    /**
     * Shows the current length over a fixed 8, independent of any limit on what the field accepts.
     */
    private fun refreshLimit(length: Int) {
        container.limit.text = "$length/8"
    }
}
