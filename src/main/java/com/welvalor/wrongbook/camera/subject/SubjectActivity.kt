/*
 * Lets the user pick one subject from a flexbox list and hands the choice back to the calling
 * screen. onCreate copies allSubject, id and camera from the intent into the Model, wires
 * observers and calls refresh. refresh rebuilds model.all, and allSuccess then triggers a redraw.
 * Tapping the add entry opens an input dialog whose text goes to model.addSubject, and the
 * addSubject signal starts another refresh. Both the back and confirm buttons end in
 * onBackPressed, which returns id and des.
 */
package com.welvalor.wrongbook.camera.subject

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.camera.subject.adapter.SubjectAdapter
import com.welvalor.wrongbook.camera.subject.dialog.request.AddSubject
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.input.InputDialog

class SubjectActivity : Activity(), SubjectAdapter.Listener {

    private val container by lazy {
        Container(this)
    }
    val model by viewModels<Model>()

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.allSubject = intent.getBooleanExtra("allSubject", false)
        model.id = intent.getStringExtra("id").orEmpty()
        model.camera = intent.getBooleanExtra("camera", false)
        container.back.setOnClickListener {
            onBackPressed()
        }
        model.allSuccess.observe(this) {
            container.allContent.adapter?.notifyDataSetChanged()
        }
        model.addSubject.observe(this) {
            refresh()
        }
        container.sure.setOnClickListener {
            onBackPressed()
        }
        container.allContent.layoutManager = FlexboxLayoutManager(this)
        // The adapter holds model.all itself, so getSubject's clear and refill of that list only
        // need notifyDataSetChanged to appear.
        container.allContent.adapter = SubjectAdapter(model.all, this)
        refresh()
    }

    override fun onBackPressed() {
        // The result code is RESULT_CANCELED in every case, confirm included, so the caller learns
        // the choice only from the extras; des stays empty unless a subject was tapped here.
        setResult(RESULT_CANCELED, Intent().putExtra("id", model.id).putExtra("des", model.des))
        super.onBackPressed()
    }

    override fun onSubjectSingleTapUpClick(subject: Content) {
        // The add entry is recognised only by its des text.
        if (subject.des == "添加") {
            InputDialog("", "请输入科目名称", requestFocus = true) {
                model.addSubject(AddSubject(subjectName = it))
            }.show(supportFragmentManager, InputDialog::class.java.name)
        } else {
            // Tapping the subject that is already selected does nothing, so a selection cannot be
            // cleared here.
            if (subject.isSelected) {
                return
            }
            model.id = subject.id
            model.des = subject.des
            // Only entries whose id equals the new id stay selected.
            model.all.forEach {
                it.isSelected = it.id == model.id
            }
            container.allContent.adapter?.notifyDataSetChanged()
        }
    }

    override fun onSubjectLongPressClick(subject: Content) {
    }

    private fun refresh() {
        model.getSubject()
    }
}
