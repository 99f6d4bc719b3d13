/*
 * Shows a tree of Content4 entries loaded by SourceActivity2Model and lets the user pick one
 * non-folder entry, whose id and des are sent back as the result when the screen closes. The model
 * owns all state (ids, the content list, the current choice), and its contentSuccess and
 * addLabelSuccess events rebuild the adapter. ContentAdapter7 calls back into the Listener
 * methods, which change the selection flags, add labels or open EditActivity2. onRestart reloads
 * the content, so edits made there show up on return.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter7
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content4
import com.welvalor.qxb.container.SourceActivity2Container
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.model.SourceActivity2Model

class SourceActivity2:BaseActivity(), ContentAdapter7.Listener {
    private val container by lazy { SourceActivity2Container(this) }
    val model: SourceActivity2Model by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model's ids are never null.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        container.back.setOnClickListener { onBackPressed() }
        model.contentSuccess.observe(this) {
            // The adapter is rebuilt from model.content on each load, not just notified.
            container.content.adapter = ContentAdapter7(model.content, this)
        }
        model.addLabelSuccess.observe(this) {
            container.content.adapter =
                ContentAdapter7(model.content, this)
        }
        container.add.setOnClickListener {
            InputDialog("", "请输入目录名称") {
                model.addLabel(it)
            }.show(supportFragmentManager)
        }
        container.sure.setOnClickListener { onBackPressed() }
        model.getContent_2()
    }

    override fun onRestart() {
        super.onRestart()
        model.getContent_2()
    }

    override fun onBackPressed() {
        // Both the back and sure buttons end here, so the current model.id and model.des are
        // always sent back, with RESULT_CANCELED.
        setResult(RESULT_CANCELED,
            Intent().putExtra("id", model.id).putExtra("des", model.des))
        super.onBackPressed()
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
     * Single selection: every isRealSelected and nested isSelected flag is cleared, then only the
     * tapped entry and its parent at parentIndex are marked; parentIndex must be a valid index
     * into model.content.
     */
    override fun refresh(content: Content4) {
        // The "add label" entry is not a selectable item
        if(content.des != "添加标签"){
            model.content.forEach {
                it.isRealSelected = false
                clearSelected(it.childs)
            }
            model.content[content.parentIndex].isRealSelected = true
            content.isSelected = true
            container.content.adapter?.notifyDataSetChanged()
        }
    }

    private fun clearSelected(list: List<Content4>?) {
        // A null child list ends the recursion for that branch.
        list?.forEach {
            it.isSelected = false
            clearSelected(it.childs)
        }
    }

    override fun onContentClick(content: Content4) {
    }

    override fun onSubjectSingleTapUpClick(content: Content4) {
        if(content.des == "添加标签"){
            InputDialog("", "请输入标签名称") {
                model.addLabel(it, content.id)
            }.show(supportFragmentManager)
        } else if (!content.isFolder) {
            // Only non-folder taps change the value that onBackPressed returns.
            model.id = content.id
            model.des = content.des
        }
    }

    override fun onSubjectLongPressClick(content: Content4) {
        val title = if(content.isFolder) "目录" else "标签"
        if(content.des != "添加标签"){
            // Only entries with isUpdate set can be edited; the others just show a toast.
            if(content.isUpdate){
                startActivity(Intent(this@SourceActivity2,
                    EditActivity2::class.java)
                    .putExtra("title", title)
                    .putExtra("id", content.id)
                    .putExtra("content", content.des)
                    .putExtra("parentId", model.parentId)
                    .putExtra("alias", model.parentName)
                )
            }else{
                ToasterUtils.info("系统${title}不能修改")
            }
        }
    }
}
