/*
 * Shows a bottom-sheet list of grade entries loaded by GradeActivityModel, lets the user pick one,
 * and lets the user add a custom entry. onViewCreated hands gradeId to the model, registers the
 * observers and attaches the adapter before calling getGrade. Tapping an entry moves the selection
 * flag and asks the model to change the grade. When changeGrade fires, the selected Content goes
 * to the listener and the dialog closes.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.EditActivity8
import com.welvalor.qxb.adapter.ParentAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.databinding.DialogGradeAdultBinding
import com.welvalor.qxb.model.GradeActivityModel
import com.evrorel.display.extension.getDp

class GradeAdultDialog(private val gradeId: String, private val listener: (Content) -> Unit) :
    MyBaseDialogFragment(-1, 758.getDp(), R.style.dialog_up_slip_anim, Gravity.BOTTOM) {
    private lateinit var viewBinding: DialogGradeAdultBinding
    private val model: GradeActivityModel by viewModels()
    /**
     * Parent id sent with a custom entry; it is replaced only when a loaded custom entry has a
     * non-empty parentId.
     */
    private var parentId = "c8e03bf8c02c4ebeac62c923e0fc3bd5"
    /**
     * Lazy, so model.content is first read when the adapter is attached or refreshed.
     */
    private val mAdapter: ParentAdapter by lazy {
        ParentAdapter(model.content, {
            val selectedGrade = model.selectedGrade
            if (selectedGrade != null) {
                selectedGrade.isSelected = false
                // Clearing the old flag before setting the new one leaves only one row marked;
                // parentIndex serves as the adapter position.
                viewBinding.recyclerView.getAdapter()?.notifyItemChanged(selectedGrade.parentIndex)
            }
            model.selectedGrade = it
            val selectedGrade2 = model.selectedGrade
            if (selectedGrade2 != null) {
                selectedGrade2.isSelected = true
                viewBinding.recyclerView.getAdapter()
                    ?.notifyItemChanged(selectedGrade2.parentIndex)
            }
            // The result comes back through the changeGrade observer, not here.
            model.changeGrade(it.id)
        }, {
            // Entries without isUpdate show a toast instead of opening the editor.
            if (it.isUpdate) {
                startActivity(
                    Intent(requireActivity(), EditActivity8::class.java)
                        .putExtra("id", it.id)
                        .putExtra("name", it.des)
                )
            } else {
                ToasterUtils.info("系统默认不能修改")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogGradeAdultBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.gradeId = gradeId
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.custom.setOnClickListener {
            InputDialog("", "请输入内容",
                listener = { model.addAdultCheck(parentId, it) }).show(childFragmentManager)
        }
        // Drop the first "自定义" entry from the list, remembering its parent id
        model.contentSuccess.observe(this) {
            for (content in model.content) {
                val custom = content.content.firstOrNull { it.des == "自定义" } ?: continue
                if (custom.parentId.isNotEmpty()) {
                    parentId = custom.parentId
                }
                content.content.remove(custom)
                mAdapter.notifyDataSetChanged()
                // Stops after the first group holding a custom entry, so later groups keep theirs.
                break
            }
        }
        model.showHint.observe(this) {
            // The first callback marks that a recommendation is needed; the second goes ahead with
            // addAdult.
            HintDialog9(
                "尊敬的用户，我们系统检测到您输入的自定义分类可能与其他用户上传的热门分类类似，建议您使用热门分类。",
                { model.setNeedRecommend() },
                { model.addAdult() }).show(childFragmentManager)
        }
        model.changeGrade.observe(this) {
            // With no selection the dialog still closes, but the listener is not called.
            model.selectedGrade?.let {
                listener(it)
            }
            dismiss()
        }
        viewBinding.recyclerView.adapter = mAdapter
        model.getGrade()
    }

    override fun getBaseModel(): CoreModel = model

}
