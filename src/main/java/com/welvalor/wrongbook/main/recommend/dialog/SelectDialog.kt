/*
 * Shows a top-anchored dialog where the user picks one item in the first group (stored as
 * `selectedGrade`) and one in the second (stored as `selectedSubject`), then confirms.
 * `onViewCreated` attaches observers to the model and then starts `getContent`, whose success
 * refreshes every row. A pick in group 0 calls `getSubject`, whose success refreshes row 1 only.
 * Item clicks come up from the nested adapters through `ParentAdapter.Listener` into
 * `onContentClick`. Confirming calls `model.changeContent`; when that result arrives, the dialog
 * invokes `listener` and dismisses itself.
 */
package com.welvalor.wrongbook.main.recommend.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.main.recommend.dialog.adapter.ParentAdapter
import com.welvalor.wrongbook.main.recommend.dialog.adapter.bean.Content

class SelectDialog(val listener: () -> Unit = {}) : Dialog(
    animation = R.style.dialog_down_slip_anim,
    gravity = Gravity.TOP
), ParentAdapter.Listener {
    // Guards against re-entrant clicks while the selection is being updated
    var invalid = false
    private val container by lazy { Container(requireActivity()) }
    private val model: Model by viewModels()
    override val baseModel get() = model
    // The adapter keeps the list object that `model.contents` returned when it was created, so
    // changes the model makes inside that list show after a notify.
    private val adapter by lazy { ParentAdapter(model.contents, this) }

    override fun view(): View {
        // Making the panel clickable lets it consume taps, so only taps outside it reach the outer
        // frame, whose click dismisses the dialog.
        container.isClickable = true
        return FrameLayout(requireActivity()).apply {
            addView(container)
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callback is gone: close it.
        if (savedInstanceState != null) dismiss()
        model.contentSuccess.observe(viewLifecycleOwner) {
            container.title.setText(model.getTitle())
            // The first load can fill every group, so the whole list is rebound rather than a
            // single row.
            adapter.notifyDataSetChanged()
            hideLoading()
        }
        model.subjectSuccess.observe(viewLifecycleOwner) {
            container.title.setText(model.getTitle())
            // Only the second group, position 1, is rebuilt by `getSubject`, so only that row is
            // rebound.
            adapter.notifyItemChanged(1)
            hideLoading()
        }
        model.changeContent.observe(viewLifecycleOwner) {
            hideLoading()
            listener.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            // Both a grade and a subject must be picked before the model is asked to change
            // content.
            if (model.selectedGrade == null || model.selectedSubject == null) {
                Toast.info("请选择科目")
            } else {
                model.changeContent()
            }
        }
        container.content.adapter = adapter
        // The load starts only after the observers and the adapter are in place.
        model.getContent()
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this).apply {
            statusBarColorInt(Color.WHITE)
            // White bars need dark status-bar icons to stay readable.
            statusBarDarkFont(true)
            navigationBarColorInt(Color.WHITE)
            autoNavigationBarDarkModeEnable(true)
        }.init()
    }

    override fun onContentClick(content: Content) {
        if (invalid) return
        invalid = true
        // Every item in the clicked group is cleared first, so each group keeps at most one
        // selection; only that group's row is then rebound.
        model.contents[content.parentIndex].content.forEach { it.isSelected = false }
        content.isSelected = true
        adapter.notifyItemChanged(content.parentIndex)
        invalid = false
        // A click in group 0 stores the grade and reloads the subjects, which the `subjectSuccess`
        // observer shows in row 1. A click in any other group is stored as the subject and only
        // updates the title.
        if (content.parentIndex == 0) {
            model.selectedGrade = content
            model.getSubject()
        } else {
            model.selectedSubject = content
            container.title.setText(model.getTitle())
        }
    }
}
