/*
 * Screen that shows a class circle's members and lets the user leave the circle. Intent extras
 * fill the model, and clicks and pull-to-refresh call into the model. The model's refresh and exit
 * LiveData drive the list redraw and the closing of the screen.
 */
package com.welvalor.wrongbook.mine.cls.member

import android.os.Bundle

import androidx.activity.viewModels

import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.mine.cls.member.adapter.ContentAdapter
import com.welvalor.wrongbook.mine.cls.member.hint.HintDialog

class MemberActivity : Activity() {
    private val memberContainer by lazy {
        Container(this)
    }

    internal val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the model fields are never null.
        model.id = intent.getStringExtra("id") ?: ""
        model.no = intent.getStringExtra("no") ?: ""
        model.grade = intent.getStringExtra("grade") ?: ""

        memberContainer.back.setOnClickListener { onBackPressed() }

        memberContainer.exit.setOnClickListener {
            // The exit request runs from the dialog's onCancel callback; when the model posts
            // exit, the observer below closes the screen.
            HintDialog("退出圈${model.grade}（圈ID：${model.no}）", onCancel = {
                model.exitClass()
            }).show(supportFragmentManager, HintDialog::class.java.name)
        }

        model.refresh.observe(this) {
            // The adapter shares model.content, so a full redraw shows whatever the model has put
            // in that list.
            memberContainer.content.adapter?.notifyDataSetChanged()
        }

        model.exit.observe(this) {
           onBackPressed()
        }

        memberContainer.refresh.setOnRefreshListener {
            // Hides the spinner at once instead of waiting for getMemberInfo to finish.
            memberContainer.refresh.isRefreshing = false
            model.getMemberInfo()
        }

        memberContainer.content.adapter = ContentAdapter(model.content) {

        }

        model.getMemberInfo()
    }

    override fun getStatusBarView() = memberContainer.statusBar

    override fun getContainer() = memberContainer

    override fun getBaseModel() = model
}
