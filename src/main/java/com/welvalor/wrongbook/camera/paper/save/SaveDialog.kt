/*
 * Shows a bottom dialog where the user names a paper and picks its subject, then hands both to the
 * caller. The view model loads the subjects. Its subject LiveData fills both the name field and
 * the subject label. SubjectPopup writes the chosen id and label back into the model. On confirm,
 * the trimmed name and the subject id are joined into one string for the sure callback.
 */
package com.welvalor.wrongbook.camera.paper.save

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.camera.paper.save.popup.SubjectPopup
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.paperName
import com.welvalor.wrongbook.core.extension.toastWarning
import com.welvalor.wrongbook.core.hint.HintDialog
import com.evrorel.display.extension.dp

class SaveDialog(val paperName: String, val sure: (paperName: String) -> Unit) :
    Dialog(620.dp, 502.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { Container(requireActivity()) }
    override fun view(): View {
        container.run {
            text.text = "保存试卷"
            cancel.text = "取消"
            sure.text = "确定"

        }
        return container
    }

    private val model by viewModels<Model>()
    override fun getBaseModel(): BaseModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every subject change, including picks from the popup, so each pick rewrites
        // the name field: with the passed paperName when one was given, otherwise with the value
        // the paperName extension builds from the subject.
        model.subject.observe(viewLifecycleOwner) {
            if (paperName.isEmpty()) {
                container.name.setText(it.paperName)
            } else {
                container.name.setText(paperName)
            }
            container.subject.text = it
        }

        container.subject.setOnClickListener {
            val subjects = model.subjects
            // The -36dp y offset lifts the popup by the height of its Container's top strip, so
            // that strip overlaps the subject view.
            SubjectPopup(subjects, requireActivity(), null) {
                model.subjectId = id
                model.subject.value = des
            }.showAsDropDown(container.subject, 0, (-36).dp)
        }

        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            val name = container.name.text.toString().trim()
            if (name.isEmpty()) {
                toastWarning("请输入试卷名称")
            } else {
                // Name and id travel as one comma-joined string. For example, name "Unit 3" with
                // subjectId 5 gives "Unit 3,5". A comma typed into the name is kept as it is.
                sure(name + "," + model.subjectId)
                dismiss()
            }
        }

        model.getSubject()
    }

    companion object {
        fun show(manager: FragmentManager, paperName: String, sure: (paperName: String) -> Unit) {
            SaveDialog(paperName, sure).show(manager, HintDialog::class.java.name)
        }
    }
}
