/*
 * A dialog that slides up and shows the grade and subject held in the activity-scoped SelectModel.
 * It hands them back through the label or sure callback, both getting the same comma-joined
 * string. Non-VIP users get a taller dialog, and onViewCreated reveals the VIP promotion views to
 * fill that space. Refresh events on SelectModel rewrite the grade text. Confirming first stores
 * the subject with setLabelCameraSubject, then calls sure.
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
import com.welvalor.qxb.container.SaveDialog2Container
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.mmkv.setLabelCameraSubject
import com.welvalor.qxb.model.SaveDialog2Model
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.getDp

class SaveDialog2(val paperName: String = "", val label: (String) -> Unit = {}, val sure: (String) -> Unit = {}) :
    MyBaseDialogFragment(
        getDp(620),
        if (getUserVip()) (getDp(550)) else (getDp(550) + getDp(158) + getDp(38)),
        R.style.dialog_down_slip_anim
    ) {

    private val container: SaveDialog2Container by lazy {
        SaveDialog2Container(requireActivity())
    }

    private val model: SaveDialog2Model by viewModels()

    // Shared with the hosting activity, so values set there by other fragments are read here.
    private val selectModel: SelectModel by activityViewModels()

    override fun view(): View {
        container.sure.text = "确定"
        return container
    }

    override fun getBaseModel(): CoreModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        // Uses the same getUserVip check as the constructor's height, so the extra height exists
        // exactly when these views are visible.
        if (getUserVip()) {
            container.ktvipbj.visibility = View.GONE
            container.ktvipan.visibility = View.GONE
        } else {
            container.ktvipbj.visibility = View.VISIBLE
            container.ktvipan.visibility = View.VISIBLE
        }
        model.subject.observe(viewLifecycleOwner) {
        }
        // Each refresh recomputes paperName from subjectName and shows "subject/grade";
        // subjectName "Math" with gradeName "G3" shows "Math/G3".
        selectModel.refresh.observe(viewLifecycleOwner) {
            selectModel.paperName = selectModel.subjectName.getPaperName()
            container.grade.text =
                selectModel.subjectName + "/" + selectModel.gradeName
        }
        container.grade.setOnClickListener {
            SelectDialog.show(childFragmentManager, "正确次数",
                "10".toInt()) {}
        }
        container.label.setOnClickListener {
            // The string starts with a comma: gradeId 3, subjectId 2, gradeName "G3", subjectName
            // "Math" gives ",3,2,G3,Math".
            label("," + selectModel.gradeId + "," + selectModel.subjectId + "," + selectModel.gradeName + "," + selectModel.subjectName)
            dismiss()
        }
        container.close.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            // The subject is stored before sure runs, so the caller already sees it saved.
            setLabelCameraSubject(
                Content(
                    selectModel.subjectId,
                    0,
                    selectModel.subjectName
                )
            )
            sure("," + selectModel.gradeId + "," + selectModel.subjectId + "," + selectModel.gradeName + "," + selectModel.subjectName)
            dismiss()
        }
        container.ktvipbj.setOnClickListener {
            startActivity(Intent(activity, PayVipActivity::class.java))
        }
        model.getSubject_2()
    }
}
