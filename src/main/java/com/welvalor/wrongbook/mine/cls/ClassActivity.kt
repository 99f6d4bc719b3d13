/*
 * Shows the user's class circles and connects the header buttons and pull-to-refresh in Container
 * to Model. The list adapter is built on model.content, so the list redraws only when Model's
 * refresh signal fires. Class info is fetched again on every resume.
 */
package com.welvalor.wrongbook.mine.cls

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.mine.cls.adapter.ContentAdapter
import com.welvalor.wrongbook.mine.cls.input.InputDialog

/** 我的班级 */
class ClassActivity : Activity() {

    private val containerView by lazy { Container(this) }
    private val model: Model by viewModels()

    override fun getContainer() = containerView
    override fun getBaseModel() = model
    override fun getStatusBarView() = containerView.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerView.back.setOnClickListener { onBackPressed() }
        containerView.add.setOnClickListener {
            // Opens a numeric input dialog; its confirm callback asks the model to join the class.
            InputDialog("", "请输入圈ID", isNumber = true, numBarcode = true)
                { model.applyJoinClass(this) }
                .show(supportFragmentManager, InputDialog::class.java.name)
        }
        // Redraws the whole list on every signal, because no positions are passed.
        model.refresh.observe(this) {
            containerView.content.adapter?.notifyDataSetChanged()
        }
        containerView.refresh.setOnRefreshListener {
            // The spinner is cleared at once, not when loading finishes, so it never shows
            // progress.
            containerView.refresh.isRefreshing = false
            model.getClassInfo()
        }
        ContentAdapter(model.content,
            {},
            {
                // reject class
                model.rejectJoinClass(classId)
            },
            {
                // invite join class
                model.inviteJoinClass(classId, classNo)
            }
        ).apply {
            containerView.content.adapter = this
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first start, since onResume follows onCreate.
        model.getClassInfo()
    }
}
