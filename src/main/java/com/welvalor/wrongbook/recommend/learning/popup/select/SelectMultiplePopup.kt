/*
 * Shows a full-width subject picker in a popup where several labels can be chosen. A frame wraps
 * the select view, and tapping the frame or the confirm button dismisses the popup, while the
 * select view itself takes its own taps. The labels are a fixed first entry followed by one per
 * user subject.
 */
package com.welvalor.wrongbook.recommend.learning.popup.select

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.PopupWindow
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.select.adapter.MultipleLabelAdapter2
import com.welvalor.wrongbook.core.select.adapter.bean.Label
import com.welvalor.wrongbook.core.select.multiple.SelectMultipleView
import com.welvalor.wrongbook.core.view.FrameLayout

internal class SelectMultiplePopup constructor(
    context: Context, attrs: AttributeSet? = null
) : PopupWindow(context, attrs) {
    private val container by lazy { SelectMultipleView(context) }

    init {
        val view = FrameLayout(context).apply {
            addView(container)
        }

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x33000000))

        contentView.setOnClickListener {
            dismiss()
        }

        container.apply {
            // Because it is clickable, the select view consumes taps on itself, so they do not
            // reach the frame's dismiss listener.
            isClickable = true

            title.text = "科目"

            content.apply {
                // If userSubject or its contents are null, only the fixed first label appears; the
                // first label is flagged true and each subject label false.
                val labels = arrayListOf(Label("", "全部", true)).apply {
                    userSubject?.contents?.let {
                        addAll(it.map { Label(it.id, it.des, false) })
                    }
                }
                val adapter = MultipleLabelAdapter2(labels, object : MultipleLabelAdapter2.Listener {
                    override fun onLabelClick(label: Label) {
                        
                    }
                })
                setAdapter(adapter)
            }

            sure.setOnClickListener {
                dismiss()
            }
        }
    }
}
