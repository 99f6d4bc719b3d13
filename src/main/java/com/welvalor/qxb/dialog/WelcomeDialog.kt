/*
 * Presents a welcome prompt in which the accept button and the reject flow both end in open().
 * open() clears the first-run flag, runs the sure callback and dismisses the dialog. Declining
 * shows a RejectDialog as a child dialog, and that dialog either accepts through open() or passes
 * the refusal to cancel.
 */
package com.welvalor.qxb.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.qxb.R
import com.welvalor.qxb.container.WelcomeDialogContainer
import com.welvalor.qxb.mmkv.setFirst

class WelcomeDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(animation = R.style.dialog_up_slip_anim, touch = false) {

    private val container: WelcomeDialogContainer by lazy {
        WelcomeDialogContainer(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            open()
        }
        container.cancel.setOnClickListener {
            // RejectDialog's first callback changes the answer to accept. Its second callback
            // forwards the refusal to cancel, which leaves the first-run flag unchanged, and this
            // dialog does not dismiss itself on that path.
            RejectDialog({
                open()
            }, {
                cancel()
            }).show(childFragmentManager)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paints the status and navigation bars white and switches the status bar to dark icons so
        // they stay readable against white.
        ImmersionBar.with(this, false).apply {
            statusBarColorInt(Color.WHITE)
            statusBarDarkFont(true)
            navigationBarColorInt(Color.WHITE)
            autoNavigationBarDarkModeEnable(true)
        }.init()
    }

    private fun insideSure() {
        AgeDialog({
            open()
        }, {
            ParentDialog({
                open()
            }, {
                cancel()
            }).show(childFragmentManager)
        }).show(childFragmentManager)
    }

    internal fun open() {
        // The flag is cleared before sure() runs, so the callback already sees the first-run state
        // as false.
        setFirst(false)
        sure()
        dismiss()
    }
}
