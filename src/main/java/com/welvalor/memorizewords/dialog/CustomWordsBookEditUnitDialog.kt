/*
 * A bottom-sliding dialog for moving the selected words into a unit. It lists the units in an
 * adapter given the current unit id. The result is reported through onConfirmClick in one of two
 * forms: (selectedUnitId, null) when an existing unit is confirmed, or (null, name) when a new
 * unit name is entered in InputDialog6.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.action.AnimAction
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.CustomWordsBookEditUnitDialogAdapter
import com.welvalor.memorizewords.databinding.DialogCustomWordsBookEditUnitBinding
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean
import java.util.ArrayList

/**
 * 移动到单元对话框
 */
class CustomWordsBookEditUnitDialog(
    private val context: Context,
    currentUnitId: String,
    private val wordsCount: Int,
    units: ArrayList<CustomBookQueryUnitListBean>,
    private val onConfirmClick: (unitId: String?, newUnitName: String?) -> Unit
) : ViewBindingDialog<DialogCustomWordsBookEditUnitBinding>(context) {

    /**
     * The adapter is created at construction from currentUnitId and units, so it exists before
     * onCreate attaches it.
     */
    private val mAdapter: CustomWordsBookEditUnitDialogAdapter =
        CustomWordsBookEditUnitDialogAdapter(currentUnitId, units)

    init {
        setGravityAndAnimation(Gravity.BOTTOM, AnimAction.ANIM_BOTTOM_SLIDE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, a wordsCount of 3 shows "将选中的3个单词移动到".
        viewBinding.tvWordsCount.text = "将选中的${wordsCount}个单词移动到"
        viewBinding.apply {
            recyclerView.apply {
                addItemDecoration(
                    BaseItemDecoration(
                        0f,
                        SizeUtils.dp2px(10f)
                    )
                )
                adapter = mAdapter
            }
            ivClose.setOnClickListener {
                dismiss()
            }
            sllNewUnit.setOnClickListener {
                // This opens a second input dialog. Its confirm passes a null unit id with the
                // typed name, then closes this dialog as well.
                InputDialog6(context,
                    "新建单元",
                    "请输入单元名称",
                    onConfirmClick = {
                        onConfirmClick.invoke(null, it)
                        dismiss()
                    }).show()
            }
            stvNewUnit.setOnClickListener {
                // The text label reuses the row's click handler, so both open the same new-unit
                // flow.
                sllNewUnit.callOnClick()
            }
            gtvConfirm.setOnClickListener {
                // A null name tells the caller that an existing unit was chosen, using whatever id
                // the adapter currently holds.
                onConfirmClick.invoke(mAdapter.selectedUnitId, null)
                dismiss()
            }
        }
    }
}
