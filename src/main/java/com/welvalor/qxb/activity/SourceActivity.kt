/*
 * Shows a subject's labels, lets the user pick, add, rename or delete them, and hands the chosen
 * id and des back to the caller. The adapter reads model.content directly. Every change sets
 * model.contentSuccess, whose observer redraws the whole list. The model's id and des hold the
 * current choice and go into the result intent when the screen closes.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.LabelAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SourceActivityContainer
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.model.SourceActivityModel
import com.welvalor.wrongbook.core.extension.select

class SourceActivity : BaseActivity() {
    private val sourceContainer by lazy { SourceActivityContainer(this) }
    internal val model by viewModels<SourceActivityModel>()
    private val adapter by lazy {
        LabelAdapter(
            model.content,
            selectListener = {
                if (it.des == "添加") {
                    // The entry whose des is 添加 acts as a button, not a label: it opens a text
                    // dialog limited to 8 characters and adds the new label under that entry's id.
                    InputDialog("", "请输入标签名称", length = 8) { content ->
                        model.addLabel(content, it.id)
                    }.show(supportFragmentManager)
                } else {
                    model.id = it.id
                    model.des = it.des
                    // Only the item whose id matches stays selected, so a tap moves the highlight.
                    model.content.forEach { item ->
                        item.isSelected = item.id == model.id
                    }
                    model.contentSuccess.value = true
                }
            },
            editListener = {
                InputDialog("", "请输入标签名称", length = 8) { content ->
                    model.addLabel(content, it.parentId, it.id)
                }.show(supportFragmentManager)
            },
            deleteListener = {
                model.delete(it.id)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model never holds null ids.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        sourceContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.contentSuccess.observe(this) {
            adapter.notifyDataSetChanged()
        }
        sourceContainer.edit.setOnClickListener {
            // When select() returns true the list switches to edit mode; otherwise it returns to
            // normal mode. Either way contentSuccess forces a redraw so the adapter's new edit
            // flag shows.
            if (it.select()) {
                sourceContainer.edit.setTextColor(0xFF0360FD.toInt())
                sourceContainer.edit.text = "完成"
                adapter.edit = true
                model.contentSuccess.value = true
            } else {
                sourceContainer.edit.setTextColor(0xFF000000.toInt())
                sourceContainer.edit.text = "编辑"
                adapter.edit = false
                model.contentSuccess.value = true
            }
        }
        sourceContainer.sure.setOnClickListener {
            onBackPressed()
        }
        sourceContainer.content.adapter = adapter
        model.getContent()
    }

    /**
     * Reloads the labels each time the screen comes back to the foreground.
     */
    override fun onRestart() {
        super.onRestart()
        model.getContent()
    }

    /**
     * Both back and the sure button go through here, so the result always carries the current id
     * and des.
     */
    override fun onBackPressed() {
        setResult(
            RESULT_CANCELED,
            Intent().putExtra("id", model.id).putExtra("des", model.des)
        )
        super.onBackPressed()
    }

    override fun getStatusBarView(): View {
        return sourceContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return sourceContainer
    }
}
