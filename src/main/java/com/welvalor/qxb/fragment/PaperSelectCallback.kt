/*
 * Applies a paper picked from a chooser to the fragment's model and the LabelView texts. Null
 * resets both paper and problem and restores the prompt texts, but leaves labelCameraClass
 * untouched. A new paper also clears the chosen problem and is stored in labelCameraClass.
 */
package com.welvalor.qxb.fragment

import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.labelCameraClass
import com.welvalor.qxb.view.LabelView

class PaperSelectCallback(
    private val owner: ProblemFragment,
    private val view: LabelView
) : (Content?) -> Unit {
    override fun invoke(it: Content?) {
        if (it == null) {
            owner.model.selectedPaper = null
            owner.model.selectedProblem = null
            (view.classPaper.getChildAt(0) as? AppCompatTextView)?.text = "请点此选择试卷名称"
            (view.classProblem.getChildAt(0) as? AppCompatTextView)?.text = "请点此选择题号"
            return
        }
        // A paper matching the current one in both des and parentDes changes nothing, so the
        // chosen problem is kept.
        if (it.des == owner.model.selectedPaper?.des &&
            it.parentDes == owner.model.selectedPaper?.parentDes
        ) return
        owner.model.selectedPaper = it
        owner.model.selectedProblem = null
        (view.classPaper.getChildAt(0) as? AppCompatTextView)?.text =
            it.parentDes + it.des
        (view.classProblem.getChildAt(0) as? AppCompatTextView)?.text = "请点此选择题号"
        labelCameraClass = owner.model.selectedPaper
    }
}
