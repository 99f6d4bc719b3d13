/*
 * Shows a bottom-sheet dialog for picking a grade from a two-level list backed by
 * GradeNormalDialogModel. onViewCreated hands the constructor arguments to the model, calls
 * getGrade, and observers redraw both lists when contentSuccess fires. The parent adapter's
 * callback swaps the child list for the list it passes. A child tap either opens text input or
 * stores the pick and reports it, at once or only after the model's changeGrade event when
 * isChangeGrade is set.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ChildAdapter2
import com.welvalor.qxb.adapter.ParentAdapter4
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.databinding.DialogSelectGradleBinding
import com.welvalor.qxb.model.GradeNormalDialogModel
import com.evrorel.display.extension.dp

class GradeNormalDialog(
    private val gradeId:String,
    private val isShowWrongNum:Boolean=false,
    private val isShowCustom:Boolean=false,
    private val isChangeGrade:Boolean=false,
    private val listener: (Content) -> Unit,
) : MyBaseDialogFragment(-1, 758.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private lateinit var viewBinding: DialogSelectGradleBinding
    override fun getBaseModel(): CoreModel {
        return model
    }
    private val model: GradeNormalDialogModel by viewModels()


    private val parentAdapter by lazy {
        ParentAdapter4(model.content) { contentList ->
            childAdapter.setNewInstance(contentList.toMutableList())
        }
    }
    private val childAdapter by lazy {
        // The isAdult flag picks between collecting new text and treating the tapped entry as a
        // selection.
        ChildAdapter2 { content, isAdult ->
            if (isAdult) {
                val inputDialog = InputDialog("", "请输入内容", keyboard = true, autoClose = true) {
                    // The typed text is added under the tapped entry's parentId, not under the
                    // entry itself.
                    model.addAdultCheck(content.parentId, it)
                }
                inputDialog.show(childFragmentManager)
            } else {
                // Stored first so the changeGrade observer can report this entry once the model
                // signals completion.
                model.selectedGrade = content
                if (isChangeGrade){
                    model.changeGrade(content.id)
                }else{
                    listener(content)
                    dismiss()
                }

            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogSelectGradleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.contentSuccess.observe(viewLifecycleOwner){
            parentAdapter.notifyDataSetChanged()
            // getOrNull yields null when selectedIndex is outside the list, for example on empty
            // content, so the child adapter then gets null instead of throwing.
            childAdapter.setNewInstance(model.content.getOrNull(parentAdapter.selectedIndex)?.childs?.toMutableList())
        }

        model.changeGrade.observe(viewLifecycleOwner){
            model.selectedGrade?.let(listener)
            dismiss()
        }
        model.showHint.observe(this){
            HintDialog9("尊敬的用户，我们系统检测到您输入的自定义分类可能与其他用户上传的热门分类类似，建议您使用热门分类。",{
                // The first callback calls setNeedRecommend and the second calls addAdult.
                model.setNeedRecommend()
            },{
                model.addAdult()
            }).show(childFragmentManager)
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.rvParent.adapter = parentAdapter
        viewBinding.rvChild.adapter = childAdapter
        // These are copied onto the model before getGrade is called, with all observers already
        // registered.
        model.gradeId=gradeId
        model.isShowWrongNum=isShowWrongNum
        model.isShowCustom=isShowCustom
        model.getGrade()
    }


}
