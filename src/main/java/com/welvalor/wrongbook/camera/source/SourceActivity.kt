/*
 * Shows a tree of folders and labels so the user can pick a label, reading subjectId and id from
 * the launching intent into Model. Model loads the list, and each success LiveData rebuilds the
 * list's adapter over model.content. ContentAdapter reports taps and long presses through its
 * Listener, and this class updates the selection flags and the chosen id and des. Whichever way
 * the screen closes, the chosen id and des are sent back.
 */
package com.welvalor.wrongbook.camera.source

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.camera.source.adapter.ContentAdapter
import com.welvalor.wrongbook.camera.source.adapter.bean.Content
import com.welvalor.wrongbook.camera.source.edit.EditActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog

class SourceActivity : Activity(), ContentAdapter.Listener {

    private val container: Container by lazy { Container(this) }

    /**
     * 数据
     */
    val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so model never holds a null subjectId or id.
        model.subjectId = intent.getStringExtra("subjectId").orEmpty()

        model.id = intent.getStringExtra("id").orEmpty()

        //返回
        container.back.setOnClickListener {
            onBackPressed()
        }
        // A fresh adapter is built instead of notifying the old one, so every nested holder
        // rebinds against the reloaded list.
        model.contentSuccess.observe(this) {
            container.content.adapter = ContentAdapter(model.content, this)
        }
        model.addLabelSuccess.observe(this) {
            //更新UI
            container.content.adapter = ContentAdapter(model.content, this)
        }
        //添加目录
        container.add.setOnClickListener {
            // No parent id is passed here, unlike the "添加标签" row in onSubjectSingleTapUpClick,
            // which passes content.id.
            InputDialog("", "请输入目录名称", showCancel = true, cancelable = true, onConfirm = {
                model.addLabel(it)
            }).show(supportFragmentManager, InputDialog::class.java.name)
        }
        //确定
        container.sure.setOnClickListener {
            onBackPressed()
        }
        model.getContent()
    }

    override fun onRestart() {
        super.onRestart()

        // Reloads the list whenever the screen comes back into view, for example after
        // EditActivity finishes, so edits made there show up.
        model.getContent()
    }

    override fun onBackPressed() {
        // Both the back button and the confirm button end here, so id and des always go back with
        // RESULT_CANCELED. The id keeps its launch value until a non-folder item is tapped.
        setResult(RESULT_CANCELED, Intent().putExtra("id", model.id).putExtra("des", model.des))
        super.onBackPressed()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    override fun getContainer(): View = container

    override fun refresh(content: Content) {
        //清除选中
        if (content.des != "添加标签") {
            // clearSelected only resets descendants, so a top-level isSelected survives and any
            // opened top-level folder stays open.
            model.content.forEach { bean ->
                bean.isRealSelected = false
                clearSelected(bean.childs)
            }

            // parentIndex indexes the top-level list, so with parentIndex 2 only model.content[2]
            // gets isRealSelected.
            model.content[content.parentIndex].isRealSelected = true
            content.isSelected = true
            container.content.adapter?.notifyDataSetChanged()
        }
    }

    private fun clearSelected(list: List<Content>?) {
        list?.forEach {
            it.isSelected = false
            clearSelected(it.childs)
        }
    }

    override fun onSubjectSingleTapUpClick(content: Content) {
        if (content.des == "添加标签") {
            InputDialog("", "请输入标签名称", showCancel = true, cancelable = true, onConfirm = {
                model.addLabel(it, content.id)
            }).show(supportFragmentManager, InputDialog::class.java.name)
        } else {
            // Tapping a folder only opens or closes it in the adapter. Only a non-folder item
            // becomes the chosen id and des.
            if (!content.isFolder) {
                //加入最终目录Id
                model.id = content.id
                model.des = content.des
            }
        }
    }

    override fun onSubjectLongPressClick(content: Content) {
        val title = if (content.isFolder) {
            "目录"
        } else {
            "标签"
        }

        // Only items flagged isUpdate open EditActivity. The parentId and alias passed to it come
        // from model, not from the item.
        if (content.des != "添加标签") {
            if (content.isUpdate) {
                startActivity(
                    Intent(this, EditActivity::class.java)
                        .putExtra("title", title)
                        .putExtra("id", content.id)
                        .putExtra("content", content.des)
                        .putExtra("parentId", model.parentId)
                        .putExtra("alias", model.parentName)
                )
            } else {
                Toast.info("系统${title}不能修改")
            }
        }
    }

    override fun onContentClick(content: Content) {

    }
}
