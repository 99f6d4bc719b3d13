/*
 * Lets the user rename or delete one subject. The subject id and current name arrive through the
 * intent, and the name is shown in an editable field with a length counter. Save and delete go to
 * EditActivity3Model. When the model's changeName or deleteSubject LiveData fires, the matching
 * Content in the cached userSubject list is renamed or removed, userSubject is reassigned with a
 * new Subject, a success toast is shown and the screen closes. Both result handlers match entries
 * on model.subjectId, so it is set here before any request can start.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.container.EditActivity3Container
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.EditActivity3Model

class EditActivity3 : BaseActivity() {

    private val editContainer by lazy { EditActivity3Container(this) }
    private val model: EditActivity3Model by viewModels()

    override fun getStatusBarView(): View {
        return editContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return editContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        editContainer.content.setText(intent.getStringExtra("name") ?: "")
        // Set the counter by hand for the initial text, because the TextWatcher is only attached
        // further down and so does not see this setText.
        refreshLimit(editContainer.content.text?.length ?: 0)
        editContainer.back.setOnClickListener {
            onBackPressed()
        }
        // The cached entry gets model.subjectName rather than the typed text. If contents is not
        // an ArrayList the cache is left as it is, but the toast and close still happen.
        model.changeName.observe(this) {
            // Only a mutable list of subjects is updated locally
            (userSubject?.contents as? ArrayList<Content>)?.let {
                for (i in it) {
                    if (i.id == model.subjectId) {
                        i.des = model.subjectName
                        userSubject = Subject(it)
                        break
                    }
                }
            }
            ToasterUtils.success("科目修改成功")
            onBackPressed()
        }
        model.deleteSubject.observe(this) {
            (userSubject?.contents as? ArrayList<Content>)?.let {
                for (i in it) {
                    if (i.id == model.subjectId) {
                        // Breaking right after remove matters: continuing the for-each loop over
                        // the ArrayList after a removal would throw
                        // ConcurrentModificationException.
                        it.remove(i)
                        userSubject = Subject(it)
                        break
                    }
                }
            }
            ToasterUtils.success("删除科目成功")
            onBackPressed()
        }
        editContainer.delete.setOnClickListener {
            HintDialog(
                "确认删除 “科目名称” 标签？",
                sure = {
                    model.deleteSubject()
                }
            ).show(supportFragmentManager)
        }
        editContainer.sure.setOnClickListener {
            val name = editContainer.content.text.toString().trim()
            // Whitespace-only input counts as empty, so "  " shows a hint and sends nothing.
            if (name.isEmpty()) {
                ToasterUtils.info("请输入科目")
                return@setOnClickListener
            }
            model.changeName(name)
        }
        editContainer.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                refreshLimit(s?.length ?: 0)
            }
        })
    }

    private fun refreshLimit(cur: Int) {
        // This is display only: typing 10 characters shows "10/8", and nothing here cuts the text.
        editContainer.limit.text = "$cur/8"
    }
}
