/*
 * Reads id, no and grade from the launching intent into the view model, asks the model to load
 * member info, and redraws the list whenever the model's refresh signal fires. Leaving goes
 * through a confirmation dialog, and the model's exit signal closes the screen.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter9
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.MemberActivityContainer
import com.welvalor.qxb.dialog.HintDialog8
import com.welvalor.qxb.model.MemberActivityModel

class MemberActivity : BaseActivity() {

    private val memberContainer by lazy { MemberActivityContainer(this) }
    internal val model by viewModels<MemberActivityModel>()

    override fun getStatusBarView() = memberContainer.statusBar

    override fun getContainer() = memberContainer

    override fun getBaseModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so these fields are never null.
        model.id = intent.getStringExtra("id") ?: ""
        model.no = intent.getStringExtra("no") ?: ""
        model.grade = intent.getStringExtra("grade") ?: ""
        memberContainer.back.setOnClickListener { onBackPressed() }
        memberContainer.exit.setOnClickListener {
            HintDialog8("退出圈${model.grade}（圈ID：${model.no}）", sure = {
                model.exitClass()
            }).show(supportFragmentManager)
        }

        model.refresh.observe(this) {
            memberContainer.content.adapter?.notifyDataSetChanged()
        }
        model.exit.observe(this) {
            onBackPressed()
        }

        memberContainer.refresh.setOnRefreshListener {
            // The spinner is hidden at once rather than when loading ends; the list updates later
            // through model.refresh.
            memberContainer.refresh.isRefreshing = false
            model.getMemberInfo()
        }
        // Attached before the first load is requested, so the refresh observer finds an adapter to
        // notify; without one, its ?. call would do nothing.
        memberContainer.content.adapter = ContentAdapter9(model.content) {
        }
        model.getMemberInfo()
    }

}
