/*
 * Lets the user choose which subjects belong to a grade and save that choice. Two flex-wrapping
 * lists share the model's selected and all collections, and both adapters report taps back to this
 * activity. A tap toggles a subject's selection, and the confirm button asks the model to save for
 * gradeId. LiveData observers refresh the lists, show a toast after an add and close the screen
 * after a save. Subjects are reloaded on every onResume, so changes made in the edit screen or
 * through the add dialog show up on return.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.SubjectAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SubjectManagementActivityContainer
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.model.SubjectManagementActivityModel
import com.welvalor.qxb.request.AddSubject

class SubjectManagementActivity : BaseActivity(), SubjectAdapter2.Listener {

    private val container by lazy {
        SubjectManagementActivityContainer(this)
    }

    val model by viewModels<SubjectManagementActivityModel>()

    /**
     * Defaults to the id of the stored selected grade, or an empty string when no grade is stored.
     */
    private var gradeId = userGradeSelected?.id ?: ""

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A "gradeId" intent extra overrides the stored grade; this must run before onResume loads
        // subjects and before any save or add uses the id.
        gradeId = intent.getStringExtra("gradeId") ?: gradeId

        container.back.setOnClickListener {
            onBackPressed()
        }

        container.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, 3)
        }

        model.selectedRefresh.observe(this) {
            container.selectedContent.adapter?.notifyDataSetChanged()
        }

        model.allRefresh.observe(this) {
            container.allContent.adapter?.notifyDataSetChanged()
        }

        model.add.observe(this) {
            ToasterUtils.info("科目添加成功")
        }

        model.save.observe(this) {
            onBackPressed()
        }

        container.sure.setOnClickListener {
            model.save(gradeId)
        }

        container.selectedContent.layoutManager = FlexboxLayoutManager(this)
        // Both adapters use this activity as their Listener, so one tap handler serves both lists
        // and tells them apart only by each subject's own flags.
        container.selectedContent.adapter = SubjectAdapter2(model.selected, this)

        container.allContent.layoutManager = FlexboxLayoutManager(this)
        container.allContent.adapter = SubjectAdapter2(model.all, this)

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getBooleanExtra("delete", false)?.run {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than once in onCreate refetches after the edit screen or a
        // dialog returns.
        model.getSubject(gradeId)
    }

    override fun onSubjectSingleTapUpClick(subject: Content) {
        when {
            // The entry whose des is "添加" acts as an add button, not a subject; the entered name
            // is sent together with the current gradeId.
            subject.des == "添加" -> {
                val dialog = InputDialog(
                    "",
                    "请输入科目名称",
                    keyboard = true,
                    autoClose = true
                ) {
                    model.add(AddSubject(it, gradeId))
                }
                dialog.show(supportFragmentManager)
            }
            // Deselecting removes the subject from the selected list and clears its flag, and both
            // lists refresh because the full list also shows selection state.
            subject.isSelected -> {
                model.selected.remove(subject)
                model.selectedRefresh.value = true
                subject.isSelected = false
                model.allRefresh.value = true
            }
            else -> {
                subject.isSelected = true
                model.selected.add(subject)
                model.selectedRefresh.value = true
                model.allRefresh.value = true
            }
        }
    }

    override fun onSubjectLongPressClick(subject: Content) {

        // A long press on the add entry does nothing.
        if (subject.des == "添加") return

        // Only subjects with isUpdate set can be edited; the others get a toast instead.
        if (subject.isUpdate) {

            resultLauncher.launch(
                Intent(this, EditActivity3::class.java)
                .putExtra("subjectId", subject.id)
                .putExtra("name", subject.des)
            )

        } else {

            ToasterUtils.info("系统科目不能修改")

        }

    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container
}
