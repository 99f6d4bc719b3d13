/*
 * Builds the single-choice version of the subject picker and gives the base popup its content view
 * through the view override. The label list matches the multi-select popup: a fixed first entry,
 * then one label per user subject.
 */
package com.welvalor.wrongbook.recommend.learning.popup.single

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welvalor.wrongbook.core.base.PopupWindow
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.select.adapter.SingleLabelAdapter2
import com.welvalor.wrongbook.core.select.adapter.bean.Label
import com.welvalor.wrongbook.core.select.single.SelectSingleView

internal class SelectSinglePopup constructor(
    context: Context, attrs: AttributeSet? = null
) : PopupWindow(context = context, attrs = attrs) {
    override fun view(context: Context): View {
        return SelectSingleView(context).apply {
            title.text = "科目"

            content.apply {
                // With no subject data the list holds only the fixed entry; each subject maps its
                // id and des into a label flagged false.
                val labels = arrayListOf(Label("", "全部", true)).apply {
                    userSubject?.contents?.let {
                        addAll(it.map { Label(it.id, it.des, false) })
                    }
                }
                val adapter = SingleLabelAdapter2(labels, object : SingleLabelAdapter2.Listener {
                    override fun onLabelClick(label: Label) {

                    }
                })
                setAdapter(adapter)
            }
        }
    }
}
