/*
 * Lets the user pick one grade from grouped content lists and then either hand it back to the
 * caller or save it through the model. A non-empty "id" extra selects the hand-back mode; without
 * one, the model's changeGrade runs, and the change event either opens the main screen or closes
 * this one. Grade data is reloaded on every resume, and the adapter redraws whenever the model
 * reports that content has loaded. Back is blocked while isFirstLogin is set, so the sure button
 * clears it before leaving.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.model.isAdult
import com.welvalor.wrongbook.core.model.isFirstLogin
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.mine.detail.edit.grade.adapter.ContentAdapter
import com.welvalor.wrongbook.mine.detail.edit.grade.adapter.GradeAdapter
import com.welvalor.wrongbook.mine.detail.edit.grade.edit.EditActivity

class GradeActivity : Activity(), GradeAdapter.Listener, ContentAdapter.Listener {

    private val containerLayout: Container by lazy { Container(this) }
    private val model: Model by viewModels()
    private val adapter: ContentAdapter by lazy { ContentAdapter(model.getContent(), this) }
    /**
     * True only when the screen was started with a non-empty "id" extra.
     */
    private var isResult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("id").run {
            if (isNullOrEmpty()) {
                // Falls back to the current user grade's id, or an empty string when none is
                // selected.
                model.setGradeId(userGradeSelected?.id ?: "")
            } else {
                isResult = true
                model.setGradeId(this)
            }
        }
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        model.getContentSuccess().observe(this) {
            adapter.notifyDataSetChanged()
        }
        model.getChangeGrade().observe(this) {
            // When isAdult is set, it is cleared and MainActivity is started by class name instead
            // of going back.
            if (isAdult) {
                isAdult = false
                startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.main.MainActivity")))
            } else {
                onBackPressed()
            }
        }
        containerLayout.sure.setOnClickListener {
            // Stays true only when no item in any group is selected.
            var check = true
            model.getContent().forEach {
                it.content.forEach {
                    if (check && it.isSelected) {
                        check = false
                    }
                }
            }
            if (check) {
                Toast.warning("请选择年级")
                return@setOnClickListener
            }
            // Must be cleared before onBackPressed, or the back override would show its toast and
            // stay on this screen.
            isFirstLogin = false
            if (isResult) {
                // Returns RESULT_CANCELED carrying the "id" and "des" extras, each empty when no
                // grade is selected.
                setResult(RESULT_CANCELED, Intent().putExtra("id", model.getSelectedGrade()?.id ?: "").putExtra("des", model.getSelectedGrade()?.des ?: ""))
                onBackPressed()
            } else {
                model.changeGrade(model.getSelectedGrade()?.id ?: "")
            }
        }
        containerLayout.content.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so names changed in EditActivity show up on return.
        showLoading()
        model.getGrade()
    }


    override fun onBackPressed() {
        if (isFirstLogin) {
            Toast.warning("请点击保存")
            return
        }
        super.onBackPressed()
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun onGradeClick(grade: Content) {
        // The "自定义" entry opens an input dialog, and the typed name is passed to addAdult with the
        // entry's parentId.
        if (grade.id == "自定义") {
            InputDialog("", "请输入名称", docancel = true, inputdialog = true) {
                model.addAdult(grade.parentId, it)
            }.show(supportFragmentManager, InputDialog::class.java.name)
        } else {
            // The previous pick is unselected and its parent row refreshed before the new grade is
            // marked.
            model.getSelectedGrade()?.run {
                isSelected = false
                adapter.notifyItemChanged(parentIndex)
            }
            model.setSelectedGrade(grade)
            model.getSelectedGrade()?.run {
                isSelected = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onLongPress(grade: Content) {
        // Only items flagged isUpdate open EditActivity, which receives the item's des as "name".
        if (!grade.isUpdate) {
            Toast.info("系统默认不能修改")
            return
        }
        if (grade.isUpdate) {
            startActivity(Intent(this, EditActivity::class.java).putExtra("id", grade.id).putExtra("name", grade.des))
        }
    }
}
