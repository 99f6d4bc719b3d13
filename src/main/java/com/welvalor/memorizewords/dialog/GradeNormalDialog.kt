/*
 * Shows a list of grades for the given grade id. The view model loads the list and feeds it to the
 * adapter. A tap on the custom entry opens a text input dialog; any other tap, unless in
 * change-grade mode, sends index 0 and the item to the listener and closes. The model's showHint
 * event opens a hint dialog whose buttons call back into the model.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ChildAdapter2
import com.welvalor.memorizewords.databinding.DialogGradeNormalBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.GradeNormalDialogModel
import com.welvalor.memorizewords.response.DictDataSelectTypeBean
import com.evrorel.display.extension.dp

/**
 * Height passed to the base is 758dp plus topMargin only when topMargin is positive, so the
 * default of -1 adds nothing; -1 is passed as the width.
 */
class GradeNormalDialog(
    private val gradeId: String,
    private val isShowWrongNum: Boolean = false,
    private val isShowCustom: Boolean = false,
    private val isChangeGrade: Boolean = false,
    anim: Int = R.style.dialog_up_slip_anim,
    gravity: Int = Gravity.BOTTOM,
    topMargin: Int = -1,
    val listener: (Int, DictDataSelectTypeBean) -> Unit,

) :
    MyBaseDialogFragment(-1, (if (topMargin > 0) topMargin else 0) + 758.dp, anim, gravity) {

    private val model by viewModels<GradeNormalDialogModel>()
    override fun getBaseModel(): BaseModel {
        return model
    }

    private lateinit var viewBinding: DialogGradeNormalBinding

    private val childAdapter by lazy {
        ChildAdapter2 { grade, isClickCustom ->
            if (isClickCustom) {
                InputDialog5(
                    "自定义阶段", "请输入内容"
                ) {

                }.show(childFragmentManager)
            } else {
                // In change-grade mode a non-custom tap neither notifies the listener nor
                // dismisses.
                if (!isChangeGrade) {
                    listener(getSelectedIndex(), grade)
                    dismiss()
                }
            }
        }
    }

    /**
     * Always returns 0, so the listener's first argument is 0 for every pick.
     */
    private fun getSelectedIndex() = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogGradeNormalBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isShowCustom = isShowCustom
        model.showHint.observe(this){
            HintDialog16(cancel = {
                model.setNeedRecommend()
            }, sure = {
                model.addAdult()
            }).show(childFragmentManager)
        }
        viewBinding.run {
            ivClose.setOnClickListener { dismiss() }
            recyclerViewChild.adapter = childAdapter
        }

        // These fields are set before getGradeWrongNum runs, and its result replaces the adapter's
        // list.
        model.gradeId = gradeId
        model.isShowWrongNum = isShowWrongNum
        model.getGradeWrongNum {
            childAdapter.setList(it)

        }
    }

}
