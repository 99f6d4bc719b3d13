/*
 * Shows a welcome screen that the user cannot dismiss; its accept button starts a chain of nested
 * child dialogs, and its decline button opens a RejectDialog. Accepting shows AgeDialog. That
 * dialog's sure leads straight to open(), and its cancel shows ParentDialog, whose sure also leads
 * to open(). Each cancel at the end of the chain calls the activity's onBackPressed. open() calls
 * setFirst(false) and then invokes the refresh callback supplied by the caller.
 */
package com.welvalor.wrongbook.main.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.model.setFirst
import com.welvalor.wrongbook.main.welcome.dialog.age.AgeDialog
import com.welvalor.wrongbook.main.welcome.dialog.parent.ParentDialog
import com.welvalor.wrongbook.main.welcome.dialog.reject.RejectDialog

class WelcomeDialog(val refresh: () -> Unit) : Dialog(
    style = R.style.dialog_welcome_anim,
    cancelable = false
) {

    /**
     * Built lazily from the activity, so it must first be touched in view(); onViewCreated then
     * wires clicks on this same instance.
     */
    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener {
            sure()
        }
        container.cancel.setOnClickListener {
            // RejectDialog's sure re-enters the accept flow, so declining can still be reversed;
            // its cancel leaves through the activity's back handling.
            RejectDialog(
                sure = {
                    sure()
                },
                cancel = {
                    requireActivity().onBackPressed()
                }
            ).show(childFragmentManager, RejectDialog::class.java.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, so the white bars with dark icons are reapplied each time the dialog
        // becomes visible.
        ImmersionBar.with(this).apply {
            statusBarColorInt(Color.WHITE)
            statusBarDarkFont(true)
            navigationBarColorInt(Color.WHITE)
            autoNavigationBarDarkModeEnable(true)
            init()
        }
    }

    /**
     * Each nested dialog is shown on childFragmentManager, tagged with its class name.
     */
    private fun sure() {
        AgeDialog(
            sure = {
                open()
            },
            cancel = {
                ParentDialog(
                    sure = {
                        open()
                    },
                    cancel = {
                        requireActivity().onBackPressed()
                    }).show(childFragmentManager, ParentDialog::class.java.name)
            }
        ).show(childFragmentManager, AgeDialog::class.java.name)
    }

    private fun open() {
        // Both accepting paths converge here; setFirst(false) runs before refresh() is invoked.
        setFirst(false)
        refresh()
    }
}
