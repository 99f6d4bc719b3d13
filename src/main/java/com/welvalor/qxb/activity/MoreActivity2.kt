/*
 * Lets the user pick one label from the list in the view model, add new labels and delete editable
 * ones, and sends the choice back to the caller. onCreate loads the intent extras into the model
 * and binds a flexbox SubjectAdapter to model.all. refresh then loads the list. The allSuccess
 * signal redraws the list and addSuccess reloads it. The back and confirm buttons both go through
 * onBackPressed, which returns the chosen id and des.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.SubjectAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.MoreActivity2Container
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.model.MoreActivity2Model

/**
 * 单选 more
 */
class MoreActivity2 : BaseActivity(), SubjectAdapter.Listener {
    private val viewContainer by lazy { MoreActivity2Container(this) }
    val model by viewModels<MoreActivity2Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to false, an empty string or 0, so title and id are never
        // null.
        model.allSubject = intent.getBooleanExtra("allSubject", false)
        model.title = intent.getStringExtra("title") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        model.type = intent.getIntExtra("type", 0)
        model.camera = intent.getBooleanExtra("camera", false)
        viewContainer.title.text = model.title
        viewContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.allSuccess.observe(this) {
            viewContainer.allContent.adapter?.notifyDataSetChanged()
        }
        model.addSuccess.observe(this) {
            refresh()
        }
        viewContainer.sure.setOnClickListener {
            onBackPressed()
        }
        viewContainer.allContent.layoutManager = FlexboxLayoutManager(this)
        // The adapter is built over model.all, the same list the tap handler re-flags before it
        // calls notifyDataSetChanged.
        viewContainer.allContent.adapter = SubjectAdapter(model.all, this)
        refresh()
    }

    override fun onBackPressed() {
        // The result code is 0 and carries the id and des the model holds at that moment. If
        // nothing was tapped, id is still the one passed in the intent.
        setResult(
            0, Intent().putExtra("id", model.id).putExtra("des", model.des)
        )
        super.onBackPressed()
    }

    override fun getStatusBarView(): View {
        return viewContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return viewContainer
    }

    override fun onSubjectSingleTapUpClick(label: Content) {
        // The label whose text is 添加 works as an add button. The typed name goes to
        // model.addMaterial, and the addSuccess signal that follows reloads the list.
        if (label.des == "添加") {
            val inputDialog3 = InputDialog3(
                model.title, "", "请输入${model.title}名称",
                sure = {
                    model.addMaterial(it)
                }
            )
            inputDialog3.show(supportFragmentManager)
        } else {
            // Tapping the label that is already selected does nothing. Otherwise every item is
            // re-flagged so that only items with the new id are selected. For example, tapping id
            // 5 clears any earlier pick.
            if (label.isSelected) return
            model.id = label.id
            model.des = label.des
            model.all.forEach {
                it.isSelected = it.id == model.id
            }
            viewContainer.allContent.adapter?.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        model.getMaterial()
    }

    override fun onSubjectLongPressClick(label: Content) {
        if (label.des == "添加") return
        // Labels whose isUpdate is false only show a notice and never reach the delete prompt.
        if (!label.isUpdate) {
            ToasterUtils.info("系统标签不能修改")
            return
        }
        // 呼出是否删除的弹窗
        val hintDialog6 = HintDialog6(
            title = "", text = "确认删除吗？",
            cancelText = "取消", sureText = "确认",
            sure = { model.delete(label.id) }
        )
        hintDialog6.show(supportFragmentManager)
    }
}
