/*
 * Shows the user's classes in a pull-to-refresh list, reloaded through ClassActivityModel on every
 * resume and on each pull. A dialog takes a class ID to apply for joining. The list adapter wraps
 * model.content and redraws when the model's refresh LiveData fires.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter8
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ClassActivityContainer
import com.welvalor.qxb.dialog.InputDialog2
import com.welvalor.qxb.model.ClassActivityModel

class ClassActivity: BaseActivity() {
    private val layout by lazy { ClassActivityContainer(this) }
    internal val model: ClassActivityModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout.back.setOnClickListener { onBackPressed() }
        layout.add.setOnClickListener {
            // The dialog's listener passes the typed ID to applyJoinClass, and autoClose is set.
            val dialog = InputDialog2("", "请输入圈ID", autoClose = true, listener = { model.applyJoinClass(it) })
            dialog.show(supportFragmentManager)
        }
        model.refresh.observe(this) { layout.content.adapter?.notifyDataSetChanged() }
        // The spinner is cleared at once, not when the reload finishes.
        layout.refresh.setOnRefreshListener { layout.refresh.isRefreshing = false; model.getClassInfo() }
        // The first item callback does nothing, the second rejects using classId, and the third
        // invites using both classId and classNo.
        layout.content.adapter = ContentAdapter8(model.content, {}, { model.rejectJoinClass(it.classId) }, { model.inviteJoinClass(it.classId, it.classNo) })
    }
    override fun onResume() {
        super.onResume()
        // Resume also follows onCreate, so the first load happens here as well.
        model.getClassInfo()
    }

    override fun getStatusBarView(): View = layout.statusBar
    override fun getContainer(): View = layout
    override fun getBaseModel(): CoreModel = model
}
