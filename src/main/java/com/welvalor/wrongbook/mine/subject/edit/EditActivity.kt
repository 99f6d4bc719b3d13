/*
 * Runs the subject-editing screen. It fills the Container with the subject id and name passed in
 * the intent, keeps the length counter current, and sends save or delete requests to the Model.
 * When the model reports a result, the cached userSubject list is updated in place and reassigned
 * as a new Subject. A success toast is then shown and the screen closes.
 */
package com.welvalor.wrongbook.mine.subject.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.userSubject

class EditActivity : Activity() {

    private val container: Container by lazy {
        Container(this)
    }

    internal val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings. The id is kept in the model so the observers
        // below can find the matching entry.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        // The 8-character InputFilter also applies to setText, so a longer incoming name is cut to
        // 8.
        container.content.setText(intent.getStringExtra("name") ?: "")
        refreshLimit(container.content.text?.length ?: 0)
        container.back.setOnClickListener {
            onBackPressed()
        }
        // Runs when the model reports a rename. If contents is not an ArrayList, or no entry
        // matches subjectId, nothing changes locally, but the success toast and close still
        // happen.
        model.changeName.observe(this) {
            (userSubject?.contents as? ArrayList<Content>)?.let { list ->
                list.find {
                    it.id == model.subjectId
                }?.let {
                    // Uses the name stored in the model rather than the local text, then reassigns
                    // userSubject so the edited list is set again as a new Subject.
                    it.des = model.subjectName
                    userSubject = Subject(list)
                }
            }
            Toast.success("科目修改成功")
            onBackPressed()
        }
        model.deleteSubject.observe(this) {
            (userSubject?.contents as? ArrayList<Content>)?.let { list ->
                list.find {
                    it.id == model.subjectId
                }?.let {
                    // Removes the entry from the same list instance that userSubject held before
                    // it is reassigned.
                    list.remove(it)
                    userSubject = Subject(list)
                }
            }
            Toast.success("删除科目成功")
            onBackPressed()
        }
        container.delete.setOnClickListener {
            // Deletion goes through a confirmation dialog; only its onSure callback reaches the
            // model.
            HintDialog("确认删除 “科目名称” 标签？", onSure = {
                model.deleteSubject()
            }).show(supportFragmentManager, HintDialog::class.java.name)
        }
        container.sure.setOnClickListener {
            // Surrounding spaces are trimmed before the check, so a name of only spaces counts as
            // empty and is not sent.
            val name = container.content.text.toString().trim()
            if (name.isEmpty()) {
                Toast.info("请输入科目")
            } else {
                model.changeName(name)
            }
        }
        container.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Counts the raw, untrimmed text, so spaces show in the counter even though save
                // trims them.
                refreshLimit(s?.length ?: 0)
            }
        })
    }

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    private fun refreshLimit(length: Int) {
        container.limit.text = "$length/8"
    }
}
