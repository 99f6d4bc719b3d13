/*
 * Applies a picked question number to the model and the classProblem text view, or restores the
 * prompt when given null.
 */
package com.welvalor.qxb.fragment

import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.activity.TitleDetailActivity
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.LabelView

class ProblemSelectCallback(
    private val owner: ProblemFragment,
    private val view: LabelView
) : (Content?) -> Unit {
    override fun invoke(it: Content?) {
        if (it == null) {
            owner.model.selectedProblem = null
            (view.classProblem.getChildAt(0) as? AppCompatTextView)?.text = "请点此选择题号"
            return
        }
        // unSaveAll is called only for a non-null pick and only when the host is
        // TitleDetailActivity.
        if (owner.mActivity is TitleDetailActivity) {
            (owner.mActivity as TitleDetailActivity).unSaveAll()
        }
        owner.model.selectedProblem = it
        (view.classProblem.getChildAt(0) as? AppCompatTextView)?.text = it.des
    }
}
