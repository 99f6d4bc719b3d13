/*
 * Shows a subject picker as a wrap-content dialog pinned to the top of the screen. view() hands
 * the Container the offset from top before returning it as the dialog's content. onViewCreated
 * then fills the picker's title and labels and wires the confirm button to dismiss. onStart styles
 * the system bars each time the dialog becomes visible.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.select

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.model.getUserSubject
import com.welvalor.wrongbook.core.select.adapter.MultipleLabelAdapter2
import com.welvalor.wrongbook.core.select.adapter.bean.Label

class SelectMultipleDialog(
    val top: Int = 0,
    val camera: () -> Unit = {},
    val album: () -> Unit = {}
) : Dialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    style = com.welvalor.wrongbook.core.R.style.dialog_left_slip_anim,
    gravity = Gravity.TOP
) {

    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        container.offsetTop = top
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(container.select) {
            title.text = "科目"
            // The list always starts with one selected entry with an empty id; each subject
            // content follows, unselected. If getUserSubject() or its contents is null, only that
            // first entry remains.
            content.adapter = MultipleLabelAdapter2(arrayListOf(Label("", "全部", true)).apply {
                getUserSubject()?.contents?.forEach { content ->
                    add(Label(content.id, content.des, false))
                }
            }, object : MultipleLabelAdapter2.Listener {
                override fun onLabelClick(label: Label) {}
            })
            sure.setOnClickListener { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the white bars with dark icons are applied again whenever the dialog
        // is shown.
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .navigationBarColorInt(Color.WHITE)
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }
}
