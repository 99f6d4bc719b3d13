/*
 * Shows a fixed-size dialog that slides up from the bottom and collects a paper name together with
 * a grade and subject. The grade and subject come from the activity-scoped SelectModel. Each
 * refresh from SelectModel rewrites the grade/subject line and the paper name. The name can also
 * be edited through InputDialog3, which writes back into SelectModel. The label and confirm
 * buttons both need a non-blank name, then pass one comma-joined string to their callback and
 * dismiss.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PayVipActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SaveDialog3Container
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.mmkv.setLabelCameraSubject
import com.welvalor.qxb.model.SaveDialog3Model
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.getDp

/**
 * Both callbacks receive "name,gradeId,subjectId,gradeName,subjectName", for example "Unit
 * 1,3,2,Grade 3,Math". Any name containing a comma shifts these fields for a caller that splits on
 * commas.
 */
class SaveDialog3(val paperName:String = "",val label: (String) -> Unit = {}, val sure: (String) -> Unit = {}) : MyBaseDialogFragment(
    620.getDp(), 668.getDp(), R.style.dialog_down_slip_anim) {


    private val container by lazy { SaveDialog3Container(requireActivity()) }
    private val model by viewModels<SaveDialog3Model>()
    // This model is scoped to the activity, so selections made by other fragments of the same
    // activity show up here.
    val selectModel by activityViewModels<SelectModel>()

    init {
        getUserVip()
    }

    override fun view(): View {
        container.sure.text = "确定"
        return container
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        //获取用户的vip状态
        getUserVip()
        container.ktvipbj.visibility = View.GONE
        container.ktvipan.visibility = View.GONE
        model.subject.observe(viewLifecycleOwner) {

        }
        // Each refresh rebuilds paperName from subjectName, which replaces any name typed earlier
        // through InputDialog3.
        selectModel.refresh.observe(viewLifecycleOwner) {
            selectModel.paperName = selectModel.subjectName.getPaperName()
            container.grade.text = "${selectModel.subjectName}/${selectModel.gradeName}"
            container.name.text = selectModel.paperName
        }
        container.grade.setOnClickListener {
            //年级学科选择
            SelectDialog.show(childFragmentManager, "正确次数", 10) {

            }
        }
        container.name.setOnClickListener {
            //试卷名称
            InputDialog3("修改试卷名称", selectModel.paperName, "请输入试卷名称", sure = {
                selectModel.paperName = it
                container.name.text = selectModel.paperName
            }).show(childFragmentManager)
        }
        container.label.setOnClickListener {
            //标记
            val paperName = container.name.text.toString().trim()
            if (paperName.isEmpty()) {
                "请输入试卷名称".toastWarning()
            } else {
                label("$paperName,${selectModel.gradeId},${selectModel.subjectId},${selectModel.gradeName},${selectModel.subjectName}")
                dismiss()
            }
        }
        container.close.setOnClickListener {
            dismiss()
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            //确定
            val paperName = container.name.text.toString().trim()
            if (paperName.isEmpty()) {
                "请输入试卷名称".toastWarning()
            } else {
                // Only the confirm path stores the chosen subject for the camera label. The label
                // path leaves it unchanged.
                setLabelCameraSubject(Content(selectModel.subjectId,des = selectModel.subjectName))
                sure("$paperName,${selectModel.gradeId},${selectModel.subjectId},${selectModel.gradeName},${selectModel.subjectName}")
                dismiss()
            }
        }
        container.ktvipbj.setOnClickListener {
            startActivity(Intent(activity, PayVipActivity::class.java))
        }

        // This starts the subject load on the dialog's own model, and the result comes back
        // through model.subject.
        model.getSubject_2()
    }
}
