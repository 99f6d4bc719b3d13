/*
 * Edits one field of a record that is named by intent extras, and can delete it. The confirm
 * button stores the trimmed text and calls the model's change; its result shows a toast and closes
 * the screen. Deleting runs checkDelete first, and its answer leads either straight to delete or
 * to two confirmation dialogs. checkDeleteHandled survives recreation so that an answer already
 * acted on is not acted on again.
 */
package com.welvalor.wrongbook.camera.source.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog

class EditActivity : Activity() {

    private val editContainer by lazy { Container(this) }
    override val statusBarView: View get() = editContainer.statusBar
    private val model: Model by viewModels()
    override val baseModel: com.welvalor.wrongbook.core.base.Model get() = model
    override val container: View get() = editContainer
    /**
     * Set once the checkDelete observer reacts, reset before each new check, and restored in
     * onCreate.
     */
    private var checkDeleteHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        model.parentId = intent.getStringExtra("parentId") ?: ""
        model.alias = intent.getStringExtra("alias") ?: ""
        editContainer.title.text = "编辑" + model.title
        editContainer.content.hint = "请输入" + model.title
        editContainer.back.setOnClickListener { onBackPressed() }
        editContainer.delete.setOnClickListener { HintDialog("确认删除${model.title}") {
            showLoading()
            // Reset so that, if the activity is recreated before this check's answer arrives, the
            // answer still counts as unhandled.
            checkDeleteHandled = false
            model.checkDelete()
        }.show(supportFragmentManager, HintDialog::class.java.name) }
        model.change.observe(this) {
            Toast.success(model.title + "修改成功")
            finish()
        }
        // The tag is in use by other questions: ask twice before deleting it anyway
        checkDeleteHandled = savedInstanceState?.getBoolean("checkDeleteHandled") == true
        // After process death the model is new and holds no stale value, so nothing is skipped.
        var skipRestored = checkDeleteHandled && model.checkDelete.value != null
        model.checkDelete.observe(this) {
            if (skipRestored) {
                skipRestored = false
                return@observe
            }
            checkDeleteHandled = true
            // True deletes without asking. False opens the first dialog, and confirming it opens
            // the second.
            if (it) {
                model.delete()
            } else {
                // Stays hidden while the user decides, and is shown again only if both dialogs are
                // confirmed.
                hideLoading()
                HintDialog("该标签已被其他题目使用，\n\n确定删除吗？") { HintDialog("该操作不可逆，是否确定删除？") {
                    showLoading()
                    model.delete()
                }.show(supportFragmentManager, HintDialog::class.java.name) }
                    .show(supportFragmentManager,
                        HintDialog::class.java.name)
            }
        }
        model.delete.observe(this) {
            Toast.success("删除" + model.title + "成功")
            onBackPressed()
        }
        editContainer.sure.setOnClickListener {
            val content = editContainer.content.text.toString().trim()
            // The text is trimmed first, so input of only spaces counts as empty and the model is
            // not called.
            if (content.isEmpty()) {
                Toast.info("请输入" + model.title)
            } else {
                model.content = content
                model.change()
            }
        }
        editContainer.content.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the length against 8, for example "5/8". Nothing here blocks longer input.
                editContainer.limit.text = "${s?.length ?: 0}/${8}"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Runs after the watcher is added, so the counter already reflects the initial content.
        editContainer.content.setText(intent.getStringExtra("content") ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("checkDeleteHandled", checkDeleteHandled)
    }
}
