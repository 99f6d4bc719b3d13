/*
 * Screen for editing or deleting one item. Its title, ids, alias and starting text come from
 * intent extras and are stored on the view model. Saving passes the trimmed text to the model's
 * change(), and the change observer shows a toast and closes the screen. Deleting asks for
 * confirmation and then calls checkDelete(). A true result deletes at once, while false needs two
 * more confirmations first. The checkDeleteHandled flag is kept across recreation so that a
 * replayed checkDelete value is not acted on twice.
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
import com.welvalor.qxb.container.EditActivity2Container
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.model.EditActivity2Model

class EditActivity2 : BaseActivity() {
    private val containerLayout by lazy { EditActivity2Container(this) }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    private val model by viewModels<EditActivity2Model>()
    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    /**
     * Becomes true once a checkDelete result has been acted on and false again before each new
     * check. onSaveInstanceState saves it, which lets a recreated screen tell a stale LiveData
     * value from a new one.
     */
    private var checkDeleteHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras that are missing become empty strings, so the title-based labels still build.
        model.title = intent.getStringExtra("title") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        model.parentId = intent.getStringExtra("parentId") ?: ""
        model.alias = intent.getStringExtra("alias") ?: ""
        containerLayout.title.text = "编辑${model.title}"
        containerLayout.content.hint = "请输入${model.title}"
        val activity = this
        containerLayout.back.setOnClickListener {
            activity.onBackPressed()
        }
        containerLayout.delete.setOnClickListener {
            val dialog = HintDialog("确认删除${activity.model.title}", sure = {
                activity.showLoading()
                checkDeleteHandled = false
                activity.model.checkDelete()
            })
            dialog.show(activity.supportFragmentManager)
        }
        model.change.observe(this) {
            ToasterUtils.success("${model.title}修改成功")
            finish()
        }
        // A value already handled before recreation is delivered again and skipped once.
        checkDeleteHandled = savedInstanceState?.getBoolean("checkDeleteHandled") == true
        // Skips only when the flag was saved as true and the LiveData already holds a value.
        // Otherwise the replayed value would call delete() or open the dialogs a second time.
        var skipRestored = checkDeleteHandled && model.checkDelete.value != null
        model.checkDelete.observe(this) {
            if (skipRestored) {
                skipRestored = false
                return@observe
            }
            checkDeleteHandled = true
            // On true, the loading indicator from the first dialog stays shown until the delete
            // observer fires.
            if (it) {
                model.delete()
            } else {
                hideLoading()
                // The tag is still in use elsewhere: ask twice before deleting
                val dialog1 = HintDialog("该标签已被其他题目使用，\n\n确定删除吗？", sure = {
                    val dialog2 = HintDialog("该操作不可逆，是否确定删除？", sure = {
                        showLoading()
                        model.delete()
                    })
                    dialog2.show(supportFragmentManager)
                })
                dialog1.show(supportFragmentManager)
            }
        }
        model.delete.observe(this) {
            ToasterUtils.success("删除${model.title}成功")
            onBackPressed()
        }
        containerLayout.sure.setOnClickListener {
            val s = containerLayout.content.text.toString().trim()
            // Input made only of spaces trims to empty and is rejected the same way.
            if (s.isEmpty()) {
                ToasterUtils.info("请输入${activity.model.title}")
                return@setOnClickListener
            }
            activity.model.content = s
            activity.model.change()
        }
        containerLayout.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 8; for example, "abc" shows 3/8.
                containerLayout.limit.text = "${s?.length ?: 0}/8"
            }

        })
        // Runs after the watcher is attached, so the counter matches the starting text.
        containerLayout.content.setText(intent.getStringExtra("content") ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("checkDeleteHandled", checkDeleteHandled)
    }
}
