/*
 * Lets the user choose subjects from two flexbox lists, one built from the model's selected
 * subjects and one from all of them, with each chip handled through the SubjectAdapter listener
 * callbacks below. A single tap either opens an input dialog for the "添加" placeholder or toggles
 * the subject's selection, then sets the model's refresh LiveData so both lists redraw. A long
 * press sends editable subjects to EditActivity. Subjects are reloaded from the model on every
 * resume, and the screen closes only after the model reports that saving finished.
 */
package com.welvalor.wrongbook.mine.subject

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.mine.subject.adapter.SubjectAdapter
import com.welvalor.wrongbook.mine.subject.edit.EditActivity
import com.welvalor.wrongbook.mine.subject.request.AddSubject

class SubjectManagementActivity : Activity(), SubjectAdapter.Listener {

    /**
     * Obtained through viewModels, so the selection lists outlive configuration changes of this
     * activity.
     */
    val model: Model by viewModels()

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val container: Container by lazy { Container(this) }

    override fun getStatusBarView(): View = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }

        container.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, com.welvalor.wrongbook.core.R.raw.video_subject_create)
        }

        // Toggling mutates Content objects and lists in place, so these observers redraw each
        // whole list rather than single items.
        model.selectedRefresh.observe(this) {
            container.selectedContent.adapter?.notifyDataSetChanged()
        }

        model.allRefresh.observe(this) {
            container.allContent.adapter?.notifyDataSetChanged()
        }

        model.add.observe(this) {
            Toast.info("科目添加成功")
        }

        // Closing waits for the model's save signal instead of happening on the confirm tap, so a
        // failed save keeps the screen open.
        model.save.observe(this) {
            onBackPressed()
        }

        container.sure.setOnClickListener {
            model.save()
        }

        container.selectedContent.layoutManager = FlexboxLayoutManager(this)
        container.selectedContent.adapter = SubjectAdapter(model.selected, this)

        container.allContent.layoutManager = FlexboxLayoutManager(this)
        container.allContent.adapter = SubjectAdapter(model.all, this)

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                result.data?.let {

                    val boolean = it.getBooleanExtra("delete", false)

                }

            }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the lists after returning from EditActivity.
        model.getSubject()
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    override fun getContainer(): View = container

    /**
     * Example: tapping an unselected chip in the all list sets its flag, appends it to selected,
     * and redraws both lists, because the all list colors chips by that flag.
     */
    override fun onSubjectSingleTapUpClick(subject: Content) {

        // The "添加" entry is the placeholder for creating a new subject
        if (subject.des == "添加") {

            InputDialog("", "请输入科目名称", isSingleLine = true, isAutoShow = true) {
                model.add(AddSubject(this))
            }.show(supportFragmentManager, InputDialog::class.java.name)

        } else if (subject.isSelected) {

            // Deselecting takes the subject out of the selected list and clears its flag so the
            // all list draws it as unselected again.
            model.selected.remove(subject)
            model.selectedRefresh.value = true

            subject.isSelected = false
            model.allRefresh.value = true

        } else {

            subject.isSelected = true

            model.selected.add(subject)

            model.selectedRefresh.value = true
            model.allRefresh.value = true

        }

    }

    /**
     * The placeholder is ignored, only subjects with isUpdate open the editor with their id and
     * name, and the rest get a message.
     */
    override fun onSubjectLongPressClick(subject: Content) {

        if (subject.des == "添加") return

        if (subject.isUpdate) {

            val intent = Intent(this, EditActivity::class.java)
                .putExtra("subjectId", subject.id)
                .putExtra("name", subject.des)

            resultLauncher.launch(intent)

        } else {

            Toast.info("系统科目不能修改")

        }

    }

}
